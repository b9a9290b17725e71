/*
 * Receives a permission request's outcome: overall success plus the granted and denied permission
 * lists.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionResultListener {

    void onResult(boolean success, @NonNull List<String> granted, @NonNull List<String> deny);

}
