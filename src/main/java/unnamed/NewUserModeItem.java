/*
 * Item whose parse step runs a new-user-mode check on the stored context and always reports
 * success.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

public class NewUserModeItem extends JsonFlagParser {
    public Context context;

    public NewUserModeItem(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean parse(JSONObject json) {
        // The JSON argument is not read; only the check on the context runs.
        NewUserModeHelper.check(context);

        if (ErrorReporter.debug) {
            ErrorReporter.log("new user mode = " + false, null);
        }
        return true;
    }
}
