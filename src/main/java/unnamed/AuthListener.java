package unnamed;

/** Alipay sign-in answers of the login page, fed by {@link ZfbAuthPresenter}. */
public interface AuthListener extends ZfbAuthListener {
    void onAuthFailed(String error);

    void onAlipayLoginSuccess();

    @Override
    default void showMessage(String message) {
        onAuthFailed(message);
    }

    @Override
    default void onBindSuccess() {
        onAlipayLoginSuccess();
    }
}
