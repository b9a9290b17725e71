package com.garrilix.common.event;

/** Posted when gold is granted: whether to show its dialog, the gold type, the position and amount. */
public class GoldEvent {
    public boolean showDialog;
    public String type;
    public int position;
    public String gold;
    public String did;
    public String taskId = "";
    public String pkgName = "";
    /** The home page's own gold: the home step reward and the header's lucky red packet (SOURCE_HOME). */
    public static final int POSITION_HOME_STEP = AdPositionConstants.SOURCE_HOME;
    public static final int POSITION_HOME_GOLD = AdPositionConstants.POSITION_AD_REWARD;
    public static final int POSITION_LMK_HONG_BAO = AdPositionConstants.POSITION_ZERO_RED_DOUBLE;
    public static final int POSITION_TASK_WITHDRAW = 4002;
    public static final int POSITION_SIGN_IN = AdPositionConstants.SIGN_IN_REWARD;
    public static final int POSITION_FLOAT_HB = 4004;
    public static final int POSITION_TASK_VIDEO = 4005;
    public static final int POSITION_CHARGE_REWARD = 4006;
    public static final int POSITION_CHARGE_INTER_AD = 4007;

    public GoldEvent(boolean showDialog, String type, int position, String gold) {
        this.showDialog = showDialog;
        this.type = type;
        this.position = position;
        this.gold = gold;
    }

    public boolean isShowDialog() { return showDialog; }
    public void setShowDialog(boolean showDialog) { this.showDialog = showDialog; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public String getGold() { return gold; }
    public void setGold(String gold) { this.gold = gold; }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
}
