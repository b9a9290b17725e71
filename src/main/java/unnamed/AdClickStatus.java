package unnamed;

/** The state of the last feed-ad click; 111 marks a click taken as a mistaken one. */
public final class AdClickStatus {
    private static int status;

    private AdClickStatus() {
    }

    public static int getStatus() {
        return status;
    }

    public static void setStatus(int value) {
        status = value;
    }
}
