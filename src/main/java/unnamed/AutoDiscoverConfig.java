package unnamed;

import javax.annotation.Priority;
import javax.ws.rs.core.FeatureContext;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

@Priority(1999)
public class AutoDiscoverConfig implements AutoDiscoverable {

    /**
     * Controlled by the system property "fastjson.auto.discoverable", defaults to true.
     */
    public static volatile boolean autoDiscoverable = true;

    static {
        // Read once at class load. Anything other than "true", ignoring case, gives false. An
        // unset property or a thrown error keeps true.
        try {
            String className = "fastjson.auto.discoverable";
            String value = System.getProperty(className, String.valueOf(AutoDiscoverConfig.autoDiscoverable));
            AutoDiscoverConfig.autoDiscoverable = Boolean.parseBoolean(value);
        } catch (Throwable e) {
            // skip
        }
    }

    /**
     * Registers the fastjson JAX-RS provider once, unless the flag above turned discovery off.
     */
    @Override
    public void configure(FeatureContext context) {
        if (autoDiscoverable && !context.getConfiguration().isRegistered(JsonMessageProvider.class)) {
            context.register(JsonMessageProvider.class);
        }
    }
}
