/*
 * Supplies a ViewGroup layout; both setters return the provider so enabling and coloring calls can
 * be chained before getLayout.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public interface LayoutProvider {

    /** 设置是否可用 */
    LayoutProvider setEnabled(boolean enabled);

    /** 设置颜色列表 */
    LayoutProvider setColors(@ColorRes int... colorRes);

    /** 获取布局对象 */
    @NonNull
    ViewGroup getLayout();
}
