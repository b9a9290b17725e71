package unnamed;

/** Alipay bind answers of the target-withdraw dialog, fed by {@link ZfbAuthPresenter}. */
public interface ZfbAuthCallback extends ZfbAuthListener {
    void onAuthFailed(String message);

    void onAlipayBindSuccess();

    @Override
    default void showMessage(String message) {
        onAuthFailed(message);
    }

    @Override
    default void onBindSuccess() {
        onAlipayBindSuccess();
    }
}
