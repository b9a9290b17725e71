package com.garrilix.common.app;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import java.io.File;

import unnamed.KvStore;

/**
 * The app-wide context and state: {@link #instance} wraps the Application (use it wherever a
 * Context is needed), and the flags below hold what the screens and ad presenters share: the ad
 * switch from the config, login, the reward ad on screen, dialogs and loading on screen, and the
 * flows in progress. {@link #init(Application)} is called once by the Application.
 */
public class AppContext extends ContextWrapper {

    /** The application context; set by {@link #init(Application)}. */
    public static AppContext instance;

    /** Whether the app is a debuggable build; set by {@link #init(Application)}. */
    public static boolean isDebug;

    /** State of the reward video being shown (0 when it starts). */
    public static int adState;

    /** Step count a user starts with when no stored step count applies. */
    public static final int defaultXxlStep = 0;

    // Ads are turned off by the config's ad switch.
    private static boolean adDisabled;
    private static boolean toolMode;
    private static boolean loggedIn;
    private static boolean loginPageActive;
    private static boolean adShowing;
    private static boolean rewardLoading;
    private static int playCount;
    private static int rewardType;
    private static boolean dialogShowing;
    private static boolean loadingVisible;
    private static boolean withdrawing;
    private static boolean captchaRunning;
    private static boolean wechatAuthPending;
    private static boolean wechatBinding;
    private static boolean wxRegistered;
    private static boolean zfbSignRequired;
    private static boolean authorizing;

    private AppContext(Application application) {
        super(application);
    }

    /** Makes the holders of this package ready; the Application calls it first in onCreate. */
    public static void init(Application application) {
        instance = new AppContext(application);
        isDebug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ApplicationHolder.application = application;
        AppGlobals.appContext = application;
        ActivityStackManager.getInstance().register(application);
    }

    public static boolean isDebugMode() {
        return isDebug;
    }

    public boolean isDebug() {
        return isDebug;
    }

    // ---- ad switch ----

    public void setAdDisabled(boolean disabled) {
        adDisabled = disabled;
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }

    public static boolean isAdFree() {
        return adDisabled;
    }

    public static boolean isVip() {
        return adDisabled;
    }

    public boolean isVipUser() {
        return adDisabled;
    }

    public boolean shouldHideAd() {
        return adDisabled;
    }

    public boolean isLimited() {
        return adDisabled;
    }

    public boolean isAdEnabled() {
        return !adDisabled;
    }

    public static boolean isEnableAdTimer() {
        return !adDisabled;
    }

    public boolean isNewUserAdAllowed() {
        return !adDisabled;
    }

    public void setToolMode(boolean tool) {
        toolMode = tool;
    }

    // ---- login ----

    public void setLogin(boolean login) {
        loggedIn = login;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    public boolean isRewardWithoutAd() {
        return loggedIn;
    }

    public void setLoginPageActive(boolean active) {
        loginPageActive = active;
    }

    /** The user must accept the user agreement before logging in. */
    public boolean isProtocolRequired() {
        return true;
    }

    /** The signed-in user's id, as stored by UidManager ("" when none). */
    public String userId() {
        return KvStore.getString("KEY_UID", "");
    }

    // ---- reward ad on screen ----

    public void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void setRewardAdActive(boolean active) {
        adShowing = active;
    }

    public void setRewardVideoPlaying(boolean playing) {
        adShowing = playing;
    }

    public void setShowingRewardAd(boolean showing) {
        adShowing = showing;
    }

    public boolean getRewardShowing() {
        return adShowing;
    }

    public void setRewardShowing(boolean showing) {
        adShowing = showing;
    }

    public boolean isRewardLoading() {
        return rewardLoading;
    }

    public void setRewardLoading(boolean loading) {
        rewardLoading = loading;
    }

    public int getRewardStatus() {
        return adState;
    }

    public void setRewardStatus(int status) {
        adState = status;
    }

    public void setRewardVideoState(int state) {
        adState = state;
    }

    public void setAdStatus(int status) {
        adState = status;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int count) {
        playCount = count;
    }

    public void setRewardType(int type) {
        rewardType = type;
    }

    // ---- dialogs and loading on screen ----

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public static void setDialogVisible(boolean visible) {
        dialogShowing = visible;
    }

    public static void setPopupVisible(boolean visible) {
        dialogShowing = visible;
    }

    public void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }

    // ---- flows in progress ----

    public static void setWithdrawing(boolean value) {
        withdrawing = value;
    }

    public static void setCaptchaRunning(boolean running) {
        captchaRunning = running;
    }

    public static void setWechatAuthPending(boolean pending) {
        wechatAuthPending = pending;
    }

    public boolean getWechatBinding() {
        return wechatBinding;
    }

    public void setWechatBinding(boolean binding) {
        wechatBinding = binding;
    }

    public void setWxRegistered(boolean registered) {
        wxRegistered = registered;
    }

    public void setZfbSignRequired(boolean required) {
        zfbSignRequired = required;
    }

    public void setAuthorizing(boolean value) {
        authorizing = value;
    }

    /** Deletes the files in the app's cache folder. */
    public void clearCache() {
        deleteContents(getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
