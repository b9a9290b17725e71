package com.garrilix.common.event;

/** Posted when the limited red packet is tapped. */
public class RedPacketEvent {
    public boolean showDialog;
    public String type;
    public int position;
    public String gold;
    public static final int POSITION_LIMIT_SQHB = 4101;

    public RedPacketEvent(boolean showDialog, String type, int position, String gold) {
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
}
