/*
 * Formats the expiration field as MM/: it adds a slash after two typed characters and removes it
 * again on deletion.
 */
package app.ui.card

import android.text.Editable
import android.text.TextWatcher
import com.elvevo.pay.ui.card.CardFragment

class ExpirationWatcher(private val fragment: CardFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeleting = before > count
        var text = s.toString()

        if (text.isEmpty() || before == count) return

        if (isDeleting) {
            // Deleting down to three characters removes the slash, so 12/ becomes 12. Deleting
            // down to two keeps only the first character, so 12 becomes 1.
            if (text.length == 3) text = text.replace("/","")
            else if (text.length == 2) text = text.first().toString()
        } else {
            if (text.length == 2) text += "/"
        }

        // Calls setText only when the text changed, which leaves the field and cursor alone
        // otherwise.
        if (text != fragment.binding!!.etExpiration.text.toString()) {
            fragment.binding!!.etExpiration.setText(text)
            fragment.binding!!.etExpiration.setSelection(fragment.binding!!.etExpiration.text.length)
        }
    }

}
