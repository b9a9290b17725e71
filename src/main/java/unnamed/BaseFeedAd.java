/*
 * Gives every AdItem member a do-nothing default, so a concrete ad type overrides only what it
 * supports. Getters return null, or 0 for duration and timestamp, and listener, binding, show,
 * open and release calls are ignored. The only state used here is the owning VideoItem: setOwner
 * stores it, and getOwner returns it unchanged, or null before any setOwner call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class BaseFeedAd implements AdItem {

    private VideoItem owner;
    protected long startTime;
    protected long endTime;

    /**
     * Overwrites any earlier owner; passing null detaches the ad from its video item.
     */
    public void setOwner(VideoItem item) {
        owner = item;
    }

    @Override
    public VideoItem getOwner() {
        return owner;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Bitmap getImage() {
        return null;
    }

    @Override
    public void bindData(AdItem.AdExtras extras) {
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0L;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public void setListener(AdItem.AdListener listener) {
    }

    @Override
    public void setStatusListener(AdItem.AdStatusListener listener) {
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getAuthorName() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public long getTimestamp() {
        return 0L;
    }

    @Override
    public AdItem.Creative getCreative() {
        return null;
    }

    @Override
    public Map<String, Object> getExtras() {
        return null;
    }

    @Override
    public void setVideoListener(AdItem.VideoListener listener) {
    }

    @Override
    public void bindToViews(ViewGroup viewGroup, List<View> list, List<View> list2, AdItem.AdCallback callback) {
    }

    @Override
    public void setCallback(AdItem.AdCallback2 callback2) {
    }

    @Override
    public void show(Activity activity, AdItem.ActionCallback actionCallback) {
    }

    @Override
    public void open(Activity activity, AdItem.ActionCallback actionCallback) {
    }

    @Override
    public void release() {
    }
}
