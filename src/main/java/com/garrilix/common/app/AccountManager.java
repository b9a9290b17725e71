package com.garrilix.common.app;

import unnamed.UidManager;

/**
 * The signed-in account. {@link #logout()} forgets it (login flag and stored uid) and closes every
 * page.
 */
public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        if (AppContext.instance != null) {
            AppContext.instance.setLogin(false);
        }
        UidManager.getInstance().clearUid();
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
