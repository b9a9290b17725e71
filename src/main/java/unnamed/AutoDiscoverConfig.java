package unnamed;

import javax.annotation.Priority;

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
}
