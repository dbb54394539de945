/*
 * Maps a color name to its main, dark and shades10 resource ids from the ColorPalette tables. When
 * the name has no entry, it falls back to the "strong_blue" entry. Each Context overload turns
 * that resource into a color int.
 */
package com.elvevo.core.data.model

import android.content.Context
import app.ui.theme.ColorPalette
import app.ui.theme.getCompatColor

class ColorPack(val color: String?) {
    /**
     * The fallback relies on "strong_blue" being in the table, because the !! throws otherwise.
     */
    fun getColorResource(): Int =
        ColorPalette.mainColors[color]
            ?: ColorPalette.mainColors["strong_blue"]!!

    fun getColor(context: Context) = context.getCompatColor(getColorResource())

    fun getDarkColorResource(): Int =
        ColorPalette.darkColors[color]
            ?: ColorPalette.darkColors["strong_blue"]!!

    fun getDarkColor(context: Context) = context.getCompatColor(getDarkColorResource())

    fun getTransparentColorResource(): Int =
        ColorPalette.shades10[color]
            ?: ColorPalette.shades10["strong_blue"]!!

    fun getTransparentColor(context: Context) =
        context.getCompatColor(getTransparentColorResource())
}
