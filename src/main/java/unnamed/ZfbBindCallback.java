package unnamed;

/** An Alipay binding's outcome: bound, or failed with the message ZfbAuthPresenter shows. */
public interface ZfbBindCallback extends ZfbAuthListener {
    void onBindFailed(String error);

    @Override
    default void showMessage(String msg) {
        onBindFailed(msg);
    }
}
