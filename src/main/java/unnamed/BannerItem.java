/*
 * Wraps one VideoItem as a banner feed entry: getters read the held item with 0 or empty-string
 * defaults, getView builds a BannerView once, and an EventBus listener swaps the held item when
 * matching update events arrive. The listener is registered in the constructor, so destroy must be
 * called to unregister it and to remove the AdManager entry keyed by params.hashCode().
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.host.core.base.u1d1f;
import com.bytedance.sdk.dp.proguard.bo.u1721;
import com.bytedance.sdk.dp.proguard.bo.u1bc1;

import java.util.ArrayList;
import java.util.List;

class BannerItem extends u1d1f {

    private VideoItem data;
    private DPWidgetBannerParams params;
    private String scene;
    private BannerView view;

    /**
     * Handles two event types: a u1721 replaces data only when the item from its Ꮿ() has the same
     * id as the held one, while a non-null item from a u1bc1 replaces data regardless of id.
     */
    private BusEventListener listener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof u1721) {
                u1721 update = (u1721) event;
                VideoItem oldUser = update.Ꮿ();
                VideoItem user = update.ሼ();
                if (oldUser == null) {
                    return;
                }

                if (data != null && oldUser.getId() == data.getId()) {
                    data = user;
                    // data is updated even before any view exists, so a later getView builds from
                    // the new item.
                    if (view == null) return;
                    // A null replacement clears the view and leaves data null, so the getters fall
                    // back to 0 and empty strings.
                    if (user == null) {
                        view.setData(null, params, null);
                    } else {
                        view.setData(data, params, data.getExtra());
                    }
                }
            } else if (event instanceof u1bc1) {
                u1bc1 update = (u1bc1) event;
                VideoItem user = update.Ꮿ();
                if (user != null) {
                    data = user;
                    if (view != null) view.setData(data, params, data.getExtra());
                }
            }
        }
    };

    public BannerItem(VideoItem data, DPWidgetBannerParams params, String scene) {
        this.data = data;
        this.params = params;
        this.scene = scene;
        EventBus.getInstance().register(listener);
    }

    @Override
    public void destroy() {
        if (params != null) AdManager.getInstance().remove(params.hashCode());
        EventBus.getInstance().unregister(listener);
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // Holds at most one entry; empty when no item is held.
        List<IDPNativeData> datas = new ArrayList<>();
        if (data != null) {
            datas.add(new BannerNativeData(data, scene, params));
        }
        return datas;
    }

    @Override
    public int getCommentCount() {
        return data == null ? 0 : data.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        // Scaled by 1000 in long arithmetic, e.g. 1600 becomes 1600000.
        return data == null ? 0 : data.getPublishTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return data == null ? "" : data.getTitle();
    }

    @Override
    public String getUserName() {
        return data == null || data.getUser() == null ? "" : data.getUser().getName();
    }

    @Override
    public View getView() {
        // Created once; later item changes reach it through setData from the listener rather than
        // a rebuild.
        if (view == null) {
            view = BannerView.create(params, data, scene);
        }
        return view;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        ComponentEventReporter.report(
                "video_banner",
                params.mComponentPosition,
                params.mScene,
                data,
                null);
    }
}
