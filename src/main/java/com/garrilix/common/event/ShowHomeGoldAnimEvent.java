package com.garrilix.common.event;

/** Asks the home page to play the gold animation. */
public class ShowHomeGoldAnimEvent {
    public Boolean show;
    public String gold;
    public GoldSource source;

    public ShowHomeGoldAnimEvent(Boolean show, String gold, GoldSource source) {
        this.show = show;
        this.gold = gold;
        this.source = source;
    }

    public Boolean getShow() { return show; }
    public void setShow(Boolean show) { this.show = show; }

    public String getGold() { return gold; }
    public void setGold(String gold) { this.gold = gold; }

    public GoldSource getSource() { return source; }
    public void setSource(GoldSource source) { this.source = source; }
}
