/*
 * Contract that pairs an item layout resource id with a method that fills a view from one data
 * item.
 */
package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ItemViewBinder<T> {
    /**
     * 绑定item数据
     */
    void onBindView(View view, T data, int position);

    /**
     * 获取item布局id
     */
    @LayoutRes
    int getLayoutId();
}
