package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public class StrategyInitializer extends TncDependentTask {
    public StrategyInitializer(ITNCDepend dependency) {
        super(dependency);
        Handler handler = new Handler(Looper.getMainLooper()); // Creates a new Handler associated with the main Looper
        // notifyListener(false) runs later on the main thread, after construction finishes, never inside
        // the constructor itself.
        handler.post(new Runnable() {
            @Override
            public void run() {
                StrategyLogger.log("InitializeStrategy", "InitializeHandler", "strategy trigger ");
                notifyListener(false);
            }
        });
    }
}
