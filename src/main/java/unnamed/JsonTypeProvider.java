/*
 * Supplies fastjson with a deserializer and a serializer for a given class, each built against the
 * config passed in.
 */
package unnamed;

public interface JsonTypeProvider {
    com.alibaba.fastjson.parser.deserializer.ObjectDeserializer createDeserializer(com.alibaba.fastjson.parser.ParserConfig config, Class clazz);

    com.alibaba.fastjson.serializer.ObjectSerializer createSerializer(com.alibaba.fastjson.serializer.SerializeConfig config, Class clazz);
}
