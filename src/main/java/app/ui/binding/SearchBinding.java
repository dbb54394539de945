/*
 * Keeps references to a constraint-layout screen's icon, editable text field, shapeable avatar
 * image and list, each stored as passed.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class SearchBinding {
    public final ImageView icon;
    public final AppCompatEditText input;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final ShapeableImageView avatar;

    /**
     * Arguments go root, icon, input, avatar, list; there is no second icon here.
     */
    public SearchBinding(ConstraintLayout root, ImageView icon, AppCompatEditText input, ShapeableImageView avatar, RecyclerView list) {
        this.root = root;
        this.icon = icon;
        this.input = input;
        this.avatar = avatar;
        this.list = list;
    }
}
