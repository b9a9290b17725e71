/*
 * Supplies a text label that is resolved with a Context.
 */
package unnamed;

import android.content.Context;

public interface LabelProvider {
    String getLabel(Context context);
}
