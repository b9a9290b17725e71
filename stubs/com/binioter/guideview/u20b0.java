// Stands in for GuideView's Component (com.binioter.guideview, not served), under the scrambled name some callers use: a view placed next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface u20b0 {
    /** The view to show. */
    View ₰(LayoutInflater inflater);

    /** Where the view sits against the target: 1 left, 2 right, 3 below, 4 above, 5 over it. */
    int ದ();

    /** How the view lines up with the target along that side: 16 start, 32 end, 48 centre. */
    int ᴟ();

    /** Horizontal offset in dp. */
    int Ꮿ();

    /** Vertical offset in dp. */
    int ᰐ();
}
