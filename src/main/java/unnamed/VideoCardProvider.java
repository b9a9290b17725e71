package unnamed;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Loads video cards for the feeds: one {@link VideoCardPresenter} per card params (made early by
 * {@link VideoCardPreloader}), which requests the category's videos and answers with a {@link VideoCardElement}.
 */
public class VideoCardProvider {
    private static final VideoCardProvider INSTANCE = new VideoCardProvider();
    private final WeakHashMap<DPWidgetVideoCardParams, WeakReference<VideoCardPresenter>> presenters = new WeakHashMap<>();

    public static VideoCardProvider getInstance() {
        return INSTANCE;
    }

    VideoCardPresenter presenterFor(DPWidgetVideoCardParams params) {
        WeakReference<VideoCardPresenter> ref = presenters.get(params);
        VideoCardPresenter presenter = ref == null ? null : ref.get();
        if (presenter == null) {
            presenter = new VideoCardPresenter();
            presenter.setCardParams(params);
            presenter.setAdSlots(slot(params, params.mVideoCardAdCodeId), slot(params, params.mVideoCardInnerAdCodeId));
            presenters.put(params, new WeakReference<>(presenter));
        }
        return presenter;
    }

    /** The card's ad place of a code id, owned by its params. */
    private static AdSlotConfig slot(DPWidgetVideoCardParams params, String codeId) {
        AdSlotConfig slot = AdSlotConfig.create(params.mScene);
        slot.setCodeId(codeId);
        slot.setParamsHash(params.hashCode());
        return slot;
    }

    /** Requests a card of the category's videos; the card reports item exposure to exposureCallback. */
    public void loadVideoCard(String category, DPWidgetVideoCardParams params, final IDPWidgetFactory.Callback callback,
                              String videoId, int cardStyle, final ExposureHelper.ExposureCallback exposureCallback) {
        VideoCardPresenter presenter = presenterFor(params);
        presenter.setChannel(category);
        presenter.requestOpen(new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                if (element instanceof VideoCardElement && ((VideoCardElement) element).exposureCallback == null) {
                    ((VideoCardElement) element).exposureCallback = exposureCallback;
                }
                callback.onSuccess(element);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        }, cardStyle);
    }
}
