/*
 * Binds the full-screen player layout. inflate() inflates it, looks up the toggle view, the nested
 * player-control layout and the YouTube player by id, wraps the control layout with
 * PlayerControlBinding.bind, and passes all of them to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import com.elvevo.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PlayerOverlayBinding {
    public final PlayerControlBinding vPlayerControl;
    public final View bttPlayerControlToggle;
    public final RelativeLayout root;
    public final YouTubePlayerView vYouTubePlayer;

    /**
     * overlay is stored as bttPlayerControlToggle and controls as vPlayerControl.
     */
    public PlayerOverlayBinding(RelativeLayout root, View overlay, PlayerControlBinding controls, YouTubePlayerView youtubePlayerView) {
        this.root = root;
        this.bttPlayerControlToggle = overlay;
        this.vPlayerControl = controls;
        this.vYouTubePlayer = youtubePlayerView;
    }

    /**
     * Inflates fragment_fullscreen_player; a missing view fails with NullPointerException.
     */
    public static PlayerOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent rather
        // than the layout root, so the cast and id lookups then act on parent.
        View view = inflater.inflate(R.layout.fragment_fullscreen_player, parent, attachToParent);
        // Each requireNonNull message is the id's name, which identifies the view that was not
        // found.
        return new PlayerOverlayBinding((RelativeLayout) view,
                Objects.requireNonNull(view.findViewById(R.id.bttPlayerControlToggle), "bttPlayerControlToggle"),
                PlayerControlBinding.bind(Objects.requireNonNull(view.findViewById(R.id.vPlayerControl), "vPlayerControl")),
                Objects.requireNonNull(view.findViewById(R.id.vYouTubePlayer), "vYouTubePlayer"));
    }
}
