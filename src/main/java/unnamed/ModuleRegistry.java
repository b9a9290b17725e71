package unnamed;

/**
 * The video SDK modules whose version (the VERSION_NAME field of the class) is sent with the
 * settings params; none of them is in this build.
 */
public final class ModuleRegistry {
    public static final ModuleInfo[] MODULES = {};

    private ModuleRegistry() {
    }

    public static final class ModuleInfo {
        public String packageName;
        public String className;
        public String versionKey;
    }
}
