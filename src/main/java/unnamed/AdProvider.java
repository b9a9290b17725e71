/*
 * Contract for an ad that builds its view, shows, reports its state and dismisses.
 */
package unnamed;

import android.content.Context;

public interface AdProvider {
    void show();

    ViewController createView(Context context);

    boolean isLoaded();

    boolean isClosed();

    boolean isReady();

    void dismiss();
}
