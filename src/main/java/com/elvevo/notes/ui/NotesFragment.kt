/*
 * Shows the current Firebase user's notes. It reads users/{uid}/notes from Firestore once, when
 * the view is created, and adds one item_note row per note to the vNotes LinearLayout.
 */
package com.elvevo.notes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elvevo.R
import com.elvevo.core.data.model.Note
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The signed-in user's notes, read only: each note's lesson title and text.
 */
@AndroidEntryPoint(Fragment::class)
class NotesFragment : Hilt_NotesFragment() {

    @Inject lateinit var firestore: FirebaseFirestore
    @Inject lateinit var auth: FirebaseAuth

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<LinearLayout>(R.id.vNotes)!!
        // With no signed-in user the method returns before reading, leaving the list empty.
        val uid = auth.currentUser?.uid ?: return
        // The coroutine lives in the view's lifecycle, so it is cancelled if the view is destroyed
        // before the read finishes and never adds rows to a dead list.
        viewLifecycleOwner.lifecycleScope.launch {
            val notes = firestore.collection("users").document(uid).collection("notes").get().await().toObjects(Note::class.java)
            for (note in notes) {
                // Inflated without attaching, so addView below adds it exactly once, with layout
                // params taken from the list.
                val item = layoutInflater.inflate(R.layout.item_note, list, false)
                item.findViewById<TextView>(R.id.ttLessonTitle)!!.text = note.lessonTitle
                item.findViewById<TextView>(R.id.ttText)!!.text = note.text
                list.addView(item)
            }
        }
    }
}
