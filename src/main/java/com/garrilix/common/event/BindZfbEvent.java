package com.garrilix.common.event;

/** Posted when an Alipay account was bound, with the scene that asked. */
public class BindZfbEvent {
    public Enum<BindZfbScene> scene;

    public BindZfbEvent(Enum<BindZfbScene> scene) {
        this.scene = scene;
    }

    public Enum<BindZfbScene> getScene() { return scene; }
    public void setScene(Enum<BindZfbScene> scene) { this.scene = scene; }

    public static enum BindZfbScene {
        COMMON_WITHDRAW, SIGN_IN_WITHDRAW, RED_ENVELOPE_WITHDRAW
    }
}
