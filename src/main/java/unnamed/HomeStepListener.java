package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What the home step page asks of its fragment: dialogs and pages it opens. The home views ask
 * through StepListener; its calls land on the fragment's methods below.
 */
public interface HomeStepListener extends StepListener {
    void clickFloatHb();

    void openEnergySplash();

    void showHelpDialog();

    void onSignInResult(String gold, boolean isSign);

    void onHomeGold(String gold);

    void showRtaDialog(MainHeaderTaskBean bean);

    void showMoneyWithdrawDialog(HomeWithdrawMoneyInfo data);

    void showRandomTxRewardDialog();

    void openIdiomPage();

    @Override
    default void onFloatClick() {
        clickFloatHb();
    }

    @Override
    default void onThousandsPassClick() {
        openIdiomPage();
    }

    @Override
    default void onTaskClick(MainHeaderTaskBean bean) {
        showRtaDialog(bean);
    }

    @Override
    default void onGoldCollected(String gold) {
        onHomeGold(gold);
    }

    @Override
    default void onGoldUpdated(String gold) {
        onHomeGold(gold);
    }

    @Override
    default void showRewardDialog(int gold, boolean isSign) {
        onSignInResult(String.valueOf(gold), isSign);
    }

    @Override
    default void showGold(int gold, boolean isSign) {
        onSignInResult(String.valueOf(gold), isSign);
    }

    @Override
    default void showWithdraw(HomeWithdrawMoneyInfo info) {
        showMoneyWithdrawDialog(info);
    }
}
