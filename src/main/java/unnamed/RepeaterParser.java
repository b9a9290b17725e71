/*
 * Reads one Lottie repeater object from JSON into a Repeater, matching each key against NAMES and
 * parsing its value with the matching Lottie parser. Unknown keys are skipped, and fields that
 * never appear stay null or false.
 */
package unnamed;

import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

class RepeaterParser {

  /**
   * The position of each key is its case number in the switch below, so reordering this list
   * changes which field a value goes into.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm", "c", "o", "tr", "hd");

  static Repeater parseRepeater(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue copies = null;
    com.airbnb.lottie.model.animatable.AnimatableFloatValue offset = null;
    com.airbnb.lottie.model.animatable.AnimatableTransform transform = null;
    boolean hd = false;

    // Loops over the names of an object the caller has already opened; it neither begins nor ends
    // the object.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          copies = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          transform = com.airbnb.lottie.parser.AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
          hd = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new Repeater(name,  copies, offset, transform, hd);
  }
}
