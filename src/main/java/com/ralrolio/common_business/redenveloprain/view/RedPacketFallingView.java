package com.ralrolio.common_business.redenveloprain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The red-envelope rain: packets fall from the top while the round runs, and a tap on one takes
 * it off and tells the listener where it was. The round starts when the click listener is set and
 * ends with {@link #stopFalling()}. In more-buy mode every eighth packet is a cash packet.
 */
public class RedPacketFallingView extends View {

    public interface OnRedPacketClickListener {
        /** A cash packet was tapped; x/y are the packet's centre. */
        void onCashPacketClick(int centerX, int centerY, boolean moreBuy);

        /** A red packet was tapped; x/y are the packet's centre. */
        void onRedPacketClick(FallingItem itemView, int centerX, int centerY);
    }

    /** One falling packet. */
    public static class FallingItem {
        final RectF rect = new RectF();
        final float speed;
        final boolean cash;

        FallingItem(float left, float top, float size, float speed, boolean cash) {
            rect.set(left, top, left + size, top + size * 1.25f);
            this.speed = speed;
            this.cash = cash;
        }

        /** Left edge of the packet in the view. */
        public int positionX() {
            return (int) rect.left;
        }

        /** Top edge of the packet in the view. */
        public int positionY() {
            return (int) rect.top;
        }
    }

    private static final long SPAWN_INTERVAL = 400L;
    private static final int CASH_EVERY = 8;

    private final List<FallingItem> items = new ArrayList<>();
    private final Random random = new Random();
    private final Paint packetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float packetSize;
    private OnRedPacketClickListener listener;
    private boolean moreBuy;
    private boolean falling;
    private long lastFrame;
    private long lastSpawn;
    private int spawned;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!falling) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            long elapsed = lastFrame == 0 ? 16 : now - lastFrame;
            lastFrame = now;
            if (now - lastSpawn >= SPAWN_INTERVAL && getWidth() > packetSize) {
                lastSpawn = now;
                spawned++;
                float left = random.nextFloat() * (getWidth() - packetSize);
                float speed = packetSize * (0.004f + random.nextFloat() * 0.003f);
                items.add(new FallingItem(left, -packetSize * 1.25f, packetSize, speed, moreBuy && spawned % CASH_EVERY == 0));
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                FallingItem item = items.get(i);
                item.rect.offset(0, item.speed * elapsed);
                if (item.rect.top > getHeight()) {
                    items.remove(i);
                }
            }
            invalidate();
            postOnAnimation(this);
        }
    };

    public RedPacketFallingView(Context context) {
        this(context, null);
    }

    public RedPacketFallingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        packetSize = 56 * getResources().getDisplayMetrics().density;
        sealPaint.setColor(Color.parseColor("#FFD54F"));
    }

    public void setMoreBuyMode(boolean moreBuy) {
        this.moreBuy = moreBuy;
    }

    /** Sets the listener and starts the round. */
    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
        if (!falling) {
            falling = true;
            lastFrame = 0;
            spawned = 0;
            removeCallbacks(frame);
            postOnAnimation(frame);
        }
    }

    /** Ends the round: no more packets fall and taps are ignored. */
    public void stopFalling() {
        falling = false;
        removeCallbacks(frame);
        items.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().heightPixels : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (FallingItem item : items) {
            packetPaint.setColor(item.cash ? Color.parseColor("#FFB300") : Color.parseColor("#E53935"));
            float corner = packetSize / 8;
            canvas.drawRoundRect(item.rect, corner, corner, packetPaint);
            canvas.drawCircle(item.rect.centerX(), item.rect.top + item.rect.height() * 0.4f, packetSize / 6, sealPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!falling || event.getAction() != MotionEvent.ACTION_DOWN) {
            return falling;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            FallingItem item = items.get(i);
            if (item.rect.contains(event.getX(), event.getY())) {
                items.remove(i);
                invalidate();
                performClick();
                if (listener != null) {
                    int centerX = (int) item.rect.centerX();
                    int centerY = (int) item.rect.centerY();
                    if (item.cash) {
                        listener.onCashPacketClick(centerX, centerY, moreBuy);
                    } else {
                        listener.onRedPacketClick(item, centerX, centerY);
                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFalling();
        super.onDetachedFromWindow();
    }
}
