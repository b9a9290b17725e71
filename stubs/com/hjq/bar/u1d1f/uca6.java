// Stands in for TitleBar's SelectorDrawable.Builder (com.hjq.bar, not served; the callers name it u1d1f.uca6): a state list of a default, pressed and focused/selected drawable.
package com.hjq.bar.u1d1f;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class uca6 {
    private Drawable defaultDrawable;
    private Drawable pressedDrawable;
    private Drawable focusedDrawable;

    /** The drawable for no particular state. */
    public uca6 ₰(Drawable drawable) {
        defaultDrawable = drawable;
        return this;
    }

    /** The drawable while pressed. */
    public uca6 ᴟ(Drawable drawable) {
        pressedDrawable = drawable;
        return this;
    }

    /** The drawable while focused or selected. */
    public uca6 Ꮿ(Drawable drawable) {
        focusedDrawable = drawable;
        return this;
    }

    /** Builds the state list. */
    public StateListDrawable ದ() {
        StateListDrawable states = new StateListDrawable();
        if (pressedDrawable != null) states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        if (focusedDrawable != null) {
            states.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            states.addState(new int[]{android.R.attr.state_selected}, focusedDrawable);
        }
        if (defaultDrawable != null) states.addState(new int[]{}, defaultDrawable);
        return states;
    }
}
