/*
 * Binds the controls of a player view that is already inflated. bind() casts the view to
 * ConstraintLayout and finds nine children by id through Views.find. The constructor stores those
 * and then finds the slider under root itself, so a caller that builds the binding directly still
 * gets the slider or a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvevo.R;

import app.common.util.Views;
import com.google.android.material.slider.Slider;


/**
 * Views of layout_player_controls, the one controls layout of the player and the fullscreen
 * player, with its slider.
 */
public final class PlayerControlBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView bttClosePlayer;
    @NonNull
    public final ImageView bttForward;
    @NonNull
    public final ImageView bttPlayPause;
    @NonNull
    public final ImageView bttRewind;
    @NonNull
    public final ImageView bttToggleFullscreen;
    /**
     * Typed as a plain View, so whatever view the layout puts under this id is accepted.
     */
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Slider vSlider;

    /**
     * The five ImageView and three TextView parameters share types, so their order must match the
     * lookups in bind; a swap still compiles.
     */
    public PlayerControlBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttClosePlayer,
                                @NonNull ImageView bttForward, @NonNull ImageView bttPlayPause,
                                @NonNull ImageView bttRewind, @NonNull ImageView bttToggleFullscreen,
                                @NonNull View spacer, @NonNull TextView tvDuration,
                                @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
        this.root = root;
        this.bttClosePlayer = bttClosePlayer;
        this.bttForward = bttForward;
        this.bttPlayPause = bttPlayPause;
        this.bttRewind = bttRewind;
        this.bttToggleFullscreen = bttToggleFullscreen;
        this.spacer = spacer;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
        // Runs after every other field is set, so a missing slider throws only once bind's nine
        // lookups have passed.
        this.vSlider = Views.find(root, R.id.vSlider);
    }

    @NonNull
    public static PlayerControlBinding bind(@NonNull View view) {
        // Nothing is inflated here: the view passed in must already hold every id this binding
        // looks up.
        return new PlayerControlBinding((ConstraintLayout) view, Views.find(view, R.id.bttClosePlayer),
                Views.find(view, R.id.bttForward), Views.find(view, R.id.bttPlayPause), Views.find(view, R.id.bttRewind),
                Views.find(view, R.id.bttToggleFullscreen), Views.find(view, R.id.spacer), Views.find(view, R.id.tvDuration),
                Views.find(view, R.id.tvPosition), Views.find(view, R.id.tvTitle));
    }
}
