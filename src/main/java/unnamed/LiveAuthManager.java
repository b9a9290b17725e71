package unnamed;

import com.bytedance.sdk.dp.utils.service.ServiceManager;

/** Refreshes the live sign-in: the live room service, when there is one, takes the host's new token. */
public class LiveAuthManager {
    private static final LiveAuthManager INSTANCE = new LiveAuthManager();

    public static LiveAuthManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        LiveRoomService service = ServiceManager.getInstance().getService(LiveRoomService.class);
        if (service != null) {
            service.onTokenRefresh();
        }
    }
}
