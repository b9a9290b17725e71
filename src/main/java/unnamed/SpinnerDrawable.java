/*
 * Draws a spinner of twelve capsule-shaped spokes with increasing alpha, turned by a looping
 * ValueAnimator in 30-degree steps. Each animator update snaps the rotation and invalidates the
 * drawable. The spoke path is rebuilt only when the bounds size changes. start attaches the
 * drawable as update listener and stop detaches it, so both must be paired.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * Spinner drawable
 */
public class SpinnerDrawable extends PlaceholderDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int width = 0;
    protected int height = 0;
    protected int rotation = 0;
    protected Path path = new Path();

    public SpinnerDrawable() {
        super();

        // Animates from 30 to 3600 over 10 s, which is ten turns or one per second; a null
        // interpolator makes it linear and a repeat count of -1 loops forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * @see android.graphics.drawable.Drawable#draw(Canvas)
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        int w = bounds.width();
        int h = bounds.height();

        // The radius is one twenty-second of the width, at least 1; at w = 110 the radius is 5 and
        // the spoke spans x = 85 to 110 at mid-height.
        float radius = Math.max(1.f, (float) w / 22.f);

        // The path is cached by size; width and height start at 0, so the first draw with
        // non-empty bounds builds it.
        if (width != w || height != h) {
            path.reset();

            // Circle
            path.addCircle((float) w - radius, (float) h / 2.f, radius, Path.Direction.CW);

            // Line
            path.addRect(
                    (float) w - 5.f * radius,
                    (float) h / 2.f - radius,
                    (float) w - radius,
                    (float) h / 2.f + radius,
                    Path.Direction.CW
            );

            // Circle
            path.addCircle(w - 5.f * radius, (float) h / 2.f, radius, Path.Direction.CW);

            width = w;
            height = h;
        }

        canvas.save();

        // The rotations in the loop add to this one, so spoke i is drawn at rotation + 30 * (i +
        // 1) degrees.
        canvas.rotate((float) rotation, (float) w / 2.f, (float) h / 2.f);

        // Twelve spokes, 30° apart. Alpha steps by 17 per spoke, starting at 85, capped at 255.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(Math.min(255, 17 * (5 + i)));
            canvas.rotate(30.f, (float) w / 2.f, (float) h / 2.f);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    /**
     * @see Animatable#isRunning()
     */
    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snaps to multiples of 30 so the spinner jumps one spoke at a time; an animated value of
        // 95 becomes 90.
        rotation = ((Integer) animation.getAnimatedValue() / 30) * 30;

        invalidateSelf();
    }

    /**
     * @see Animatable#start()
     */
    @Override
    public void start() {
        // Adding the listener only when not running keeps repeated start calls from registering it
        // twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);

            animator.start();
        }
    }

    /**
     * @see Animatable#stop()
     */
    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing every listener means a later start must add this one again, which it does.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();

            animator.cancel();
        }
    }
}
