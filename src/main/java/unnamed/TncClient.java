/*
 * Sets up host configuration and URL rewriting from an injected dependency. init builds the host
 * handler and the replace manager, plus two strategy objects that share one listener; that
 * listener reloads the host config on every state change. encrypt rewrites a string using the
 * current host config. init must run before encrypt, which reads both fields it sets.
 */
package unnamed;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public class TncClient implements TncManager2 {

    private ConfigHandler hostManager;
    private TncReplaceManager replaceManager;
    private ActivityTimerStrategy httpRequest;
    private StrategyInitializer ipRequest;

    @Override
    public TncManager2 init(ITNCDepend dependInjection) {

        hostManager = new ConfigHandler(dependInjection);
        replaceManager = new TncReplaceManager();

        // The improved flag is ignored: a change in either direction triggers a reload.
        StateListener listener = new StateListener() {
            @Override
            public void onStateChanged(boolean improved) {
                if (hostManager != null) {
                    hostManager.reload();
                }
            }
        };


        httpRequest = new ActivityTimerStrategy(dependInjection);
        httpRequest.setListener(listener);

        ipRequest = new StrategyInitializer(dependInjection);
        ipRequest.setListener(listener);

        return this;
    }


    @Override
    public void onResponse(TNCRequest request, TNCResponse policy) {

    }

    @Override
    public void onError(TNCRequest request, Throwable error) {

    }

    @Override
    public String encrypt(String string) {
        return replaceManager.filterUrl(string, hostManager.getHostConfig());
    }
}
