// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding adapters).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/** The View attributes that binding expressions set. */
public class ViewBindingAdapter {

    @BindingAdapter({"android:background"})
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
