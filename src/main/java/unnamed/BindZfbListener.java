package unnamed;

/** The result of binding an Alipay account; also takes ZfbAuthPresenter's results under those names. */
public interface BindZfbListener extends ZfbAuthListener {
    void onBindZfbSuccess();

    void onBindZfbFail(String msg);

    @Override
    default void onBindSuccess() {
        onBindZfbSuccess();
    }

    @Override
    default void showMessage(String msg) {
        onBindZfbFail(msg);
    }
}
