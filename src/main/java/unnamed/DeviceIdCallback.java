package unnamed;

/** Waits for the AppLog device id of the video SDK. */
public interface DeviceIdCallback {
}
