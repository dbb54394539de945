/*
 * Firebase value listener that reads the watched value as an Int when the snapshot exists; a
 * cancelled listen is ignored.
 */
package app.di.forum

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class CommentCountListener(private val holder: CommentViewHolder) : ValueEventListener {
  override fun onCancelled(error: DatabaseError) = Unit
  override fun onDataChange(dataSnapshot: DataSnapshot) {
    if (dataSnapshot.exists()) {
      dataSnapshot.getValue(Int::class.java)!!
    }
  }
}
