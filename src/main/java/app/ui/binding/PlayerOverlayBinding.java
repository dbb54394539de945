package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PlayerOverlayBinding {
    public final ControlsBinding controls;
    public final View overlay;
    public final RelativeLayout root;
    public final YouTubePlayerView youtubePlayerView;

    /**
     * All references are final. controls holds a ControlsBinding rather than a View, unlike the
     * other fields.
     */
    public PlayerOverlayBinding(RelativeLayout root, View overlay, ControlsBinding controls, YouTubePlayerView youtubePlayerView) {
        this.root = root;
        this.overlay = overlay;
        this.controls = controls;
        this.youtubePlayerView = youtubePlayerView;
    }
}
