package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding {
    public final View controlsBackground;
    public final YouTubePlayerView controlsOverlay;
    public final ControlsPanelBinding controlsPanel;
    public final CircularProgressIndicator progressIndeterminate;
    public final ConstraintLayout rootLayout;
    public final Slider seeker;
    public final TextView subtitleView;
    public final View titleBackground;
    public final TextView titleView;

    /**
     * Two pairs of arguments share a type: titleView and subtitleView, and titleBackground and
     * controlsBackground. Swapping either pair still compiles, so argument order must match the
     * layout. controlsPanel is a nested binding.
     */
    public VideoPlayerBinding(ConstraintLayout rootLayout, TextView titleView, View titleBackground, TextView subtitleView, CircularProgressIndicator progressIndeterminate, FragmentContainerView fragmentContainer, View controlsBackground, ControlsPanelBinding controlsPanel, Slider seeker, YouTubePlayerView controlsOverlay) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.titleBackground = titleBackground;
        this.subtitleView = subtitleView;
        this.progressIndeterminate = progressIndeterminate;
        this.controlsBackground = controlsBackground;
        this.controlsPanel = controlsPanel;
        this.seeker = seeker;
        this.controlsOverlay = controlsOverlay;
    }
}
