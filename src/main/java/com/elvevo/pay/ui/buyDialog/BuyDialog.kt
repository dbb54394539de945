/*
 * Shows a purchase prompt whose image, title and description depend on the navigation argument
 * type. The dialog's window container is given a transparent background. onCreateView inflates the
 * layout. onViewCreated matches type against three known values, fills the views through
 * setContent, and hands the buy button's clicks to ToProductClickListener, which receives this
 * dialog.
 */
package com.elvevo.pay.ui.buyDialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.main.pay.databinding.DialogBuyBinding
import app.ui.buyDialog.BaseBuyDialog
import app.ui.buyDialog.BuyDialogArgs
import app.ui.buyDialog.ToProductClickListener
import com.elvevo.R

class BuyDialog : BaseBuyDialog() {

    /**
     * Assigned in onCreateView; the binding getter throws NullPointerException if read before
     * onCreateView has run.
     */
    var _binding: DialogBuyBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is shown, when the content view has a parent; the cast throws
            // if view or its parent is null at that point.
            setOnShowListener {
                (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            }
        }

    /**
     * Read lazily on first access, which happens in onViewCreated when type is matched.
     */
    val navArgs by navArgs<BuyDialogArgs>()

    private fun setContent(iconRes: Int, title: String, description: String) {
        binding.vImage.setImageResource(iconRes)
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The match is exact and case-sensitive, so a value such as "classes" or "Exams" falls to
        // the else branch, which shows the same content as CLASSES.
        when (navArgs.type) {
            "EXAMS" -> {
                setContent(
                    R.drawable.buy_dialog_exam,
                    title = "Obtén el examen completo",
                    description = "Practica las veces que quieras con preguntas similares al examen real"
                )
            }
            "TUTORIALS" -> {
                setContent(
                    R.drawable.buy_dialog_tutorial,
                    title = "Obtén videos completos",
                    description = "Aprende efectivamente con videos cortos y sin tanto rollo."
                )
            }
            "CLASSES" -> {
                setContent(
                    R.drawable.buy_dialog_classes,
                    title = "Obtén clases completas",
                    description = "Toma todos los cursos con clases en vivo que puedes repetir."
                )
            }
            else -> {
                setContent(
                    R.drawable.buy_dialog_classes,
                    title = "Obtén clases completas",
                    description = "Toma todos los cursos con clases en vivo que puedes repetir."
                )
            }
        }
        // The listener is given the dialog itself, so it can act on this dialog when the button is
        // tapped.
        binding.bttBuy.setOnClickListener(ToProductClickListener(this))
    }
}
