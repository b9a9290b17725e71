/*
 * Reads one shape from JSON into ShapeData: the closed flag and the vertex, in-tangent and
 * out-tangent lists. It then joins consecutive vertices with cubic curves whose control points are
 * the tangents made absolute. One shared instance serves all callers, since the parser keeps no
 * state between calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<com.airbnb.lottie.model.content.ShapeData> {

  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  private static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  private ShapeDataParser() {
  }

  @Override
  public com.airbnb.lottie.model.content.ShapeData parse(JsonReader reader, float scale) throws IOException {

    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      // The shape data may be wrapped in an array.
      reader.beginArray();
    }

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    boolean closed = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointParser.parsePointList(reader, scale);
          break;
        case 2:
          inTangents = PointParser.parsePointList(reader, scale);
          break;
        case 3:
          outTangents = PointParser.parsePointList(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Consumes the closing bracket that matches the optional opening one, leaving the reader
    // balanced.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required, and a missing one throws. "c" may be absent, in which
    // case the shape is open.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list yields an open shape at the origin with no curves.
    if (pointsArray.isEmpty()) {
      return new com.airbnb.lottie.model.content.ShapeData(new PointF(), false, Collections.emptyList());
    }
    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    List<com.airbnb.lottie.model.CubicCurveData> pathPoints = new ArrayList<>(length);
    // Each curve runs from vertex i-1 to vertex i. It uses the out tangent of i-1 and the in
    // tangent of i, each added to its own vertex. The tangent lists must be at least as long as
    // the vertex list. For 3 vertices this loop builds 2 curves.
    for (int i = 1; i < length; i++) {
      PointF point = pointsArray.get(i);
      PointF prevPoint = pointsArray.get(i - 1);
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF shapeCp1 = com.airbnb.lottie.utils.MiscUtils.addPoints(prevPoint, cp1);
      PointF shapeCp2 = com.airbnb.lottie.utils.MiscUtils.addPoints(point, cp2);
      pathPoints.add(new com.airbnb.lottie.model.CubicCurveData(shapeCp1, shapeCp2, point));
    }
    // A closed shape gets one more curve, from the last vertex back to the first, so 3 vertices
    // give 3 curves.
    if (closed) {
      PointF point = pointsArray.get(0);
      PointF prevPoint = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF shapeCp1 = com.airbnb.lottie.utils.MiscUtils.addPoints(prevPoint, cp1);
      PointF shapeCp2 = com.airbnb.lottie.utils.MiscUtils.addPoints(point, cp2);
      pathPoints.add(new com.airbnb.lottie.model.CubicCurveData(shapeCp1, shapeCp2, point));
    }
    return new com.airbnb.lottie.model.content.ShapeData(vertex, closed, pathPoints);
  }
}
