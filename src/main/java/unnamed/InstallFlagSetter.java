/*
 * A Runnable that marks the install as started by writing "_install_started_v2" into the
 * preferences for the given context. apply saves the change asynchronously and does not wait for
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/// Sets the install flag to `true`.
public final class InstallFlagSetter implements Runnable {
    public final Context context;

    public InstallFlagSetter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences prefs = SpManager.instance.getPreferences(context);
        prefs.edit().putBoolean("_install_started_v2", true).apply();
    }
}
