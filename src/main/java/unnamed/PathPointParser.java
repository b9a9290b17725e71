/*
 * Singleton value parser that reads a PointF by delegating to PointParser.parsePoint with the
 * given scale.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PathPointParser implements ValueParser<PointF> {
  public static final PathPointParser instance = new PathPointParser();

  /**
   * The private constructor keeps the shared instance the only one.
   */
  private PathPointParser() {
  }

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return PointParser.parsePoint(reader, scale);
  }
}
