package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window a view sits in for the soft keyboard: shown when the visible part of the window shrinks by
 * more than a quarter of the screen, hidden when it grows back.
 */
public class KeyboardObserver {
    /** Hears the keyboard come and go (height in px). */
    public interface Listener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private final View view;
    private Listener listener;
    private boolean shown;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardObserver(View view) {
        this.view = view;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (layoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (listener == null) {
            return;
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                view.getWindowVisibleDisplayFrame(visible);
                int screen = view.getRootView().getHeight();
                int keyboard = screen - visible.bottom;
                boolean nowShown = keyboard > screen / 4;
                if (nowShown == shown || KeyboardObserver.this.listener == null) {
                    return;
                }
                shown = nowShown;
                if (nowShown) {
                    KeyboardObserver.this.listener.onKeyboardShown(keyboard);
                } else {
                    KeyboardObserver.this.listener.onKeyboardHidden();
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
