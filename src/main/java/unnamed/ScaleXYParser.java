/*
 * Shared singleton that reads two numbers, inside an array or not, as percentages and returns them
 * times scale as a FloatSize.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleXYParser implements ValueParser<FloatSize> {
  public static final unnamed.ScaleXYParser INSTANCE=new unnamed.ScaleXYParser();

  private ScaleXYParser() {}
  
  @Override
  public FloatSize parse(JsonReader reader, float scale) throws IOException {
    boolean isArray;
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY)
	  isArray = true;
    else
	  isArray = false;
	  
    if (isArray)
      reader.beginArray(); 
    // Example: [50, 200] with scale 2 gives 50 / 100 * 2 = 1.0 and 200 / 100 * 2 = 4.0.
    float x = (float)reader.nextDouble();
    float y = (float)reader.nextDouble();
    // Values after the first two are skipped so that endArray meets the closing bracket.
    while (reader.hasNext())
      reader.skipValue(); 
    if (isArray)
      reader.endArray(); 
    // 数值以百分比存储
    return new FloatSize(x / 100.0F * scale, y / 100.0F * scale);
  }
}
