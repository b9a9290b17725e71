package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Pays an order string through Alipay off the main thread and tells the listener on it how it ended. */
public class AliPayHelper {

    private final Activity activity;
    private final PayResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Activity activity, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(String payInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            handler.post(() -> onResult(result));
        }).start();
    }

    private void onResult(Map<String, String> result) {
        String status = String.valueOf(result.get("resultStatus"));
        int code = status.matches("\\d+") ? Integer.parseInt(status) : -1;
        switch (status) {
            case "9000":
                listener.onPaySuccess(result.get("result"), code);
                break;
            case "8000":
            case "6004":
                listener.onPayWarning("支付结果确认中", code);
                break;
            case "6001":
                listener.onPayWarning("支付已取消", code);
                break;
            default:
                listener.onPayError("支付失败", code);
        }
    }
}
