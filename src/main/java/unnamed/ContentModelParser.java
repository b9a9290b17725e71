/*
 * Parses one shape entry of a Lottie animation from a JSON object into a ContentModel. It reads
 * keys only until the type key, noting the d value if it comes first, then hands the same reader,
 * still inside the object, to the parser chosen by the type. That parser reads further keys, after
 * which leftover values are skipped and the object is closed. With no type key the method returns
 * null; an unrecognized type is logged and also yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

class ContentModelParser {

  /**
   * Index 0 is the type key and index 1 the d value; selectName gives -1 for any other name, which
   * falls to the default skip.
   */
  private static JsonReader.Options TYPE_NAMES = JsonReader.Options.of(
      "ty", "d");

  @Nullable
  static ContentModel parseShapeContent(JsonReader reader, LottieComposition composition) throws IOException {
    reader.beginObject();

    String type = null;
    // Stays 2 unless d comes before ty, because the loop stops at ty; only the ellipse parser
    // receives it.
    int d = 2;
    // Stops at the type key; the remaining keys are read by the matching parser.
    typeLoop:
    while (reader.hasNext()) {
      switch (reader.selectName(TYPE_NAMES)) {
        case 0:
          type = reader.nextString();
          break typeLoop;
        case 1:
          d = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }

    ContentModel contentModel = null;
    switch (type) {
      case "sh":
        contentModel = ShapePathParser.parse(reader, composition);
        break;
      case "el":
        contentModel = EllipseParser.parse(reader, composition, d);
        break;
      case "rc":
        contentModel = ShapeFragmentParser.parseShapeFragment(reader, composition);
        break;
      case "tr":
        contentModel = TransformParser.parse(reader, composition);
        break;
      case "fl":
        contentModel = FillParser.parse(reader, composition);
        break;
      case "st":
        contentModel = StrokeParser.parse(reader, composition);
        break;
      case "gf":
        contentModel = GradientFillParser.parse(reader, composition);
        break;
      case "gr":
        contentModel = GroupShapeParser.parse(reader, composition);
        break;
      case "gs":
        contentModel = GradientStrokeParser.parse(reader, composition);
        break;
      case "mm":
        contentModel = MergePathsParser.parse(reader);
        composition.addWarning("Animation contains merge paths. Merge paths are only " +
            "supported on KitKat+ and must be manually enabled by calling " +
            "enableMergePathsForKitKatAndAbove().");
        break;
      case "tm":
        contentModel = ShapeTrimPathParser.parse(reader, composition);
        break;
      case "sr":
        contentModel = PolystarShapeParser.parse(reader, composition);
        break;
      case "rp":
        contentModel = RepeaterParser.parseRepeater(reader, composition);
        break;
      default:
        // Unknown shape type.
        AnimationLogger.warn("Unknown shape type " + type);
    }

    // Consumes what the chosen parser left unread, or the whole rest of the object for an unknown
    // type, so that endObject meets the closing brace.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();

    return contentModel;
  }

}
