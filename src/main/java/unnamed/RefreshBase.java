package unnamed;

/** Base of the refresh parts' contract (RefreshComponent); callers use no member of it. */
public interface RefreshBase {
}
