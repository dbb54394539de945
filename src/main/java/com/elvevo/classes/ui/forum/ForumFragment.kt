/*
 * Inflates the forum screen, binds its views by id and throws with the resource name if one is
 * missing, then loads the signed-in user's photo, wires both icons and back handling, and observes
 * the view model's messages and state. Comment observation starts for the message passed in the
 * navigation arguments. The view model is scoped to this fragment, unlike the classes screen's, so
 * its state is discarded with the fragment. onDestroyView clears the list adapter.
 */
package com.elvevo.classes.ui.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileEditBinding
import app.di.forum.Hilt_ForumFragment
import app.di.forum.ForumFragmentArgs
import app.di.forum.ForumMessagesAdapter
import app.di.forum.ForumMessagesSetterFunction
import app.di.forum.ForumStateReference
import app.di.forum.NavigateUpLambda
import app.di.forum.observeMessageComments
import app.di.forum.StateObserver
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.R
import kotlinx.coroutines.launch
import unnamed.ForumClickListener

class ForumFragment : Hilt_ForumFragment() {

    /**
     * Fragment-scoped, so each forum instance gets its own view model.
     */
    private val viewModel: ForumViewModel by viewModels()

    fun getForumViewModel(): ForumViewModel = viewModel

    /**
     * Read lazily from the fragment arguments; accessing it when the fragment has no arguments
     * throws.
     */
    private val chatViewModelLazy: ForumFragmentArgs by navArgs()
    var binding: ProfileEditBinding? = null
    val forumAdapter = ForumMessagesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, layout_ attributes on the layout's root element are not applied.
        val view = inflater.inflate(R.layout.fragment_forum, null, false)
        // Track the id being looked up so a missing view can be reported by name
        var missingId = R.id.bttBack
        val bttBack = view.findViewById<ImageView>(R.id.bttBack)
        if (bttBack != null) {
            missingId = R.id.bttSend
            val bttSend = view.findViewById<ImageView>(R.id.bttSend)
            if (bttSend != null) {
                missingId = R.id.etMessageBox
                val etMessageBox = view.findViewById<AppCompatEditText>(R.id.etMessageBox)
                if (etMessageBox != null) {
                    missingId = R.id.vAvatar
                    val vAvatar = view.findViewById<ShapeableImageView>(R.id.vAvatar)
                    if (vAvatar != null) {
                        missingId = R.id.vRecycler
                        val vRecycler = view.findViewById<RecyclerView>(R.id.vRecycler)
                        if (vRecycler != null) {
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            binding = ProfileEditBinding(view as ConstraintLayout, bttBack, bttSend, etMessageBox, vAvatar, vRecycler)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.list?.adapter = forumAdapter

        // currentUser is null when no one is signed in and photoUrl may also be null, so Glide can
        // receive a null model.
        binding?.avatar?.let { avatar ->
            Glide.with(this)
                .load(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString())
                .into(avatar)
        }

        // Both icons use the same listener type, told apart only by the integer argument.
        binding?.icon?.setOnClickListener(ForumClickListener(0, this))
        binding?.secondaryIcon?.setOnClickListener(ForumClickListener(1, this))
        // Tied to the view lifecycle, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = NavigateUpLambda(this))
        getForumViewModel().messagesLiveData.observe(viewLifecycleOwner, StateObserver(ForumMessagesSetterFunction(this)))
        getForumViewModel().stateLiveData.observe(viewLifecycleOwner, StateObserver(ForumStateReference(this)))
        // Launched in the view model's scope, so it is cancelled when the view model is cleared
        // rather than when the view is destroyed.
        getForumViewModel().viewModelScope.launch { getForumViewModel().observeMessageComments(chatViewModelLazy.message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recycles the rows, which detaches their database listeners.
        binding?.list?.adapter = null
    }
}
