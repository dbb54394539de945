/*
 * Database listener that pushes a message's response count into its row holder each time the value
 * changes.
 */
package app.chat.ui

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ResponseCountListener(private val holder: MessageViewHolder) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {

    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing node counts as 0, which hides the count views.
        if (dataSnapshot.exists()) {
            val crCount = dataSnapshot.getValue(Int::class.java)!!
            holder.updateResponseCount(crCount)
        } else {
            holder.updateResponseCount(0)
        }
    }
}
