/*
 * Reads a Lottie JSON object, looks for an "ef" array and returns a BlurEffect built from one of
 * its entries, or null. The outer parse skips every other key and passes each array element to
 * parseShapeItem, which reads the "ty" and "v" keys of one object. When several elements yield an
 * effect, the last one is kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {
  private static final JsonReader.Options EF_NAMES = JsonReader.Options.of(
      "ef"
  );

  private static final JsonReader.Options SHAPE_NAMES = JsonReader.Options.of(
      "ty",
      "v"
  );

  /**
   * Will return null if the shape content couldn't be found.
   */
  @Nullable
  static com.airbnb.lottie.model.content.BlurEffect parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    com.airbnb.lottie.model.content.BlurEffect path = null;

    while (reader.hasNext()) {
      // selectName returns the index in EF_NAMES, so 0 means "ef". An unmatched key gives -1 and
      // falls to default, where skipName and skipValue discard the key and its value.
      switch (reader.selectName(EF_NAMES)) {
        case 0:
          reader.beginArray();
          while (reader.hasNext()) {
            com.airbnb.lottie.model.content.BlurEffect maybePath = parseShapeItem(reader, composition);
            if (maybePath != null) {
              path = maybePath;
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return path;
  }

  @Nullable
  private static com.airbnb.lottie.model.content.BlurEffect parseShapeItem(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    com.airbnb.lottie.model.content.BlurEffect path = null;

    reader.beginObject();

    // inEf reflects the last "ty" read, so key order matters: "v" is parsed only if a "ty" of 0
    // comes before it. For example, {"v":…,"ty":0} yields null because v is skipped before the
    // type is known.
    boolean inEf = false;
    while (reader.hasNext()) {
      switch (reader.selectName(SHAPE_NAMES)) {
        case 0:
          // only type 0 items carry a value to parse
          inEf = reader.nextInt() == 0;
          break;
        case 1:
          if (inEf) {
            // AnimatableValueParser.parseFloat reads v as an animatable float, which becomes the
            // BlurEffect's value.
            path = new com.airbnb.lottie.model.content.BlurEffect(com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition));
          } else {
            reader.skipValue();
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // endObject consumes the closing brace so that the outer loop can read the next array element.
    reader.endObject();
    return path;
  }
}
