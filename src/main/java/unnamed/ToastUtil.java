package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.dp.DPToastType;

/** Short toasts of the content screens, shown on the main thread. */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    /** The kind only matters to the host's own toast; here every kind shows the text. */
    public static void showWithType(Context context, String msg, DPToastType type) {
        show(context, msg);
    }
}
