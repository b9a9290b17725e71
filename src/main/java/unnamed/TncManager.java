/*
 * Process-wide singleton that registers this app's dependency callbacks with AdTNCSdk. The
 * dependency supplies the config server hosts, the context from InnerManager, a device id from
 * u13ef.ష, and a fixed app id and version code. It also passes the DevInfo debug flag, marks
 * itself an SDK and declares no multi-process support.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.adtnc.AdTNCSdk;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

public class TncManager {
    /**
     * Volatile, so a thread that sees the field non-null in the unlocked check also sees a fully
     * constructed instance.
     */
    private volatile static TncManager instance = null;

    private TncManager() {
    }

    public static TncManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from both constructing one.
        if (instance == null) {
            synchronized (TncManager.class) {
                if (instance == null) {
                    instance = new TncManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        // A new anonymous dependency is built on each init call. getContext, did and debug are
        // evaluated whenever the SDK calls them, not once at init.
        AdTNCSdk.getInstance().init(new ITNCDepend() {
            @Override
            public String[] getConfigServers() {
                return new String[]{"dm.toutiao.com", "dm-hl.toutiao.com", "dm-lq.toutiao.com"};
            }

            @Override
            public Context getContext() {
                return InnerManager.getContext();
            }

            @Override
            public String did() {
                return com.bytedance.sdk.dp.utils.u13ef.ష();
            }

            @Override
            public String aid() {
                return "YOUR_APP_ID";
            }

            @Override
            public int versionCode() {
                return 3701;
            }

            @Override
            public boolean debug() {
                return DevInfo.sIsDebug;
            }

            @Override
            public boolean isSdk() {
                return true;
            }

            @Override
            public boolean isSupportMultiProcess() {
                return false;
            }
        });
    }
}
