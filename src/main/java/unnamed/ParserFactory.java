package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

/**
 * Applies a trim path content to a path.
 */
final class ParserFactory {

  private ParserFactory() {
  }

  /**
   * Trims the path by the content's current start and end (percent) and offset (degrees); a
   * missing or hidden trim leaves the path as it is.
   */
  static void applyTrimPath(Path path, TrimPathContent trimPath) {
    if (trimPath == null || trimPath.isHidden()) {
      return;
    }
    float start = trimPath.getStart().getValue();
    float end = trimPath.getEnd().getValue();
    float offset = trimPath.getOffset().getValue();
    Utils.applyTrimPathIfNeeded(path, start / 100f, end / 100f, offset / 360f);
  }
}
