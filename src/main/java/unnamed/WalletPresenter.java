package unnamed;

/**
 * What the quiz wallet controller (com.garrilix.answer.view.UserWalletView) asks of the presenter
 * its host hands in; the presenter answers through the controller's public methods.
 */
public interface WalletPresenter {
    void refreshWallet();

    /** retry "1" is the pre-withdraw, "2" the withdrawal itself. */
    void submitWithdraw(String withdrawId, String retry);

    void verifyCaptcha(String validate, String captchaId);

    void onCaptchaFailed();

    void verifyPhone(String accessToken, String token);

    void bindWechat();
}
