/*
 * Reads one trim-path shape from a Lottie JSON stream into a ShapeTrimPath by consuming the
 * remaining keys of the object the reader is positioned in.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {
  /**
   * The order here matters: selectName returns a key's position in this list, so s, e, o, nm, m
   * and hd map to cases 0 through 5.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "s", "e", "o", "nm", "m", "hd");

  static ShapeTrimPath parse(
      JsonReader reader, LottieComposition compositionPackageIntege) throws IOException {
    String name = null;
    ShapeTrimPath.Type Type = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue start = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue end = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // Unknown keys are skipped. Keys that never appear leave start, end, offset, name and type
      // null and hidden false, and a repeated key keeps its last value.
      switch (reader.selectName(NAMES)) {
        case 0:
          start = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, compositionPackageIntege, false);
          break;
        case 1:
          end = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, compositionPackageIntege, false);
          break;
        case 2:
          offset = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, compositionPackageIntege, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          Type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeTrimPath(name, Type, start, end, offset, hidden);
  }
}
