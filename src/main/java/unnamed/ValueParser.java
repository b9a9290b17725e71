package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value of type V from the reader, scaling lengths by the given factor.
 */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
