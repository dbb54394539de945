/*
 * Plays a video in a landscape, fullscreen overlay with its own controls and hands the playback
 * position back to the previous screen on leaving. The fragment holds a nullable view binding and
 * a PlayerController built in onViewCreated, and the click listeners work through both. Slider,
 * back press, access status and player callbacks go to helper objects that receive the fragment
 * itself. Landscape and the view model ticker start in onCreate, the binding lives from
 * onCreateView to onDestroyView, and attendance is saved on every pause.
 */
package com.elvevo.classes.ui.fullscreenPlayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elvevo.R
import app.ui.binding.PlayerOverlayBinding
import app.player.PlayerController
import app.player.VideoPlayer
import com.elvevo.classes.ui.player.PlayerViewModel
import app.ui.theme.hideSystemUI
import app.di.fullscreen.BackPressHandler
import app.di.fullscreen.FullscreenPlayerFragmentArgs
import app.di.fullscreen.FunctionCollector
import app.di.fullscreen.Hilt_FullscreenPlayerFragment
import app.di.fullscreen.NavigateBackAction
import app.di.fullscreen.PlayerEventHandler
import app.di.fullscreen.PositionChangedHandler
import app.di.fullscreen.SliderChangeListener
import app.di.fullscreen.UserAccessHandler

class FullscreenPlayerFragment : Hilt_FullscreenPlayerFragment() {
    private val args: FullscreenPlayerFragmentArgs by navArgs()
    val viewModel: PlayerViewModel by viewModels()

    var binding: PlayerOverlayBinding? = null
    var playerController: PlayerController? = null

    /**
     * Sent under the key "position" by navigateBack; it starts at 0, so leaving before any update
     * hands back 0.
     */
    var position = 0L

    // Hands the current position back to the previous screen before leaving.
    fun navigateBack(): Boolean {
        val navController = findNavController()
        // With no previous entry nothing is stored, yet the pop still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set("position", position)
        return navController.popBackStack()
    }

    fun setPlayPauseIcon(id: Int) {
        // The button is shown before its icon changes; binding!! throws if called after
        // onDestroyView.
        binding!!.vPlayerControl.bttPlayPause.visibility = View.VISIBLE
        binding!!.vPlayerControl.bttPlayPause.setImageResource(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Undone in onDestroyView, which sets portrait again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        viewModel.startTicker()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerOverlayBinding.inflate(
            inflater, container, false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held; any later binding!!
        // throws.
        binding = null
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        requireActivity().hideSystemUI()
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveAttendance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.vYouTubePlayer.isVisible = true
        lifecycle.addObserver(binding!!.vYouTubePlayer)
        binding!!.vYouTubePlayer
            .inflateCustomPlayerUi(com.elvevo.R.layout.empty)

        binding!!.vPlayerControl.tvTitle.text = args.title
        requireActivity().hideSystemUI()

        binding!!.vPlayerControl.vSlider.addOnChangeListener(SliderChangeListener(this))
        // Tied to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = NavigateBackAction(this))

        binding!!.bttPlayerControlToggle.setOnClickListener {
            // Controls shown means hide them, hidden or invisible means show them.
            val viewVisibility = binding!!.vPlayerControl.root.visibility == View.VISIBLE
            binding!!.vPlayerControl.root.visibility = if (viewVisibility) { View.GONE } else { View.VISIBLE }
        }
        binding!!.vPlayerControl.bttPlayPause.setOnClickListener {
            // A null controller counts as not playing, so the play branch runs and its null-safe
            // calls do nothing.
            if (playerController?.isPlaying() == true) {
                setPlayPauseIcon(com.elvevo.R.drawable.outline_play_arrow_24)
                playerController?.pause()
            } else {
                setPlayPauseIcon(com.elvevo.R.drawable.outline_pause_24)
                binding!!.vPlayerControl.root.visibility = View.GONE
                playerController?.play()
            }
        }

        binding!!.vPlayerControl.bttRewind.setOnClickListener {
            // Steps back 5000 and clamps at zero: from 3000 it seeks to 0, not -2000.
            val currentPosition = playerController?.currentPosition() ?: 0f
            playerController?.seekTo(maxOf(0f, currentPosition - 5000f))
        }

        binding!!.vPlayerControl.bttForward.setOnClickListener {
            val currentPosition = playerController?.currentPosition() ?: 0f
            // With no controller, duration is 0, so minOf clamps the seek to 0; with 60000 and
            // current 58000 it seeks to 60000.
            val duration = playerController?.duration() ?: 0f
            playerController?.seekTo(minOf(duration, currentPosition + 5000f))
        }

        binding!!.vPlayerControl.bttClosePlayer.setOnClickListener {
            // Ends the whole activity, skipping navigateBack, so no position is handed back.
            requireActivity().finish()
        }

        binding!!.vPlayerControl.bttToggleFullscreen.setOnClickListener {
            navigateBack()
        }

        viewModel.accessStatus.observe(
            viewLifecycleOwner,
            FunctionCollector(UserAccessHandler(this))
        )

        // Created after the listeners are set; until then their null-safe calls are ignored.
        playerController = VideoPlayer(
            playerView = binding!!.vYouTubePlayer,
            onStart = BackPressHandler(this),
            onStateChanged = PlayerEventHandler(this),
            onTimeChanged = PositionChangedHandler(this)
        )

        // Playback resumes from the position passed in the navigation arguments.
        playerController?.load(
            args.videoId,
            args.position
        )
    }
}
