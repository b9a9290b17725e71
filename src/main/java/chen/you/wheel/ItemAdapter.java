/*
 * Base RecyclerView adapter holding the WheelAdapter that WheelView assigns.
 */
package chen.you.wheel;

import androidx.recyclerview.widget.RecyclerView;

abstract class ItemAdapter extends RecyclerView.Adapter {
    WheelView.WheelAdapter wheelAdapter;
}
