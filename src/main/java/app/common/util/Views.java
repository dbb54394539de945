/*
 * Lookup helper the binding classes use to find each required child view by id.
 */
package app.common.util;

import android.view.View;

/**
 * What the hand-written view bindings share.
 */
public final class Views {

    private Views() {}

    /**
     * The view with the given id; a missing one fails as a generated view binding does.
     */
    public static <T extends View> T find(View view, int id) {
        // T is inferred at the call site, so a view of the wrong type fails later with a
        // ClassCastException where the result is used.
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
