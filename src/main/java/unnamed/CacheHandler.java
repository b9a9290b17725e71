package unnamed;

/** Takes the events ReportCacheManager queued under the name it was registered with. */
public interface CacheHandler {
    void handle(byte[] data);
}
