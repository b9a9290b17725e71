package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements ValueParser<PointF> {
  /**
   * The parser holds no state, so one shared instance serves all callers and delegates to
   * PointParser.
   */
  public static final PointFParser2 instance = new PointFParser2();

  private PointFParser2() {
  }

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return PointParser.parsePoint(reader, scale);
  }
}
