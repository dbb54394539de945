/*
 * Keeps references to a player screen's title and subtitle text, progress indicator, seek slider,
 * control-panel binding, YouTube player view and two plain views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding {
    public final View overlay;
    public final YouTubePlayerView player;
    public final PlayerControlBinding controls;
    public final CircularProgressIndicator progress;
    public final ConstraintLayout root;
    public final Slider seekBar;
    public final TextView subtitleView;
    public final View divider;
    public final TextView titleView;

    /**
     * Several parameters fill differently named fields: titleBackground becomes divider,
     * controlsBackground becomes overlay, controlsPanel becomes controls, and controlsOverlay, a
     * YouTubePlayerView, becomes player; fragmentContainer has no matching field.
     */
    public VideoPlayerBinding(ConstraintLayout rootLayout, TextView titleView, View titleBackground, TextView subtitleView, CircularProgressIndicator progressIndeterminate, FragmentContainerView fragmentContainer, View controlsBackground, PlayerControlBinding controlsPanel, Slider seeker, YouTubePlayerView controlsOverlay) {
        this.root = rootLayout;
        this.titleView = titleView;
        this.divider = titleBackground;
        this.subtitleView = subtitleView;
        this.progress = progressIndeterminate;
        this.overlay = controlsBackground;
        this.controls = controlsPanel;
        this.seekBar = seeker;
        this.player = controlsOverlay;
    }
}
