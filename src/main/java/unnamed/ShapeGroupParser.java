package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser {

  /**
   * Key order sets the switch cases below: 0 is "nm", 1 is "hd", 2 is "it".
   */
  private static final JsonReader.uca6 names = JsonReader.uca6.ದ("nm", "hd", "it");

  static com.airbnb.lottie.model.content.u16f1 parse(JsonReader reader, com.airbnb.lottie.u13ef composition)
      throws IOException {
    List<com.airbnb.lottie.model.content.u1d1f> items = new ArrayList<>();
    String name = null;
    boolean hidden = false;

    // If a key is absent, its default stays: name null, hidden false, items empty.
    while (reader.ဏ()) {
      switch (reader.ᨰ(names)) {
        case 0:
          name = reader.ᶠ();
          break;
        case 1:
          hidden = reader.Ặ();
          break;
        case 2:
          reader.ᰐ();
          while (reader.ဏ()) {
            // Each element of "it" goes through ShapeContentParser2. Null results are left out of
            // the group.
            com.airbnb.lottie.model.content.u1d1f newItem = ShapeContentParser2.parseShapeContent(reader, composition);
            if (newItem != null) {
              items.add(newItem);
            }
          }
          reader.ᜡ();
          break;
        default:
          reader.ᒔ();
      }
    }
    return new com.airbnb.lottie.model.content.u16f1(name, items, hidden);
  }
}
