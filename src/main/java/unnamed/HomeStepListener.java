package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/** What the home step page asks of its fragment: dialogs and pages it opens. */
public interface HomeStepListener {
    void clickFloatHb();

    void openEnergySplash();

    void showHelpDialog();

    void onSignInResult(String gold, boolean isSign);

    void onHomeGold(String gold);

    void showRtaDialog(MainHeaderTaskBean bean);

    void showMoneyWithdrawDialog(HomeWithdrawMoneyInfo data);

    void showRandomTxRewardDialog();

    void openIdiomPage();
}
