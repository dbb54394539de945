/*
 * Formats the card-number field as the user types, putting a space after every fourth digit and
 * rewriting the field.
 */
package app.ui.card

import android.text.Editable
import android.text.TextWatcher
import com.elvevo.pay.ui.card.CardFragment

class CardNumberWatcher(private val fragment: CardFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeleting = before > count
        val text = s.toString()

        // before equal to count means no length change, so there is nothing to reformat.
        if (text.isEmpty() || before == count) return

        val filteredText = text.replace(Regex("[^0-9]+"),"")

        // Deleting the digit just after a separator leaves a trailing space, so the space is
        // removed too and the cursor moves to the end.
        if (isDeleting && text.last() == ' ') {
            val trimmedText = text.dropLast(1)
            fragment.binding!!.etCardNumber.setText(trimmedText)
            fragment.binding!!.etCardNumber.setSelection(fragment.binding!!.etCardNumber.text.length)
            return
        }

        // On deletion, digit counts of 4, 8 or 12 are left as they are, so the separator the user
        // just removed is not added back.
        if (isDeleting && (filteredText.length == 4 || filteredText.length == 8 || filteredText.length == 12)) return

        val space = " "
        val formatedText = StringBuilder(filteredText)

        // Each step counts the spaces already inserted: 13 digits give 1234 5678 9012 3, and
        // exactly 12 give 1234 5678 9012 with a trailing space.
        if(filteredText.length == 4 ) formatedText.append(space)
        else if ( filteredText.length > 4 ) formatedText.insert(4, space)
        if (filteredText.length == 8 ) formatedText.append(space)
        else if ( filteredText.length > 8 ) formatedText.insert(9, space)
        if (filteredText.length == 12 ) formatedText.append(space)
        else if ( filteredText.length > 12 ) formatedText.insert(14, space)

        fragment.binding!!.etCardNumber.setText(formatedText)
        fragment.binding!!.etCardNumber.setSelection(fragment.binding!!.etCardNumber.text.length)
    }
}
