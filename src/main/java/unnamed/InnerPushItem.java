/*
 * Adapts one VideoItem into an inner-push item for the host widget, and its getters fall back to
 * zero or empty strings when the item is null. getView builds the view on first use and caches it,
 * and showInnerPush shows it only after getView has built it. destroy releases the ad entry keyed
 * by the params hash code.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.host.core.base.u1d1f;

import java.util.ArrayList;
import java.util.List;

class InnerPushItem extends u1d1f {

    private VideoItem mData;
    private DPWidgetInnerPushParams mParams;
    private InnerPushView mView;
    private String mFrom;

    public InnerPushItem(VideoItem data, DPWidgetInnerPushParams params, String from) {
        mData = data;
        mParams = params;
        mFrom = from;
    }

    @Override
    public void destroy() {
        if (mParams != null) {
            AdManager.getInstance().remove(mParams.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> records = new ArrayList<>();
        if (mData != null) {
            // The list holds at most one record, and it is empty when there is no item.
            records.add(new InnerPushNativeData(mData, mFrom, mParams));
        }
        return records;
    }

    @Override
    public int getCommentCount() {
        return mData == null ? 0 : mData.getCommentNum();
    }

    @Override
    public long getPublishTime() {
        // Scaled by 1000, so a create time of 1,600,000,000 becomes 1,600,000,000,000; with no
        // item the result is 0.
        return mData == null ? 0 : mData.getCreateTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return mData == null ? "" : mData.getTitle();
    }

    @Override
    public String getUserName() {
        return mData == null ? "" : (mData.getAuthor() == null ? "" : mData.getAuthor().getName());
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = InnerPushView.create(mParams, mData, mFrom);
        }
        return mView;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // The show event is reported after the base class has done its own show handling, using
        // the position and scene from the params.
        ComponentEventReporter.report(
                "video_inner_push",
                mParams.mComponentPosition,
                mParams.mScene,
                mData,
                null

        );
    }

    @Override
    public void showInnerPush() {
        super.showInnerPush();
        if (mView != null) {
            mView.show();
        }
    }
}
