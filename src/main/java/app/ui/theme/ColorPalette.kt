/*
 * Maps colour names to Android colour resource ids in three variants, main, dark and _10, and
 * lists the non-grey names as ColorPack entries. All three maps are TreeMaps with natural String
 * order, so keys match exactly and case-sensitively: get("Red") and get(" red") return null, and a
 * null key passed from Java throws NullPointerException. Each map is filled in its init block when
 * ColorPalette is first used.
 */
package app.ui.theme

import com.elvevo.R
import com.elvevo.core.data.model.ColorPack
import java.util.TreeMap

/**
 * A single instance, so each map and list below is built once and shared.
 */
object ColorPalette {

    /**
     * Colour name to its main colour resource.
     */
    val mainColors: Map<String, Int> = object : TreeMap<String, Int>() {
        // Being a TreeMap, iteration runs in alphabetical key order, not the order of these puts.
        // A repeated key would replace the earlier entry.
        init {
            // Iteration yields blue, cyan, fosfo, green, grey1 to grey5, lavender, orange, pink,
            // purple, red, strong_blue, yellow; green comes before grey1 because e sorts before y.
            put("grey1", R.color.grey1)
            put("grey2", R.color.grey2)
            put("grey3", R.color.grey3)
            put("grey4", R.color.grey4)
            put("grey5", R.color.grey5)
            put("red", R.color.red)
            put("orange", R.color.orange)
            put("yellow", R.color.yellow)
            put("green", R.color.green)
            put("fosfo", R.color.fosfo)
            put("cyan", R.color.cyan)
            put("blue", R.color.blue)
            // Keys use underscores like the resource names, so "strong blue" is not found.
            put("strong_blue", R.color.strong_blue)
            put("purple", R.color.purple)
            put("lavender", R.color.lavender)
            put("pink", R.color.pink)
        }
    }

    /**
     * Colour name to its dark colour resource.
     */
    val darkColors: Map<String, Int> = object : TreeMap<String, Int>() {
        // Holds the same sixteen keys as mainColors, so a name found in one map is found in the
        // other.
        init {
            // Greys have no dark variant and map to the same resources as in mainColors.
            put("grey1", R.color.grey1)
            put("grey2", R.color.grey2)
            put("grey3", R.color.grey3)
            put("grey4", R.color.grey4)
            put("grey5", R.color.grey5)
            put("red", R.color.dark_red)
            put("orange", R.color.dark_orange)
            put("yellow", R.color.dark_yellow)
            put("green", R.color.dark_green)
            put("fosfo", R.color.dark_fosfo)
            put("cyan", R.color.dark_cyan)
            put("blue", R.color.dark_blue)
            put("strong_blue", R.color.dark_strong_blue)
            put("purple", R.color.dark_purple)
            put("lavender", R.color.dark_lavender)
            put("pink", R.color.dark_pink)
        }
    }

    /**
     * Colour name to its `_10` shade resource.
     */
    val shades10: Map<String, Int> = object : TreeMap<String, Int>() {
        // Greys have no _10 shade, so looking one up here returns null.
        init {
            // Eleven keys: the sixteen of mainColors minus the five greys.
            put("red", R.color.red_10)
            put("orange", R.color.orange_10)
            put("yellow", R.color.yellow_10)
            put("green", R.color.green_10)
            put("fosfo", R.color.fosfo_10)
            put("cyan", R.color.cyan_10)
            put("blue", R.color.blue_10)
            put("strong_blue", R.color.strong_blue_10)
            put("purple", R.color.purple_10)
            put("lavender", R.color.lavender_10)
            put("pink", R.color.pink_10)
        }
    }

    /**
     * Every name here is a key in mainColors, darkColors and shades10, so lookups by these names
     * never return null. Greys are left out. The list keeps the order written here, unlike the
     * sorted maps.
     */
    val colorPacks = arrayListOf(
        ColorPack( "strong_blue"),
        ColorPack( "orange"),
        ColorPack( "cyan"),
        ColorPack( "pink"),
        ColorPack( "purple"),
        ColorPack( "green"),
        ColorPack( "blue"),
        ColorPack( "yellow"),
        ColorPack( "fosfo"),
        ColorPack( "lavender"),
        ColorPack( "red")
    )
}
