/*
 * Coordinates loading of a live-streaming plugin through a singleton that tracks load state and
 * tells waiting listeners the result. init registers for network changes and calls requestLive,
 * which answers at once when live is available, queues the listener while a loaded plugin is still
 * initialising, or else calls tryLoadPlugin. A normal load registers the singleton with the ad
 * SDK's manager; a 1000 result in onPluginListener runs loadPlugin, whose init callback sets
 * liveAvailable and fans out through onLiveInitResult. Failed loads are retried when the network
 * returns or on a later request, up to five attempts. On the e-commerce channel,
 * checkLiveRoomService sets availability instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.bytedance.pangle.Zeus;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.ad.AdManagerAdpater;
import com.bytedance.sdk.dp.ad.AdSdkAdapter;
import com.bytedance.sdk.dp.ad.IPluginListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.live.vod.TTLiveHelper;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LivePluginManager extends ConnectivityManager.NetworkCallback implements ILiveListener, IPluginListener {

    /**
     * The constructor is private, so this is the only instance, and the callbacks refer back to
     * it.
     */
    @NonNull
    public static final LivePluginManager instance = new LivePluginManager();
    /**
     * Created in init; onAvailable and onPluginListener post to it, so it must be set before any
     * of those callbacks arrives.
     */
    private Handler mainHandler;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext = InnerManager.getContext();
    /**
     * Cleared only when init finds no live config; after that, every requestLive fails at once.
     */
    private boolean liveChosen;
    /**
     * True after a 1000 result until the live init fails or a 1001 result arrives; while true,
     * requestLive only queues listeners.
     */
    private boolean pluginLoaded;
    private boolean liveAvailable;
    /**
     * True from the register call until loadPlugin or a 1001 result; blocks a second register
     * meanwhile.
     */
    private boolean pluginLoading;
    /**
     * Set only when a load is skipped for lack of network; onAvailable consumes it to retry once.
     */
    private boolean waitingForNetwork;
    private boolean pluginInstalled;
    private String entrance;
    private long loadStartTime;
    /**
     * Counts attempts that reached register and is never reset, so at most five registrations
     * happen over the object's life.
     */
    private int tryCount;
    /**
     * Held weakly and never removed after a notification, so a listener also hears later results.
     */
    private ArrayList<WeakReference<ILiveListener>> listeners;

    private LivePluginManager() {
        liveChosen = true;
        pluginLoaded = false;
        liveAvailable = false;
        pluginLoading = false;
        listeners = new ArrayList<>();
        waitingForNetwork = false;
        entrance = "";
        this.pluginInstalled = false;
    }

    /**
     * Reached only from the e-commerce branch of tryLoadPlugin; it records the start time and
     * reports, but starts no load.
     */
    private void reportLoadStart() {
        if (!NetworkUtils.isActive(appContext)) {
            LG.d("LiveService", "no network, failed");
            LiveSdkMonitor.INSTANCE.reportPluginLoadFailure(entrance, 1003, 0L);
        } else {
            loadStartTime = System.currentTimeMillis();
            LiveTracker.INSTANCE.reportStart(pluginInstalled, "3.7.0.1");
        }
    }

    private final void loadPlugin(ClassLoader classLoader, String version) {
        // Runs on the main handler after a 1000 result. pluginLoaded stays true unless the live
        // init fails, so a failed init lets the next requestLive load again.
        pluginLoading = false;
        LiveHolder.instance.initLive(appContext, new ILiveListener() {
            @Override
            public void onLiveInitResult(boolean live) {
                liveAvailable = live;
                if (!live) {
                    pluginLoaded = false;
                }
                instance.onLiveInitResult(live);
                if (DevInfo.sIsDebug) {
                    Toast.makeText(appContext, "直播插件已加载 版本号"
                            + Zeus.getPlugin("com.byted.live.lite").getVersion(), Toast.LENGTH_LONG).show();
                }
            }
        }, classLoader, version);
    }


    private void tryLoadPlugin() {
        // Branch order matters: an ongoing load, the network, the channel and the attempt limit
        // are all checked before a new register, and none of those paths raises tryCount.
        if (pluginLoading) {
            LG.d("LiveService", "live plugin is loading...just wait");
        } else if (!NetworkUtils.isActive(appContext)) {
            LG.d("LiveService", "no network, failed");
            onLiveInitResult(false);
            LiveSdkMonitor.INSTANCE.reportPluginLoadFailure(entrance, 1003, 0L);
            // Only this no-network branch arms the retry in onAvailable.
            waitingForNetwork = true;
        } else if (DevInfo.sLiveConfig.isECommerceChannel) {
            reportLoadStart();
        } else if (tryCount >= 5) {
            LG.d("LiveService", "live plugin try count exceed 5, give up...");
            onLiveInitResult(false);
            LiveSdkMonitor.INSTANCE.reportPluginLoadFailure(entrance, 1002, 0L);
            if (DevInfo.sIsDebug) {
                Toast.makeText(appContext, "重试次数过多，不加载插件", Toast.LENGTH_SHORT).show();
            }
        } else {
            AdManagerAdpater adManager = AdSdkAdapter.getAdManager();
            if (adManager == null) {
                instance.onLiveInitResult(false);
                // Listeners hear false before the exception reaches the caller of requestLive or
                // init.
                throw new RuntimeException("LiveService TTAdSdk is not init, please check.");
            } else {
                ++tryCount;
                pluginLoading = true;
                pluginLoaded = false;
                LG.d("LiveService", "live plugin try load, try count = " + tryCount);
                // Base for the load times reported on success or failure.
                loadStartTime = System.currentTimeMillis();
                LiveTracker.INSTANCE.reportStart(pluginInstalled, "3.7.0.1");
                adManager.register(instance);
            }
        }
    }

    private void checkLiveRoomService() {
        // A non-null live room service counts as live being available.
        boolean b = LivePluginHelper.getLiveRoomService() != null ? true : false;
        liveAvailable = b;
        instance.onLiveInitResult(b);
    }

    @NonNull
    @Override
    public Bundle config() {
        Bundle bundle = new Bundle();
        String read = PluginConfigReader.read(appContext, "ZEUS_PLUGIN_LIVE");
        // A missing config string leaves the bundle empty, and bad JSON is swallowed the same way.
        if (read != null) {
            try {
                JSONObject jSONObject = new JSONObject(read);
                bundle.putString("sdk_version", TextUtils.join(".", jSONObject.optString("apiVersionCode").split("(?!^)")));
                bundle.putString("plugin_version", "0.0.0.0");
                bundle.putString("app_id", ContentWidgetAdConfig.getInstance().getAppId());
                LG.d("LiveService", "bundle = " + bundle);
            } catch (JSONException ignored) {
            }
        }
        return bundle;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        LG.d("LiveService", "on network available");
        // Before API 26 no handler is given at registration, so the flag check and retry are
        // posted to the main thread here.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (LivePluginManager.this.waitingForNetwork) {
                    LG.d("LiveService", "retry load plugin when network available");
                    LivePluginManager.this.waitingForNetwork = false;
                    // Reuses the last saved entrance and passes no listener; listeners queued
                    // earlier are still in the list.
                    LivePluginManager.this.requestLive(null, LivePluginManager.this.entrance);
                }
            }
        });
    }

    @Override
    public void onLiveInitResult(boolean available) {
        for (WeakReference<ILiveListener> reference : this.listeners) {
            // Entries whose listener has been collected are skipped, not pruned.
            if (reference.get() != null) {
                reference.get().onLiveInitResult(available);
            }
        }

        // Only the e-commerce channel reports here; the normal path reports in onPluginListener.
        if (DevInfo.sLiveConfig.isECommerceChannel) {
            long loadTime = System.currentTimeMillis() - this.loadStartTime;
            if (available) {
                int version = Zeus.getPlugin("com.byted.live.lite").getVersion();
                LiveSdkMonitor.INSTANCE.reportPluginLoadSuccess(this.entrance, 0, loadTime, String.valueOf(version));
                LiveTracker.INSTANCE.reportResult(this.pluginInstalled, "3.7.0.1", 1, 0, String.valueOf(version), loadTime);
            } else {
                LiveSdkMonitor.INSTANCE.reportPluginLoadFailure(this.entrance, 1001, loadTime);
                LiveTracker.INSTANCE.reportResult(this.pluginInstalled, "3.7.0.1", 0, -1, "", loadTime);
            }
        }
    }

    // Codes: 1000 loaded, 1001 failed, 1 still loading
    @Override
    public void onPluginListener(int error, @Nullable final ClassLoader classLoader, @Nullable Resources resources, @Nullable final Bundle bundle) {
        // A 1000 with a null classLoader matches no branch and is ignored, as is any code other
        // than 1000, 1001 and 1.
        if (error == 1000 && classLoader != null) {
            LG.d("LiveService", "plugin load success");
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Makes a repeated success a no-op, so loadPlugin runs once per load.
                    if (LivePluginManager.this.pluginLoaded) {
                        return;
                    }
                    LivePluginManager.this.pluginLoaded = true;
                    long loadTime = System.currentTimeMillis() - LivePluginManager.this.loadStartTime;
                    int version = Zeus.getPlugin("com.byted.live.lite").getVersion();
                    LiveSdkMonitor.INSTANCE.reportPluginLoadSuccess(LivePluginManager.this.entrance, LivePluginManager.this.tryCount, loadTime, String.valueOf(version));
                    LiveTracker.INSTANCE.reportResult(LivePluginManager.this.pluginInstalled, "3.7.0.1", 1, 0, String.valueOf(version), loadTime);
                    LivePluginManager.instance.loadPlugin(classLoader, String.valueOf(version));
                }
            });
        } else if (error == 1001) {
            LG.e("LiveService", "plugin load failed");
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The tracker gets the plugin's own code, or -1 when the bundle or key is
                    // missing, while the monitor always gets 1001.
                    int code = bundle != null ? bundle.getInt("code", -1) : -1;

                    long loadTime = System.currentTimeMillis() - LivePluginManager.this.loadStartTime;
                    LiveSdkMonitor.INSTANCE.reportPluginLoadFailure(LivePluginManager.this.entrance, 1001, loadTime);
                    LiveTracker.INSTANCE.reportResult(LivePluginManager.this.pluginInstalled, "3.7.0.1", 0, code, "", loadTime);
                    // Clearing both flags lets the next requestLive try again, within the
                    // five-attempt limit.
                    LivePluginManager.this.pluginLoading = false;
                    LivePluginManager.this.pluginLoaded = false;
                    LivePluginManager.this.onLiveInitResult(false);
                    if (DevInfo.sIsDebug) {
                        Toast.makeText(LivePluginManager.appContext, "直播插件加载失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if (error == 1) {
            LG.d("LiveService", "plugin is loading...");
        }
    }

    public final void enterLiveRoom() {
        // When live is not yet available this only starts loading; it does not enter the room once
        // loading finishes.
        if (this.liveAvailable) {
            TTLiveHelper.enterRoomWithDraw();
        } else {
            this.requestLive(null, "entrance");
        }
    }

    public void init(@NonNull Context context) {
        if (DevInfo.sLiveConfig != null) {
            SdkVersionChecker.checkVersion();
            appContext = context;
            mainHandler = new Handler(context.getMainLooper());
            NetworkRequest build = new NetworkRequest.Builder().build();
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // The handler overload exists from API 26; earlier versions deliver callbacks on a
                // system thread, and onAvailable deals with that by posting.
                if (Build.VERSION.SDK_INT >= 26) {
                    connectivity.registerNetworkCallback(build, this, mainHandler);
                } else {
                    connectivity.registerNetworkCallback(build, this);
                }
            }
            LG.d("LiveService", "init live");
            this.pluginInstalled = Zeus.isPluginInstalled("com.byted.live.lite");
            if (this.pluginInstalled) {
                LG.d("LiveService", "zeus already installed plugin");
                LiveSdkMonitor.INSTANCE.reportPluginAvailability(true);
            } else {
                LiveSdkMonitor.INSTANCE.reportPluginAvailability(false);
            }
            this.requestLive(null, "init");
            // On this channel tryLoadPlugin only reports a start, and availability is set when
            // LivePluginHelper's init listener calls checkLiveRoomService.
            if (DevInfo.sLiveConfig.isECommerceChannel) {
                LivePluginHelper.addInitListener(() -> checkLiveRoomService());
            }
        } else {
            this.liveChosen = false;
            LG.d("LiveService", "developer did not choose live! What a pity...");
        }
    }

    @NonNull
    @Override
    public String packageName() {
        return "com.byted.live.lite";
    }

    public boolean isLiveAvailable() {
        return this.liveAvailable;
    }

    public void setPluginLoadable(boolean personalRecommend) {
        // Only forwards the flag to LiveHolder and changes no load state here.
        LiveHolder.instance.setPersonalRecommend(personalRecommend);
    }

    public final void requestLive(@Nullable ILiveListener listener, @NonNull String entrance) {
        if (!this.liveChosen) {
            LG.e("LiveService", "developer did not choose live!");
            if (listener != null) {
                listener.onLiveInitResult(false);
            }

        } else {
            // Stored even when live is already available; later reports and network retries use
            // it.
            this.entrance = entrance;
            LG.d("LiveService", "prepare live sdk");
            if (this.liveAvailable) {
                LG.d("LiveService", "live already available");
                if (listener != null) {
                    listener.onLiveInitResult(true);
                }

            } else if (this.pluginLoaded) {
                LG.d("LiveService", "live plugin already loaded, wait for inited");
                if (listener != null) {
                    this.listeners.add(new WeakReference<>(listener));
                }

            } else {
                if (listener != null) {
                    this.listeners.add(new WeakReference<>(listener));
                }

                this.tryLoadPlugin();
            }
        }
    }
}
