/*
 * After each edit, a non-blank query is sent to the fragment's view model search. The close icon
 * is shown only while the text is non-blank.
 */
package app.onboarding.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.elvevo.onboarding.ui.UniversityFragment

class SearchTextWatcher(private val fragment: UniversityFragment) : TextWatcher {

    /**
     * Only the after-edit callback does work; the other two callbacks stay empty.
     */
    override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        // Only non-blank queries filter the list; the clear button follows the text
        if (text.isNotBlank()) fragment.viewModel.search(text)
        fragment.binding?.closeIcon?.let { it.isVisible = text.isNotBlank() }
    }
}
