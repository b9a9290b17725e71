/*
 * Registers a fastjson-backed JAX-RS provider that reads and writes message bodies for every media
 * type, leaving all serialization to the inherited FastJsonProvider.
 */
package unnamed;

import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * JSON消息提供者（JSON序列化提供者）。
 */
@Produces(MediaType.WILDCARD)
@Consumes(MediaType.WILDCARD)
@Provider
public class JsonMessageProvider extends com.alibaba.fastjson.support.jaxrs.FastJsonProvider {
    @Deprecated
    protected com.alibaba.fastjson.serializer.SerializeFilter[] serializers;

    static {
        Class<StreamingOutput> streamingOutputClass = StreamingOutput.class;
        Class<Response> responseClass = Response.class;
    }

    public JsonMessageProvider() {
        Charset.forName("UTF-8");
        // The empty filter array means this deprecated field adds no serialize filters.
        this.serializers = new com.alibaba.fastjson.serializer.SerializeFilter[0];
        new com.alibaba.fastjson.support.config.FastJsonConfig();
    }
}
