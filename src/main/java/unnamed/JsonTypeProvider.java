package unnamed;

/**
 * Supplies a deserializer and a serializer for a class from the configs passed in.
 */
public interface JsonTypeProvider {
    ObjectDecoder createDeserializer(com.alibaba.fastjson.parser.ue08 config, Class clazz);

    com.alibaba.fastjson.serializer.u154c createSerializer(com.alibaba.fastjson.serializer.ue0f config, Class clazz);
}
