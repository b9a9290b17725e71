package unnamed;

import android.content.Context;

/** New-user mode is a testing switch of the analytics SDK; this app never turns it on. */
public class NewUserModeHelper {

    public static boolean check(Context context) {
        return false;
    }
}
