package com.elvevo.core.data.model

import android.content.Context
import app.ui.theme.SeasonPalette
import app.ui.theme.getCompatColor

class ColorPack(val color: String?) {
    /**
     * Null or unknown colour names fall back to strong_blue. The !! throws if the palette lacks
     * that key.
     */
    fun getColorResource(): Int =
        SeasonPalette.mainColors[color]
            ?: SeasonPalette.mainColors["strong_blue"]!!

    fun getColor(context: Context) = context.getCompatColor(getColorResource())

    /**
     * This uses the same strong_blue fallback rule.
     */
    fun getDarkColorResource(): Int =
        SeasonPalette.darkColors[color]
            ?: SeasonPalette.darkColors["strong_blue"]!!

    fun getDarkColor(context: Context) = context.getCompatColor(getDarkColorResource())

    /**
     * This uses the same strong_blue fallback rule.
     */
    fun getTransparentColorResource(): Int =
        SeasonPalette.shades10[color]
            ?: SeasonPalette.shades10["strong_blue"]!!

    fun getTransparentColor(context: Context) =
        context.getCompatColor(getTransparentColorResource())
}
