/*
 * Keeps references to a constraint-layout screen's two icons, editable text field, shapeable
 * avatar image and list, each stored exactly as passed.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileEditBinding {
    public final ImageView icon;
    public final AppCompatEditText input;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final ImageView secondaryIcon;
    public final ShapeableImageView avatar;

    /**
     * Argument order is root, icon, secondaryIcon, input, avatar, list, which differs from the
     * field declaration order.
     */
    public ProfileEditBinding(ConstraintLayout root, ImageView icon, ImageView secondaryIcon, AppCompatEditText input, ShapeableImageView avatar, RecyclerView list) {
        this.root = root;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.input = input;
        this.avatar = avatar;
        this.list = list;
    }
}
