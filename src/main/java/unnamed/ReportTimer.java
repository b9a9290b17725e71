/*
 * schedule2 posts reportTask on NpthThreadHolder after 100 ms. The task removes itself from the
 * default thread's callbacks and posts a ReportTimer with delay 0 and interval 30000 ms. Each run
 * gathers a map through u100f and passes it to ReportManager.report, catching every Throwable so
 * neither step throws out of run. If gathering fails, the map is sent as null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class ReportTimer extends DelayedTask {

    public ReportTimer(Handler realHandler, long delay, long interval, Context context) {
        super(realHandler, delay, interval);
    }

    private static Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            NpthThreadHolder.getInstance().getDefaultThread().removeCallbacks(this);
            NpthThreadHolder.getInstance().postTask(new ReportTimer(NpthThreadHolder.getInstance().getDefaultThread(), 0L, 30000L, com.apm.insight.u100f.ష()));
        }
    };

    public static void schedule2() {
        NpthThreadHolder.getInstance().postDelayed(reportTask, 100L);
    }

    @Override
    public void run() {

        Map<String, Object> penInfo = null;
        try {
            penInfo = com.apm.insight.u100f.ದ().Ꮿ();
        } catch (Throwable ignore) {
        }
        try {
            ReportManager.getInstance().report(penInfo, com.apm.insight.entity.u20b0.ᛱ());
        } catch (Throwable ignore) {
        }

    }
}
