/*
 * Click listener that hands its stored season to the onClick callback on every click.
 */
package app.season.loader

import android.view.View
import com.elvevo.core.data.model.ColorPack
import com.elvevo.core.data.model.Season

class SeasonClickListener(binding: SeasonViewHolder, private val season : Season, bgColor : ColorPack, private val onClick: (Season) -> Unit) : View.OnClickListener {
    override fun onClick(p0: View?) {
        onClick.invoke(season)
    }
}
