package unnamed;

/** Base type of service interfaces; declares nothing. */
public interface ServiceBase {
}
