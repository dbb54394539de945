/*
 * Checks a class's chat and the forum that each message opens, against the Realtime Database node
 * v3/messages. Each test uses a random class id, so messages written by other tests never match
 * the classId filter. Tests write messages straight to the database and wait on the RecyclerView's
 * item count, because updates reach the list asynchronously. listenedPaths shows which database
 * listeners are still active after a screen closes.
 */
package com.elvevo.classes

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageViewHolder
import com.elvevo.R
import com.elvevo.core.data.model.Message
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppDriver
import testing.idleMain
import java.util.UUID
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ChatAndForumTest {
    private val database = FirebaseDatabase.getInstance().reference
    private val chat = database.child("v3/messages/chat")
    /**
     * Random per test instance, so rows left by other tests sharing the database never carry this
     * classId.
     */
    private val classId = "class-" + UUID.randomUUID()
    /**
     * Fixed once, so seeded timestamps and the relative-time check share the same base.
     */
    private val now = System.currentTimeMillis()

    private fun seedChat() {
        // Two messages of this class, 4.5 and 1 minute old, and one message of another class that
        // the chat must leave out.
        chat.child("$classId-1").setValue(Message(id = "$classId-1", uid = "uid-ana", classId = classId, name = "Ana", message = "¿Alguien tiene la guía?", timestamp = now - 270_000))
        chat.child("$classId-2").setValue(Message(id = "$classId-2", classId = classId, name = "Luis", message = "Yo", timestamp = now - 60_000))
        chat.child("$classId-x").setValue(Message(id = "$classId-x", classId = "other-$classId", name = "Eva", message = "Otra clase", timestamp = now))
    }

    private fun openChat(): AppDriver = AppDriver().apply {
        // chat_graph receives the class id as chatId.
        navController.navigate(R.id.chat_graph, bundleOf("chatId" to classId))
        idleMain()
    }

    private val AppDriver.list get() = view<RecyclerView>(R.id.vRecycler)

    private fun AppDriver.texts(id: Int): List<String> {
        // Waits until every position has a view holder, then reads the given TextView of each row
        // in adapter order.
        waitUntil { (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id)!!.text.toString() }
    }

    /**
     * The path of every active listener, joined with "/" so it can be matched as text.
     */
    private fun listenedPaths() = FirebaseDatabase.getInstance().listeners.map { it.path.joinToString("/") }

    private fun signIn(name: String) = runOnMain {
        // An anonymous user whose display name becomes the sender name of sent messages.
        FirebaseAuth.getInstance().signInAnonymously().await().user!!
            .updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()).await()
    }

    @Test
    fun chatShowsItsClassMessagesLive() {
        seedChat()
        val app = openChat()
        // Only two rows appear, because the message of the other class is filtered out.
        app.waitUntil { app.list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ana", "Luis"), app.texts(R.id.ttName))
        assertEquals(listOf("¿Alguien tiene la guía?", "Yo"), app.texts(R.id.ttMessage))
        // 270 000 ms is 4.5 minutes, which the first row shows as "5 minutos".
        assertEquals("5 minutos", app.texts(R.id.ttTime)[0])

        chat.child("$classId-3").setValue(Message(id = "$classId-3", classId = classId, name = "Eva", message = "Aquí está", timestamp = now))
        // A new message adds a row, and an edit to one field of an existing message reaches that
        // message's row.
        chat.child("$classId-1").child("message").setValue("¿Alguien tiene la guía 2?")
        app.waitUntil { app.list.adapter!!.itemCount == 3 }
        assertEquals(listOf("¿Alguien tiene la guía 2?", "Yo", "Aquí está"), app.texts(R.id.ttMessage))

        // A responseCount set later makes the badge appear with the count.
        chat.child("$classId-1").child("responseCount").setValue(2)
        idleMain()
        val badge = (app.list.findViewHolderForAdapterPosition(0) as MessageViewHolder).binding.ttResponseCount
        app.waitUntil { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun sendingChecksTheUserAndTextThenWritesTheNormalisedMessage() {
        // While signed out, the send is refused before the text is looked at.
        FirebaseAuth.getInstance().signOut()
        val app = openChat()
        app.type(R.id.etMessageBox, "Hola")
        app.click(R.id.bttSend)
        assertEquals("Inicia sesion para mandar mensajes", app.snackbar())

        signIn("Lucía")
        // Blank text counts as no message.
        app.type(R.id.etMessageBox, "   ")
        app.click(R.id.bttSend)
        assertEquals("Escribe un mensaje", app.snackbar())

        // The stored text below shows the normalising: the ends are trimmed, a run of spaces
        // becomes one space, and three newlines become two.
        app.type(R.id.etMessageBox, "  Hola   a todos\n\n\n¿Listos?  ")
        app.click(R.id.bttSend)
        app.waitUntil { app.list.adapter!!.itemCount == 1 }
        // Read back from the database by classId; the single match is the message just sent.
        val sent = chat.orderByChild("classId").equalTo(classId).get().result.children.single().getValue(Message::class.java)!!
        assertEquals("Hola a todos\n\n¿Listos?", sent.message)
        assertEquals("Lucía", sent.name)
        assertTrue(sent.timestamp!! >= now)
        // The input box is cleared after a send.
        assertEquals("", app.view<TextView>(R.id.etMessageBox).text.toString())
        assertEquals(listOf("Hola a todos\n\n¿Listos?"), app.texts(R.id.ttMessage))
    }

    @Test
    fun aMessageOpensItsForumWithLiveComments() {
        seedChat()
        signIn("Mario")
        val app = openChat()
        app.waitUntil { app.list.adapter!!.itemCount == 2 }
        // Tapping a row opens that message's forum, with the message itself as the first row.
        app.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        assertEquals(R.id.forumFragment, app.navController.currentDestination!!.id)
        assertEquals(listOf("¿Alguien tiene la guía?"), app.texts(R.id.ttMessage))
        // The chat's rows stopped listening when its screen closed.
        assertEquals(emptyList<String>(), listenedPaths().filter { it.contains("chat/$classId") })

        val forum = database.child("v3/messages/forum")
        // A comment belongs to a forum through forumId, which holds the parent message's id.
        forum.child("$classId-c1").setValue(Message(id = "$classId-c1", forumId = "$classId-1", name = "Eva", message = "Está en el drive", timestamp = now))
        app.waitUntil { app.list.adapter!!.itemCount == 2 }

        // The comment is trimmed like chat text and signed with the user's name.
        app.type(R.id.etMessageBox, "  Gracias  ")
        app.click(R.id.bttSend)
        app.waitUntil { app.list.adapter!!.itemCount == 3 }
        assertEquals(listOf("¿Alguien tiene la guía?", "Está en el drive", "Gracias"), app.texts(R.id.ttMessage))
        assertEquals("Mario", app.texts(R.id.ttName)[2])

        // bttBack leaves the forum for the chat screen.
        app.click(R.id.bttBack)
        assertEquals(R.id.chatFragment, app.navController.currentDestination!!.id)
        // The forum's rows stopped listening when its screen closed.
        assertEquals(emptyList<String>(), listenedPaths().filter { it.contains("$classId-1/likes") || it.contains("$classId-c1") })
    }
}
