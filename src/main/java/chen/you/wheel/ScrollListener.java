/*
 * Scroll listener with no overridden callbacks.
 */
package chen.you.wheel;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
}
