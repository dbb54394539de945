/*
 * Runs the player screen for one class, whose id comes from the navigation arguments. onCreate
 * starts the view model and its ticker once per fragment instance. onCreateView builds the view
 * binding by hand, and onViewCreated wires listeners, the chat host, the LiveData observers and
 * finally the VideoPlayer controller. Each handler object is given the fragment itself, and the
 * public methods here act on binding and playerController. Both fields are non-null only between
 * view creation and onDestroyView, so every `!!` access needs a live view.
 */
package com.elvevo.classes.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.PlayerControlBinding
import app.ui.binding.VideoPlayerBinding
import app.ui.animation.ViewAnimationsKt.hide
import app.player.PlayerController
import app.player.VideoPlayer
import app.ui.animation.ViewAnimationsKt.show
import app.di.player.BackPressFunction
import app.di.player.Hilt_PlayerFragment
import app.di.player.MediaStateHandler
import app.di.player.PlayerBackHandler
import app.di.player.PlayerFragmentArgs
import app.di.player.PlayerStateHandler
import app.di.player.PositionChangedHandler
import app.di.player.PositionObserver
import app.di.player.SliderChangeListener
import app.di.player.UserAccessHandler
import app.ui.theme.changeStatusBarColor
import com.elvevo.R
import com.elvevo.core.data.model.Media
import listeners.ClickHandler

class PlayerFragment : Hilt_PlayerFragment() {
    companion object {
        const val startIndex = 0
    }

    /**
     * Scoped to the fragment, so it outlives view recreation and keeps state such as lastTick
     * between views.
     */
    val viewModel: PlayerViewModel by viewModels()
    private val navArgs: PlayerFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; each `binding!!` below throws a
     * NullPointerException if called outside that window.
     */
    var binding: VideoPlayerBinding? = null
    var playerController: PlayerController? = null
    /**
     * Keeps the buy dialog to one navigation per fragment instance; it is a plain field, so a
     * recreated fragment starts at false again.
     */
    private var buyDialogShown = false

    fun navigateUp() {
        findNavController().navigateUp()
    }

    fun navigateToBuyDialog() {
        // NavController.navigate(Uri) throws IllegalArgumentException when no destination in the
        // graph matches this deep link.
        findNavController().navigate("exampleapp://buyDialog?type=CLASSES".toUri())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again on the same retained view model whenever the fragment is recreated, since
        // onCreate runs for each new instance.
        viewModel.start(navArgs.classId)
        viewModel.startTicker()
    }

    fun setProgressColor(@ColorRes color: Int) {
        // The resource id is resolved to a colour int first, because setIndicatorColor takes a
        // colour value, not a resource; requireContext throws if the fragment is detached.
        binding!!.progress.setIndicatorColor(
            ContextCompat.getColor(requireContext(), color)
        )
    }

    fun setPlayPauseIcon(@DrawableRes icon: Int) {
        binding!!.controls.bttPlayPause.apply {
            isVisible = true
            setImageResource(icon)
        }
    }

    fun resetControls() {
        // reset progress color
        val controlsVisible = binding!!.controls.root.isVisible
        val overlayVisible = binding!!.overlay.isVisible
        // The indicator is white over the controls or overlay and strong_blue otherwise; for
        // example, controls hidden and overlay hidden gives strong_blue.
        setProgressColor(if (controlsVisible || overlayVisible) R.color.white else R.color.strong_blue)
        // hide Play/Pause button
        binding!!.controls.bttPlayPause.apply {
            // INVISIBLE keeps the button's layout space, so the surrounding controls do not shift.
            isInvisible = true
        }
        binding!!.progress.show()
    }

