package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPElement;

import java.util.List;

/** The universal widget's answer: the page of videos it got, for a host that draws them itself (no view). */
public class UniversalDataHolder implements IDPElement {
    private List<VideoItem> items;

    public void setItems(List<VideoItem> items) {
        this.items = items;
    }

    @Override
    public View getView() {
        return null;
    }
}
