/*
 * Reads one animated path value from JSON through a generic value parser fed with a path-point
 * parser, then wraps that keyframe together with the composition.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class AnimatableParser {
  static PathKeyframe parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    // Peeking only inspects the next token, so nothing is consumed before the real parse.
    boolean isBeginObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe initialPoint =
        ValueParser2.parseValue(reader, composition, ParserFactory.create(), PathPointParser.instance, isBeginObject, false);

    return new PathKeyframe(composition, initialPoint);
  }
}
