/*
 * Holds typed references to the avatar, name, user type and expiration date views of a profile row
 * that is already inflated, so callers can set them without looking them up again. bind is the
 * only factory here: it takes the row's root, casts it to LinearLayout and looks up each child by
 * id through Views.find, left to right in argument order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;

/**
 * Views of item_profile, the profile row of the settings panel.
 */
public final class ItemProfileBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView vAvatar;
    @NonNull
    public final TextView ttName;
    @NonNull
    public final TextView ttUserType;
    @NonNull
    public final TextView ttExpirationDate;

    /**
     * Only stores the references; the NonNull annotations are not checked at run time.
     */
    public ItemProfileBinding(@NonNull LinearLayout root, @NonNull ImageView vAvatar, @NonNull TextView ttName, @NonNull TextView ttUserType, @NonNull TextView ttExpirationDate) {
        this.root = root;
        this.vAvatar = vAvatar;
        this.ttName = ttName;
        this.ttUserType = ttUserType;
        this.ttExpirationDate = ttExpirationDate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View view) {
        return new ItemProfileBinding((LinearLayout) view, Views.find(view, R.id.vAvatar), Views.find(view, R.id.ttName), Views.find(view, R.id.ttUserType), Views.find(view, R.id.ttExpirationDate));
    }
}
