/*
 * Node type that also exposes an android.graphics.Path through getPath.
 */
package unnamed;

import android.graphics.Path;

interface PathProvider extends NamedNode {
    Path getPath();
}
