// Stands in for TitleBar's support helper (com.hjq.bar, not served; the callers name it u13ef): resource look-ups.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class u13ef {
    private u13ef() {
    }

    /** The drawable with this id. */
    public static Drawable ₰(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
