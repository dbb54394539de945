package com.elvevo.core.data.model

import android.content.Context
import app.main.common.palette.SeasonPalette
import app.main.common.palette.getColor

class ColorPack(val color: String?) {
    /**
     * Null or unknown colour names fall back to strong_blue. The !! throws if the palette lacks
     * that key.
     */
    fun getColorResource(): Int =
        SeasonPalette.colors[color]
            ?: SeasonPalette.colors["strong_blue"]!!

    fun getColor(context: Context) = getColor(context, getColorResource())

    /**
     * This uses the same strong_blue fallback rule.
     */
    fun getDarkColorResource(): Int =
        SeasonPalette.darkColors[color]
            ?: SeasonPalette.darkColors["strong_blue"]!!

    fun getDarkColor(context: Context) = getColor(context, getDarkColorResource())

    /**
     * This uses the same strong_blue fallback rule.
     */
    fun getTransparentColorResource(): Int =
        SeasonPalette.transparentColors[color]
            ?: SeasonPalette.transparentColors["strong_blue"]!!

    fun getTransparentColor(context: Context) =
        getColor(context, getTransparentColorResource())
}
