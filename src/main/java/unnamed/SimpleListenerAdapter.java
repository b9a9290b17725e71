/*
 * Holds a ListenerInterface and gives empty defaults for four event methods, so a subclass
 * overrides only those it needs.
 */
package unnamed;

public class SimpleListenerAdapter {

    private ListenerInterface listener;

    public ListenerInterface getListener() {
        return listener;
    }

    public void setListener(ListenerInterface listener) {
        this.listener = listener;
    }

    public void onMessage(String msg) {

    }

    public void onWarning(String warning) {

    }

    public void onStateChanged(boolean success) {

    }

    public void onError(int state) {

    }
}
