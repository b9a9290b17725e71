/*
 * Callback for a long click on an item of a BaseQuickAdapter. It receives the adapter, the clicked
 * view and the item position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface AdapterItemLongClickListener {
    /**
     * Returns a boolean that is reported back as the result of the long click.
     */
    boolean onAdapterItemLongClick(@NonNull final BaseQuickAdapter<?, ?> adapter,
                                   @NonNull final View view, final int position);
}
