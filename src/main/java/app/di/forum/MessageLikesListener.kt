/*
 * Firebase listener attached to a featured message's likes reference. Each change is read into a
 * MessageLikes object, and cancellation does nothing.
 */
package app.di.forum

import app.likes.MessageLikes
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.Objects

class MessageLikesListener(val viewHolder: FeaturedMessageViewHolder) :
    ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The parsed likes are not used further
        val likes =
            dataSnapshot.getValue(MessageLikes::class.java)
        Objects.requireNonNull(viewHolder)
    }

    override fun onCancelled(error: DatabaseError) {}
}
