/*
 * Reads one polystar shape object from a Lottie JSON stream into a PolystarShape. It loops over
 * the object's keys and maps each known key to a local through the NAMES option table. Animatable
 * values are parsed with the composition as context, and any unknown key is skipped along with its
 * value. A key absent from the JSON leaves its value null, and hidden false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  /**
   * selectName returns the position of the matching key in this list, and the switch cases below
   * depend on that position, so reordering entries means renumbering the cases.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  static PolystarShape parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue points = null;
    com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue rotation = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue innerRadius = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue outerRadius = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue innerRoundedness = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Both radii use the two-argument parseFloat, while point count, rotation and both
          // roundness values pass false as a third argument.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          // Names outside NAMES fall here; skipping both the name and its whole value leaves the
          // reader at the next key for hasNext.
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes the inner radius and roundness before the outer ones, the reverse of
    // the key order handled above.
    return new PolystarShape(
        name,
        type,
        points,
        position,
        rotation,
        innerRadius,
        outerRadius,
        innerRoundedness,
        outerRoundedness,
        hidden);
  }
}
