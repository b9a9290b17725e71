package unnamed;

/** Whether OuidSdk.init ran, and whether the id service was found then. */
final class OuidState {
    static volatile boolean initialized;
    static volatile boolean loaded;
}
