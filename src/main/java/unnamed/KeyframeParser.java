package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframeParser {

  static JsonReader.Options VALUE_KEY = JsonReader.Options.of("k");

  static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, com.airbnb.lottie.LottieComposition composition, float scale,
      ValueParser<T> valueParser, boolean isDp) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    // The value under "k" is either a single value, an array of numbers, or an array of keyframes.

    if (reader.peek() == JsonReader.Token.STRING) {
      // If the keyframes are a string, it's an expression so we should just ignore it.
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();

    while (reader.hasNext()) {
      // Fields other than "k" are skipped.
      if (reader.selectName(VALUE_KEY) != 0) {
        reader.skipValue();
      } else {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
          reader.beginArray();
          // An array that starts with a number is one static value, not a list of keyframes.
          if (reader.peek() == JsonReader.Token.NUMBER) {
            // For properties in which the static value is an array of numbers.
            keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false,
                isDp));
          } else {
            while (reader.hasNext()) {
              keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, true, isDp));
            }
          }
          // Closes the array opened before the number check.
          reader.endArray();
        } else {
          keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, isDp));
        }
      }
    }
    reader.endObject();

    linkKeyframes(keyframes);
    return keyframes;
  }

  /**
   * Sets each keyframe's end frame to the start frame of the next one, fills a missing end value
   * from the next keyframe's start value, and drops an incomplete last keyframe if there is more
   * than one keyframe.
   */
  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    for (int i = 0, size = keyframes.size() - 1; i < size; i++) {
      Keyframe<T> keyframe1 = keyframes.get(i);
      Keyframe<T> keyframe2 = keyframes.get(i + 1);
      // For start frames 0, 10 and 20, the end frames become 10 and 20. The last end frame stays
      // unchanged.
      keyframe1.endFrame = keyframe2.startFrame;
      if (keyframe1.endValue == null && keyframe2.startValue != null) {
        keyframe1.endValue = keyframe2.startValue;
        if (keyframe1 instanceof PathKeyframe) {
          ((PathKeyframe) keyframe1).createPath();
        }
      }
    }

    // An empty list throws IndexOutOfBoundsException here, because the loop skips it and index -1
    // is read.
    Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
    // A single keyframe is kept even if it is incomplete.
    if ((lastKeyframe.endValue == null || lastKeyframe.startValue == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
