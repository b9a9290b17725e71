package com.garrilix.common.bean.walk;

/** Asks the me page to sync the WeChat profile. */
public class SynWeChatEvent {
    public boolean synWeChat;

    public SynWeChatEvent(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }

    public boolean isSynWeChat() { return synWeChat; }
    public void setSynWeChat(boolean synWeChat) { this.synWeChat = synWeChat; }
}
