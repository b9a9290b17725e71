/*
 * Polls for a device id on a delayed handler task. Each run first asks a shared status whether the
 * id is already handled and stops if it is. Otherwise it reads the id and stores it when it is
 * usable.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdCheckTask extends DelayedTask {

    /* package */ DeviceIdCheckTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        if (com.apm.insight.u100f.ሼ().ᴟ()) {
            com.apm.insight.l.u17ae.ದ("[DeviceIdTask] did is done, stop check.");
        } else {
            String did = com.apm.insight.u100f.ದ().ሼ();
            // An empty id or "0" counts as missing. Only then does the task reschedule itself
            // after the interval, so polling continues until a usable id is found.
            if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
                com.apm.insight.u100f.ሼ().₰(did);
                com.apm.insight.l.u17ae.ದ("[DeviceIdTask] did is " + did);
            } else {
                scheduleWithDelay(getInterval());
                com.apm.insight.l.u17ae.ದ("[DeviceIdTask] did is null, continue check.");
            }
        }
    }
}
