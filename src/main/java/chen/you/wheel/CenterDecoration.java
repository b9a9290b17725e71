/*
 * Base item decoration whose currentPosition WheelView reads as the centered row.
 */
package chen.you.wheel;

import androidx.recyclerview.widget.RecyclerView;

abstract class CenterDecoration extends RecyclerView.ItemDecoration {
    int currentPosition;
}
