/*
 * Supplies the ttdp_video_card_item_header layout resource, claims only items that are EmptyMarker
 * instances, and binds no data to the holder.
 */
package unnamed;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter2.a;

class VideoCardHeaderItem extends com.bytedance.sdk.dp.proguard.ar.uca6 {

    @Override
    public Object ದ() {
        return R.layout.ttdp_video_card_item_header;
    }

    @Override
    public boolean ᴟ(Object item, int position) {
        return item instanceof EmptyMarker;
    }

    @Override
    public void ₰(a itemHolder, Object item, int position) {
        // the header has nothing to bind
    }
}
