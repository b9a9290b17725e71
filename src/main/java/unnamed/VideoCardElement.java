package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

/**
 * A loaded video card: the page of videos (with ad places) that {@link VideoCardPresenter} got, shown by a
 * {@link VideoCardView} made on the first {@link #getView()}.
 */
public class VideoCardElement implements IDPElement {
    private final List<Object> rawItems;
    private final List<Object> items;
    private final DPWidgetVideoCardParams params;
    private final int cardStyle;
    private final AdSlotConfig adConfig;
    private final String sourceId;
    ExposureHelper.ExposureCallback exposureCallback;
    private VideoCardView view;

    VideoCardElement(List<Object> rawItems, List<Object> items, DPWidgetVideoCardParams params, int cardStyle,
                     AdSlotConfig adConfig, String sourceId, ExposureHelper.ExposureCallback exposureCallback) {
        this.rawItems = rawItems;
        this.items = items;
        this.params = params;
        this.cardStyle = cardStyle;
        this.adConfig = adConfig;
        this.sourceId = sourceId;
        this.exposureCallback = exposureCallback;
    }

    @Override
    public View getView() {
        if (view == null) {
            view = VideoCardView.create(InnerManager.getContext(), params, rawItems, items, cardStyle, adConfig,
                    sourceId, exposureCallback);
        }
        return view;
    }

    /** Stops counting the card's exposure. */
    public void pause() {
        if (view != null) view.pauseExposure();
    }

    /** Counts the card's exposure again. */
    public void resume() {
        if (view != null) view.resumeExposure();
    }
}
