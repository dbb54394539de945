/*
 * Shows a chat room: it builds SearchBinding by hand from the inflated layout, fills the list
 * through MessageAdapter and opens the forum screen when a message is tapped. ChatViewModel is
 * scoped to the fragment rather than its view, while both observers follow the view lifecycle. The
 * send button, scroll listener and observers receive the fragment itself and call back into it.
 */
package com.elvevo.classes.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.R
import app.ui.binding.SearchBinding
import com.elvevo.core.data.model.Message
import app.chat.ui.BaseChatFragment
import app.chat.ui.BottomScrollListener
import app.chat.ui.CallbackObserver
import app.chat.ui.ChatFragmentArgs
import app.chat.ui.MessageAdapter
import app.chat.ui.MessageResultFunction
import app.chat.ui.MessagesFunction
import app.chat.ui.SendButtonListener
import app.chat.ui.SendToForumDirections

class ChatFragment : BaseChatFragment() {

    /**
     * Null until onCreateView has found all four required views; every later use goes through safe
     * calls.
     */
    var binding: SearchBinding? = null
    val navArgs: ChatFragmentArgs by navArgs()
    val viewModel: ChatViewModel by viewModels({this},null)

    /**
     * Each tapped row reaches onMessageClicked, which navigates with that message.
     */
    var adapter: MessageAdapter = MessageAdapter(::onMessageClicked)

    /**
     * Starts true, so scrollToBottom moves the list unless this is switched off and smoothScroll
     * is false.
     */
    var shouldScroll = true

    private fun onMessageClicked(message: Message) {
        val action = SendToForumDirections(message)
        findNavController().navigate(action)
    }

    /**
     * Jumps to the last adapter position, for example position 9 with ten items; scrollToPosition
     * does not animate, even when smoothScroll is true.
     */
    fun scrollToBottom(smoothScroll: Boolean) {
        if (shouldScroll || smoothScroll) {
            binding?.list?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chat, null, false)
        // id of the view looked up last, reported if it is missing
        var id = R.id.bttSend
        // Each found view moves id on to the next lookup, so the exception names the first absent
        // view; with the send button and message box present but no avatar, it reports vAvatar.
        val sendButton = view.findViewById<ImageView>(R.id.bttSend)
        if (sendButton != null) {
            id = R.id.etMessageBox
            val messageBox = view.findViewById<AppCompatEditText>(R.id.etMessageBox)
            if (messageBox != null) {
                id = R.id.vAvatar
                val avatar = view.findViewById<ShapeableImageView>(R.id.vAvatar)
                if (avatar != null) {
                    id = R.id.vRecycler
                    val list = view.findViewById<RecyclerView>(R.id.vRecycler)
                    if (list != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws.
                        binding = SearchBinding(
                            view as ConstraintLayout,
                            sendButton,
                            messageBox,
                            avatar,
                            list,
                        )
                        return binding!!.root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.avatar?.let {
            Glide.with(this).load(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString()).into(it) }

        binding?.list?.let {
            it.adapter = adapter
            it.addOnScrollListener(BottomScrollListener(fragment = this))
        }

        binding?.icon?.setOnClickListener(SendButtonListener(fragment = this))
        viewModel.events.observe(viewLifecycleOwner, CallbackObserver(MessageResultFunction(fragment = this)))
        viewModel.messages.observe(viewLifecycleOwner, CallbackObserver(MessagesFunction(fragment = this)))
        // Runs again each time the view is recreated, starting a fresh load on the same view
        // model.
        viewModel.observeForMessage(navArgs.chatId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recycles the rows, which detaches their database listeners.
        binding?.list?.adapter = null
    }
}
