package unnamed;

/** One logged upload entry. */
public class UploadRecord {
}
