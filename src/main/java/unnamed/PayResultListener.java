package unnamed;

/** Hears how a payment ended: the message and the payment service's status code. */
public interface PayResultListener {

    void onPaySuccess(String msg, int code);

    void onPayError(String msg, int code);

    /** The payment is still being processed or was left by the user. */
    void onPayWarning(String msg, int code);
}