    fun showTimeLimitReached() {
        binding!!.controls.also {
            hide(it.root)
        }
        binding!!.also {
            show(it.overlay)
            it.subtitleView.apply {
                show(this)
                text = getString(R.string.label_your_15_minutes_ended)
            }
            it.progress.hide()
            it.titleView.apply {
                show(this)
                text = getString(R.string.buy_message)
            }
        }
        // Pausing comes after the overlay is shown; the safe call skips it when no controller
        // exists yet.
        playerController?.pause()
        if (!buyDialogShown) {
            navigateToBuyDialog()
            buyDialogShown = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_player, container, false)
        // a missing required view fails the same way a generated view binding does
        fun <T : View> View.findRequiredView(id: Int): T =
            findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )
        // Arguments are positional and must follow VideoPlayerBinding's parameter order; the root
        // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = VideoPlayerBinding(
            view as ConstraintLayout,
            view.findRequiredView(R.id.bttBuy),
            view.findRequiredView(R.id.bttPlayerControlToggle),
            view.findRequiredView(R.id.ttPlayerMessage),
            view.findRequiredView(R.id.vBuffer),
            view.findRequiredView(R.id.vChat),
            view.findRequiredView(R.id.vPlayerBackground),
            view.findRequiredView<View>(R.id.vPlayerControl).let {
                // The nested control layout is bound the same way, with its own root cast and
                // parameter order.
                PlayerControlBinding(
                    it as ConstraintLayout,
                    it.findRequiredView(R.id.bttClosePlayer),
                    it.findRequiredView(R.id.bttForward),
                    it.findRequiredView(R.id.bttPlayPause),
                    it.findRequiredView(R.id.bttRewind),
                    it.findRequiredView(R.id.bttToggleFullscreen),
                    it.findRequiredView(R.id.spacer),
                    it.findRequiredView(R.id.tvDuration),
                    it.findRequiredView(R.id.tvPosition),
                    it.findRequiredView(R.id.tvTitle),
                )
            },
            view.findRequiredView(R.id.vSlider),
            view.findRequiredView(R.id.vYouTubePlayer),
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Releasing here ties the controller's lifetime to the view; it is recreated in the next
        // onViewCreated.
        playerController?.release()
        playerController = null
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, so attendance is saved each time the screen leaves the
        // foreground, not only when it closes.
        viewModel.saveAttendance()
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume rather than once, so the colour is set again whenever this screen
        // returns to the foreground.
        requireActivity().changeStatusBarColor(R.color.greyx, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The player observes the view's lifecycle, so it is released with its view, and binding
        // must already be set by onCreateView.
        val playerView = binding!!.player
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        // add listeners
        binding!!.seekBar.addOnChangeListener(SliderChangeListener(this))
        // back press handling
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = PlayerBackHandler(this)
        )
        // click events
        binding!!.also {
            it.titleView.setOnClickListener(ClickHandler(0, this))
            it.divider.setOnClickListener(ClickHandler(1, this))
            // controls
            it.controls.bttPlayPause.setOnClickListener(ClickHandler(2, this))
            it.controls.bttRewind.setOnClickListener(ClickHandler(3, this))
            it.controls.bttForward.setOnClickListener(ClickHandler(4, this))
            it.controls.bttClosePlayer.setOnClickListener(ClickHandler(5, this))
            it.controls.bttToggleFullscreen.setOnClickListener(ClickHandler(6, this))
        }
        val classId = navArgs.classId
        (childFragmentManager.findFragmentById(R.id.vChat) as NavHostFragment?)?.navController?.let {
            val args = bundleOf("chatId" to classId)
            it.setGraph(R.xml.chat_graph, args)
        }
        // observe the "position" value kept in the current back stack entry's saved state, first, so that
        // a position handed back is the one the media below loads from
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<Long>("position")?.observe(
            viewLifecycleOwner, PositionObserver(this)
        )
        // Observers registered here deliver only once the view lifecycle is started, after this
        // method has assigned playerController.
        viewModel.state.observe(viewLifecycleOwner, MediaStateHandler(this))
        viewModel.accessStatus.observe(viewLifecycleOwner, UserAccessHandler(this))
        // Created last, after all observers are registered.
        playerController = VideoPlayer(
            playerView,
            BackPressFunction(this),
            PlayerStateHandler(this),
            onTimeChanged = PositionChangedHandler(this)
        )
    }

    fun loadMedia(media: Media) {
        // The safe call skips loading when there is no controller, but the title is still set; a
        // null videoId throws, and playback starts from the view model's lastTick.
        playerController?.load(media.videoId!!, viewModel.lastTick)
        binding!!.controls.tvTitle.text = media.title
    }
}
