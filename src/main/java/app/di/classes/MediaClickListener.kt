/*
 * Click listener bound to one media item that hands that item to the callback on each click.
 */
package app.di.classes

import android.view.View
import com.elvevo.core.data.model.Media

internal class MediaClickListener(
    private val media: Media,
    private val onClick: (Media) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        onClick.invoke(media)
    }
}
