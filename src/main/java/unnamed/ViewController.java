/*
 * Contract for a view component: its View, a listener, message and error display, and visibility.
 */
package unnamed;

import android.view.View;

public interface ViewController {

    View getView();

    void setListener(Listener listener);

    interface Listener {
    }

    void showMessage(String msg);

    void showError(String msg);

    boolean isVisible();
}
