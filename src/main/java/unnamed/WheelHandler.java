/*
 * Runs WheelView actions on the looper of the thread that built the handler, chosen by message
 * code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {

    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Code 1000 redraws the view, 2000 passes ACTION.FLING to ᶠ, and 3000 calls Ặ; any other
        // code is ignored.
        switch (msg.what) {
            case 1000: {
                wheelView.invalidate();
                break;
            }
            case 2000: {
                wheelView.ᶠ(WheelView.ACTION.FLING);
                break;
            }
            case 3000: {
                wheelView.Ặ();
                break;
            }
        }
    }
}
