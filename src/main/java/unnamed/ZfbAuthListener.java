package unnamed;

/** Listener of {@link ZfbAuthPresenter}: a failure text, or a completed Alipay bind. */
public interface ZfbAuthListener {
    void showMessage(String message);

    void onBindSuccess();
}
