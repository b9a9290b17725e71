package unnamed;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * Key-path matching for the project's own content nodes.
 */
final class MathUtils {

  private MathUtils() {
  }

  /**
   * Adds the node to the accumulator when the key path fully resolves to its name at this depth.
   */
  static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath, ModelMarker content) {
    if (keyPath.fullyResolvesTo(content.getName(), depth)) {
      currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
      accumulator.add(currentPartialKeyPath.resolve(content));
    }
  }
}
