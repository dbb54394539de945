/*
 * Top bar layout whose properties each update the matching child view of the inflated binding and
 * then store the value. The icon can come from a drawable resource or, through Glide, from a URL;
 * both write to the same image view, so the last one set wins. Click listeners for the title area
 * and the action button are attached straight to the binding.
 */
package com.elvevo.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.elvevo.core.databinding.LayoutTopBarBinding
import app.ui.theme.setTint
import androidx.core.view.isVisible

class TopBarView : LinearLayout {
    var icon: Int? = null
        set(value) {
            // The icon shows only for a non-null resource id; null hides it and keeps the old
            // image.
            binding?.vIcon?.visibility = if (value != null) View.VISIBLE else View.GONE
            value?.also {
                binding?.vIcon?.setImageResource(it)
            }
            field = value
        }

    var iconUrl: String? = null
        set(value) {
            binding?.vIcon?.let {
                // A null or blank URL hides the icon, but a blank non-null URL is still passed to
                // Glide.
                it.isVisible = !value.isNullOrBlank()
            }
            value?.also { url ->
                binding?.vIcon?.let {
                    Glide.with(it).load(url).into(it)
                }
            }
            field = value
        }

    var title: String? = null
        set(value) {
            binding?.ttTitle?.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            binding?.ttTitle?.text = value
            field = value
        }

    var showExpand: Boolean = false
        set(value) {
            binding?.vExpand?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var titleIsVisible = true
        set(value) {
            binding?.vTitle?.let {
                it.isVisible = value
            }
            field = value
        }

    var tint: Int? = null
        set(value) {
            // Null removes any color filter from the icon instead of applying a tint.
            if (value == null) {
                binding?.vIcon?.clearColorFilter()
            } else {
                binding?.vIcon?.setTint(value)
            }
            field = value
        }

    /**
     * This is the only constructor, taking the context and XML attributes used when inflating from
     * a layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Null until the init block runs, and every setter uses safe calls on it.
     */
    private var binding: LayoutTopBarBinding? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            // Inflating with attachToRoot true adds the layout's views directly under this
            // LinearLayout.
            binding = LayoutTopBarBinding.inflate(this, this@TopBarView, true)
        }
    }

    val actionIcon: ImageView? get() = binding?.vActionIcon

    fun setActionClickListener(clickListener: View.OnClickListener) {
        binding?.bttAction?.setOnClickListener(clickListener)
    }

    fun setMainClickListener(clickListener: View.OnClickListener) {
        binding?.vTitle?.setOnClickListener(clickListener)
    }
}
