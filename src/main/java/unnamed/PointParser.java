/*
 * Reads points, colors and floats from a streaming JSON reader. parsePoint dispatches on the next
 * token: a bare number pair, a bracketed array, or an object with x and y keys, and every point is
 * multiplied by scale. parsePointList walks an array of arrays. It opens each inner array itself
 * before parsePoint sees its first number, and closes it afterwards.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class PointParser {
  private static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

  /**
   * Consumes the whole array and ignores values after the first two, so [1, 2, 0] keeps only x = 1
   * and y = 2 before scaling.
   */
  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList();

    reader.beginArray();
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  /**
   * Channels arrive as fractions in 0..1 and are scaled to 0..255 by truncation; for example, 0.5
   * gives 127. Any further values, such as a fourth component, are skipped, and alpha is always
   * 255.
   */
  @ColorInt
  static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255f);
    int g = (int) (reader.nextDouble() * 255f);
    int b = (int) (reader.nextDouble() * 255f);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  /**
   * Accepts a plain number or an array whose first element is used, so [3, 9] yields 3; any other
   * token throws.
   */
  static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token type = reader.peek();
    switch (type) {
      case NUMBER:
        return (float) reader.nextDouble();
      case BEGIN_ARRAY:
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return value;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + type);
    }
  }

  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  /**
   * Keys other than x and y are skipped, and a missing key leaves that coordinate at 0.
   */
  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    float x = 0f;
    float y = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(POINT_KEYS)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF(x * scale, y * scale);
  }

  /**
   * Expects the caller to have opened the enclosing array and leaves its closing bracket for the
   * caller to consume, as parsePointList does.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    return new PointF(x * scale, y * scale);
  }
}
