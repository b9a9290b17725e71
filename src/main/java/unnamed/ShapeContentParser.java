package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads the "ef" array of shape items and keeps the path from the last item that yields one.
 */
class ShapeContentParser {
  private static final JsonReader.uca6 EF_NAMES = JsonReader.uca6.ದ(
      "ef"
  );

  private static final JsonReader.uca6 SHAPE_NAMES = JsonReader.uca6.ದ(
      "ty",
      "v"
  );

  /**
   * Will return null if the shape content couldn't be found.
   */
  @Nullable
  static com.airbnb.lottie.model.content.uca6 parse(
      JsonReader reader, com.airbnb.lottie.u13ef composition) throws IOException {
    com.airbnb.lottie.model.content.uca6 path = null;

    while (reader.ဏ()) {
      switch (reader.ᨰ(EF_NAMES)) {
        case 0:
          reader.ᰐ();
          while (reader.ဏ()) {
            com.airbnb.lottie.model.content.uca6 maybePath = parseShapeItem(reader, composition);
            // An item that yields no path leaves any earlier path in place.
            if (maybePath != null) {
              path = maybePath;
            }
          }
          reader.ᜡ();
          break;
        default:
          // Any key other than "ef" is not parsed.
          reader.ᄘ();
          reader.ᒔ();
      }
    }
    return path;
  }

  @Nullable
  private static com.airbnb.lottie.model.content.uca6 parseShapeItem(
      JsonReader reader, com.airbnb.lottie.u13ef composition) throws IOException {
    com.airbnb.lottie.model.content.uca6 path = null;

    reader.ሼ();

    // This turns true only after a "ty" of 0, so a "v" that comes before "ty" in the same item is
    // not parsed.
    boolean inEf = false;
    while (reader.ဏ()) {
      switch (reader.ᨰ(SHAPE_NAMES)) {
        case 0:
          // only type 0 items carry a value to parse
          inEf = reader.क() == 0;
          break;
        case 1:
          if (inEf) {
            // Each "v" after a type 0 builds a new path and replaces the previous one.
            path = new com.airbnb.lottie.model.content.uca6(GradientParserHelper.parse(reader, composition));
          } else {
            reader.ᒔ();
          }
          break;
        default:
          reader.ᄘ();
          reader.ᒔ();
      }
    }
    reader.ᛱ();
    return path;
  }
}
