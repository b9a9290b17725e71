package unnamed;

/** What ZfbAuthPresenter reports: the Alipay account is bound, or a message about the failure. */
public interface ZfbAuthListener {
    void onBindSuccess();

    void showMessage(String msg);
}
