/*
 * Works off an offset on a WheelView's total scroll over timer ticks. Each run moves by a tenth of
 * the remaining offset, at least one unit in its sign, and sends handler message 1000. When one
 * unit or less is left, or when ష() is false and a bound is reached, it calls ₰() and sends 3000
 * instead.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
	private int startY = 0;

    private final WheelView wheelView;
    private int remaining;
    private int step;
    
    public WheelScrollTask(WheelView wheelView, int startY) {
        this.wheelView = wheelView;
        this.startY = startY;
        // Marks the remaining offset as not yet taken from startY.
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            // first init
        	remaining = startY;
        }
        // extracting to avoid multiple reading
        int remaining = this.remaining;
        // Truncates toward zero: 57 gives 5, 7 gives 0 and then 1, -7 gives -1, so the offset runs
        // 57, 52, 47 and so on.
        step = (int) ((float) remaining * 0.1F);
        if (step == 0) {
            step = remaining < 0 ? -1 : 1;
        }

        // if no remaining
        if (Math.abs(remaining) <= 1) {
        	wheelView.₰();
        	wheelView.getHandler().sendEmptyMessage(3000);
        } else {
        	wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            if (!wheelView.ష()) {
                float itemHeight = wheelView.getItemHeight();
                // Example: item height 40, init position 2 and ten items give bounds -80 and 280;
                // a step reaching either one is undone.
                float minY = (-wheelView.getInitPosition()) * itemHeight;
                float maxY = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= minY || wheelView.getTotalScrollY() >= maxY) {
                	wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                	wheelView.₰();
                	wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            this.remaining -= step;
        }
    }
}
