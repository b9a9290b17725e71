package unnamed;

import android.graphics.Matrix;

import java.util.List;

/**
 * A path node made of other path nodes, placed by its own matrix.
 */
interface GroupContent extends PathProvider {
  List<PathProvider> getContents();

  Matrix getMatrix();
}
