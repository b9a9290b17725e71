/*
 * Keeps one shared instance that sends app, device, region and module-version parameters to a
 * settings client, and passes fetched settings JSON on to registered listeners. scheduleInit waits
 * 3000 ms on the main thread, then initializes if a device id can be read or no log client exists.
 * Initializing creates the instance, builds and posts the parameters, and turns logging on. When
 * the fetcher notifies with type 0, the latest settings are stored in a static field and handed to
 * each listener under the class lock. addListener takes the same lock and replays the stored
 * settings, so a late listener still gets the current data.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pandora.common.env.Env;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video settings management
 * 视频设置管理
 */
public class VideoSettingManager implements NotifyListener {

    /**
     * Tag passed to Logger when logging settings updates.
     */
    private static String TAG = "TTVideoSettingManager";

    private SettingsFetcher settingsFetcher;
    private Context context;
    private SettingsClient client;
    private static VideoSettingManager instance;
    private static ArrayList<SettingsListener> listeners = new ArrayList<>();
    private static JSONObject settings = null;
    /**
     * Sync is turned off on the fetcher, and this instance is registered to receive its
     * notifications. If getting the fetcher throws JSONException, the trace is printed and
     * settingsFetcher stays unset.
     */
    private VideoSettingManager(Context context) {
        this.context = context;
        client = SettingsClient.getInstance(context);
        SettingsClient.setHost("vas-hl-x.snssdk.com");
        try {
            settingsFetcher = SettingsFetcher.getInstance(context);
            settingsFetcher.setSyncEnabled(false);
            settingsFetcher.setNotifyListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void setLogEnabled(boolean enabled) {
        if (instance != null) {
            // Debug is always set off, whatever the argument; only the log flag follows enabled.
            // Before getInstance has run, this does nothing.
            instance.client.setDebug(false);
            instance.client.setLogEnabled(enabled);
        }
    }

    // Turns "1.2.3" into 10203: each dotted part after the first adds two decimal digits
    private static int parseVersionCode(String ver) {
        if (ver == null || ver.isEmpty()) {
            return 0;
        }
        String[] vers = ver.split("\\.");
        // A string made only of dots, such as ".", splits into an empty array, so it gives 0.
        if (vers.length <= 0) {
            return 0;
        }
        int code = 0;
        for (int i = 0; i < vers.length; i ++) {
            if (i == 0) {
                // A part that is not a number makes parseInt throw; buildParams catches this and
                // skips that module.
                code = Integer.parseInt(vers[i]);
                continue;
            }
            code = code * 100 + Integer.parseInt(vers[i]);
        }
        return code;
    }

    /**
     * The instance must exist before buildParams runs, because buildParams returns early without
     * it.
     */
    private static void initialize(Context context) {
        VideoSettingManager.getInstance(context);
        buildParams();
        setLogEnabled(true);
    }

    private static void buildParams() {
        if (instance == null) {
            return;
        }
        Map<String, Object> exposeParams = new HashMap<>();
        // An app id that is not numeric throws NumberFormatException, and nothing here catches it.
        exposeParams.put("aid", Long.parseLong(Env.getAppID()));
        exposeParams.put("app_name", Env.getAppName());
        if (Env.getAppLogClient() != null) {
            String did = Env.getAppLogClient().ದ();
            if (!TextUtils.isEmpty(did)) {
                exposeParams.put("device_id", did);
            }
        }
        if (Env.getAppRegion() != null) {
            // Any region other than the two matched here leaves "region" out of the parameters.
            if (Env.getAppRegion().equals("china")) {
                exposeParams.put("region", "cn-north-1");
            } else if (Env.getAppRegion().equals("amercia")) {
                exposeParams.put("region", "us-east-1");
            }
        }
        // Report the version of every module whose class is present
        for (ModuleRegistry.ModuleInfo item : ModuleRegistry.MODULES) {
            try {
                // A missing class or a missing public VERSION_NAME field throws; the catch below
                // swallows it, and that module's key is left out.
                Class<?> cls = Class.forName(item.packageName + "." + item.className);
                Field version = cls.getField("VERSION_NAME");
                version.setAccessible(true);
                String ver = (String) version.get(null);
                if (!TextUtils.isEmpty(ver)) {
                    exposeParams.put(item.versionKey, parseVersionCode(ver));
                }
            } catch (Exception e) {

            }
        }
        instance.postParams(exposeParams);
    }

    public static void scheduleInit() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, 3000 ms after scheduleInit is called.
                initWhenDeviceReady(Env.getApplicationContext());
            }
        }, 3000);
    }

    // 注册监听器，如果当前有数据，则回调一次
    // Register the listener, if the current data is present, callback once
    public static void addListener(SettingsListener listener) {
        synchronized (VideoSettingManager.class) {
            // 如果当前有数据，则回调
            // If the current data is present, then callback
            if (VideoSettingManager.settings != null) {
                listener.onUpdated(VideoSettingManager.settings);
            }
            // The contains check keeps duplicates out of the list, but a repeat call still replays
            // the stored settings to that listener.
            if (VideoSettingManager.listeners != null && !VideoSettingManager.listeners.contains(listener)) {
                VideoSettingManager.listeners.add(listener);
            }
        }
    }
    private void postParams(Map<String, Object> params) {

        HashMap<String, Object> sitems = new HashMap<>();
        sitems.put(SettingsClient.PARAMS_KEY, params);
        client.updateParams(sitems);

    }


    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is ignored.
     */
    public static synchronized VideoSettingManager getInstance(Context context) {
        if (VideoSettingManager.instance == null) {
            VideoSettingManager.instance = new VideoSettingManager(context);
        }
        return VideoSettingManager.instance;
    }

    private static void initWhenDeviceReady(Context context) {
        // Without a log client no device id can be read, so initialization goes ahead and the
        // parameters carry no device_id.
        if (Env.getAppLogClient() == null) {
            initialize(context);
            return;
        }
        if (TextUtils.isEmpty(Env.getAppLogClient().ದ())) {
            // With no device id yet, a DeviceIdCallback is registered with the log client instead
            // of initializing now.
            Env.getAppLogClient().₰(new DeviceIdCallback() {

            });
        } else {
            initialize(context);
        }
    }
    @Override
    public void oNotify(int type) {
        // Only type 0 is handled; every other type is ignored.
        if (type != 0)
            return;
        synchronized (VideoSettingManager.class) {
            // The stored settings are replaced even by null, which stops addListener from
            // replaying older data.
            VideoSettingManager.settings = settingsFetcher.latestSettings;

            if (VideoSettingManager.settings == null) {
                return;
            }
            Logger.log(TAG, "settings update json:" + VideoSettingManager.settings.toString());
            if (VideoSettingManager.listeners == null) {
                return;
            }
            // Listeners are called while the class lock is held, so onUpdated should not add a new
            // listener, since changing the list during this loop throws
            // ConcurrentModificationException.
            for (SettingsListener listener : VideoSettingManager.listeners) {
                listener.onUpdated(VideoSettingManager.settings);
            }
        }
    }
}
