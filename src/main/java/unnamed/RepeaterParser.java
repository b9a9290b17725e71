package unnamed;

import com.airbnb.lottie.model.content.ue08;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.u13ef;

import java.io.IOException;

class RepeaterParser {

  private static JsonReader.uca6 NAMES = JsonReader.uca6.ದ(
      "nm", "c", "o", "tr", "hd");

  static ue08 parseRepeater(JsonReader reader, u13ef composition)
      throws IOException {
    String name = null;
    AdSlot copies = null;
    AdSlot offset = null;
    ShapeModel transform = null;
    boolean hd = false;

    while (reader.ဏ()) {
      switch (reader.ᨰ(NAMES)) {
        case 0:
          name = reader.ᶠ();
          break;
        case 1:
          copies = GradientParserHelper.parseValue(reader, composition, false);
          break;
        case 2:
          offset = GradientParserHelper.parseValue(reader, composition, false);
          break;
        case 3:
          transform = TransformParser.parse(reader, composition);
          break;
        case 4:
          hd = reader.Ặ();
          break;
        default:
          reader.ᒔ();
      }
    }

    return new ue08(name,  copies, offset, transform, hd);
  }
}
