package unnamed;

public interface ResultCallback7 {
    /**
     * Receives one BusEvent as the result.
     */
    void onResult(BusEvent result);
}
