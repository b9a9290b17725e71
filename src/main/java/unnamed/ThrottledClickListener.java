/*
 * Forwards a click to onThrottledClick only when more than intervalMillis ms have passed since the
 * last forwarded click.
 */
package unnamed;

import android.view.View;

//将原有点击事件封装，并设置时间间隔，避免造成快速点击等问题
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private int intervalMillis = 1000;//默认1s有效点击间隔

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks leave lastClickTime unchanged: after a click forwarded at 5000, one at
        // 6000 is dropped and one at 6001 passes.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime;
            onThrottledClick(view);
        }
    }

    /**
     * 节流后的点击事件
     *
     * @param view 被点击的View
     */
    public abstract void onThrottledClick(View view);
}
