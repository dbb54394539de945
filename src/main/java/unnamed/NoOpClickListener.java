/*
 * Ignores clicks for modes 0 and 1 and raises a NullPointerException for any other mode. The two
 * shared instances cover both valid modes.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener ONE_INSTANCE = new NoOpClickListener(1);
    public static final NoOpClickListener ZERO_INSTANCE = new NoOpClickListener(0);
    public final int mode;

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
        } else if (i != 1) {
            throw null;
        }
    }
}
