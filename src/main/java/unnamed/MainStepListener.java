package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What the old home header (MainStepItemViewBinder) asks of the home step view: a header task
 * tapped, the sign slot tapped, and the help entry (HomeStepView hands it on as onRewardEnd).
 */
public interface MainStepListener {
    void onTaskClick(MainHeaderTaskBean bean);

    void onSignTaskClick(HomeSignTask signTask);

    void onRewardEnd();
}
