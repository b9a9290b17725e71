package com.garrilix.common.bean.ccy;

/** Quiz lives and the seconds until the next one. */
public class LiveBean {
    public int lives;
    public int next_live_time;

    public int getLives() { return lives; }
    public void setLives(int lives) { this.lives = lives; }

    public int getNext_live_time() { return next_live_time; }
    public void setNext_live_time(int next_live_time) { this.next_live_time = next_live_time; }
}
