/*
 * Rate-limits repeated actions with a set of static time gates: most allow* methods compare
 * System.currentTimeMillis with their own stored timestamp, then return true and record the time
 * only when more than a fixed number of milliseconds (700 to 30000) have passed, and return false
 * otherwise. The timestamps are static fields that start at 0, so the first call to an allow* gate
 * passes, and each gate limits calls across the whole process rather than per screen or per
 * caller. Most gates own their field, but allowClick and allowClickWithKey share one, and
 * allowClickWithKey also lets a call through inside its window when its key differs from the last
 * one. The is*CacheValid methods instead test whether less than 30 minutes have passed, and
 * isRewardVideoCacheValid only reads the time that isTTRewardVideoCacheValid stamps, so it stays
 * false until that method has run.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import unnamed.Logger;

/**
 * Every member is static and every method reads the clock itself, so callers pass no time; state
 * lives in plain static fields with no locking.
 */
public class ClickUtil {
    /**
     * Written by allowClick and allowClickWithKey; a call to either one changes what the other
     * sees next.
     */
    private static long lastEnableClickTime;
    private static long lastDispatchClickTime;
    //分发点击
    public static boolean allowDispatchClick() {
        // Passes only when more than 1000 ms have gone by since the last call that passed. A
        // rejected call leaves lastDispatchClickTime alone, so the window is measured from the
        // last accepted call. Example: accepted at 10000, a call at 10900 sees 900 and fails, and
        // a call at 11001 sees 1001 and passes.
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableDispatchClick  currentTime - showDialogTime==" + (currentTime - lastDispatchClickTime));
        // The test is strict, so a call exactly 1000 ms after the last accepted one is still
        // rejected; the other gates compare the same way.
        if (currentTime - lastDispatchClickTime > 1000) {
            lastDispatchClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Written only by allowPlainClick, which uses a 1500 ms window.
     */
    private static long lastRefreshHomeNetTime;
    public static boolean allowPlainClick() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableRefreshHomeNet  currentTime - enableRefreshHomeNet== " + (currentTime - lastRefreshHomeNetTime));
        // 1500 ms is longer than the 1000 ms most gates use; as with them, the stored time moves
        // only when a call passes.
        if (currentTime - lastRefreshHomeNetTime > 1500) {
            lastRefreshHomeNetTime = currentTime;
            return true;
        }
        return false;
    }
    /**
     * Used only by allowAutoLotteryPlain, so it is independent of the 3000 ms gate in
     * allowAutoLottery.
     */
    private static long lastPlainClickTime;
    public static boolean allowAutoLotteryPlain() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPlainClickTime > 1000) {//设定间隔1000ms
            lastPlainClickTime = currentTime;//更新点击时间
            return true;
        }
        return false;
    }
    /**
     * allowPlainClickTwo has its own timestamp, so it passes or fails independently of
     * allowPlainClick even when both are asked about the same tap.
     */
    private static long lastPlainClickTwoTime;
    public static boolean allowPlainClickTwo() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPlainClickTwoTime > 1000) {//设定间隔1000ms
            lastPlainClickTwoTime = currentTime;//更新点击时间
            return true;
        }
        return false;
    }


    private static long lastRefreshHomeNetShortTime;
    /**
     * Unlike most gates, a rejected call here also stores its time, so the 800 ms window restarts
     * on every call. A burst with gaps under 800 ms fails after its first call until a pause
     * longer than 800 ms. Example: pass at 5000, calls at 5500 and 6000 fail because each gap is
     * 500, then a call at 6900 passes with a gap of 900.
     */
    public static boolean allowRefreshHomeNetShort() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableRefreshHomeNet  currentTime - enableRefreshHomeNet== " + (currentTime - lastRefreshHomeNetTime));
        if (currentTime - lastRefreshHomeNetShortTime > 800) {
            lastRefreshHomeNetShortTime = currentTime;
            return true;
        }
        // Restarting the window on rejection is what makes this a trailing gate; without this line
        // it would measure 800 ms from the last accepted call like the others.
        lastRefreshHomeNetShortTime = currentTime;
        return false;
    }

    private static long lastChargeRewardAdTime;
    /**
     * 800 ms window on its own timestamp, so it does not interact with the dialog or video gates.
     */
    public static boolean allowChargeRewardAd() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableChargeRewardAd  currentTime - enableChargeRewardAd== " + (currentTime - lastChargeRewardAdTime));
        if (currentTime - lastChargeRewardAdTime > 800) {
            lastChargeRewardAdTime = currentTime;
            return true;
        }
        return false;
    }




    private static long lastShowDialogTime;
    /**
     * 1000 ms gate; the numbered and Retry variants below keep separate fields, so passing this
     * one never blocks them.
     */
    public static boolean allowShowDialog() {
        long currentTime = System.currentTimeMillis();
        // Logs through android.util.Log at error level instead of Logger.d, as all the showDialog
        // variants do.
        Log.e("ClickUtil", "enableShowDialog  currentTime - showCpCCY   nn ==" + (currentTime - lastShowDialogTime));
        if (currentTime - lastShowDialogTime > 1000) {
            lastShowDialogTime = currentTime;
            return true;
        }
        return false;
    }
    private static long lastShowDialogRetryTime;
    /**
     * Separate from lastShowDialogTime, so a retry can pass immediately after allowShowDialog has
     * passed.
     */
    public static boolean allowShowDialogRetry() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showDialogTime   nn ==" + (currentTime - lastShowDialogRetryTime));
        if (currentTime - lastShowDialogRetryTime > 1000) {
            lastShowDialogRetryTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog1Time;
    /**
     * allowShowDialog1 to allowShowDialog5 share the same 1000 ms rule but each keep their own
     * timestamp, so the five never block one another.
     */
    public static boolean allowShowDialog1() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog1  currentTime - showDialogTime1   nn ==" + (currentTime - lastShowDialog1Time));
        if (currentTime - lastShowDialog1Time > 1000) {
            lastShowDialog1Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog2Time;
    public static boolean allowShowDialog2() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog2  currentTime - showDialogTime2   nn ==" + (currentTime - lastShowDialog2Time));
        if (currentTime - lastShowDialog2Time > 1000) {
            lastShowDialog2Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog3Time;
    public static boolean allowShowDialog3() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog3  currentTime - showDialogTime3   nn ==" + (currentTime - lastShowDialog3Time));
        if (currentTime - lastShowDialog3Time > 1000) {
            lastShowDialog3Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog4Time;
    public static boolean allowShowDialog4() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog4  currentTime - showDialogTime4   nn ==" + (currentTime - lastShowDialog4Time));
        if (currentTime - lastShowDialog4Time > 1000) {
            lastShowDialog4Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog5Time;
    public static boolean allowShowDialog5() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog5  currentTime - showDialogTime5   nn ==" + (currentTime - lastShowDialog5Time));
        if (currentTime - lastShowDialog5Time > 1000) {
            lastShowDialog5Time = currentTime;
            return true;
        }
        return false;
    }



    private static long lastRewardVideoCacheTime;
    /**
     * 1800000 ms is 30 minutes. This method only reads lastRewardVideoCacheTime and never
     * refreshes it, so calling it repeatedly does not extend validity, and exactly 30 minutes
     * counts as stale because the test is strict.
     */
    public static boolean isRewardVideoCacheValid() {
        boolean isCacheValid = System.currentTimeMillis() - lastRewardVideoCacheTime < 1800000;
        if (isCacheValid) Logger.d("RewardVideoPresenter", "isRewardVideo cache Valid = true");
        else {
            Logger.d("RewardVideoPresenter", "isRewardVideo cache Valid = false");
        }
        return isCacheValid;
    }

    /**
     * Reports whether the previous call was less than 30 minutes ago, then stamps the current time
     * on both branches, so every call restarts the window. Example: a first call finds the field
     * at 0 and returns false; calls 10 minutes later return true, 45 minutes later false, and 5
     * minutes after that true. After any call, isRewardVideoCacheValid returns true for the next
     * 30 minutes.
     */
    public static boolean isTTRewardVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid time = " + (currentTime - lastRewardVideoCacheTime));
        // If the wall clock moves backwards the difference is negative and is counted as valid.
        if (currentTime - lastRewardVideoCacheTime < 1800000) {
            lastRewardVideoCacheTime = currentTime;
            Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = true");
            return true;
        } else {
            lastRewardVideoCacheTime = currentTime;
            Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = false");
            return false;
        }
    }

    private static long lastTTFullScreenVideoTime;
    /**
     * Same stamp-on-every-call rule as isTTRewardVideoCacheValid, but on
     * lastTTFullScreenVideoTime, so the two video types age independently.
     */
    public static boolean isTTFullScreenVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastTTFullScreenVideoTime));
        if (currentTime - lastTTFullScreenVideoTime < 1800000) {
            lastTTFullScreenVideoTime = currentTime;
            Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastTTFullScreenVideoTime = currentTime;
            Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }


    private static long lastFullScreenPresenterTime;
    /**
     * Same rule again on lastFullScreenPresenterTime; its decision does not depend on the
     * full-screen video timestamp.
     */
    public static boolean isFullScreenPresenterCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastTTFullScreenVideoTime));
        if (currentTime - lastFullScreenPresenterTime < 1800000) {
            lastFullScreenPresenterTime = currentTime;
            Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastFullScreenPresenterTime = currentTime;
            Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }




    private static long lastOpenDialogClickTime;
    /**
     * 1000 ms gate on its own field; allowOpenDialogClick2 is a separate 2000 ms gate and does not
     * share its state.
     */
    public static boolean allowOpenDialogClick() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableOpenDialogClick  currentTime - showDialogTime   ==  " + (currentTime - lastOpenDialogClickTime));
        if (currentTime - lastOpenDialogClickTime > 1000) {
            lastOpenDialogClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowNewUserDialogTime;
    /**
     * 800 ms window, shorter than the general dialog gates.
     */
    public static boolean allowShowNewUserDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowNewUserDialog  currentTime - showDialogTime==" + (currentTime - lastShowNewUserDialogTime));
        if (currentTime - lastShowNewUserDialogTime > 800) {
            lastShowNewUserDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialogClickTime;
    /**
     * 1000 ms gate with its own field, so it is independent of allowShowDialog and
     * allowOpenDialogClick.
     */
    public static boolean allowShowDialogClick() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastShowDialogClickTime));
        if (currentTime - lastShowDialogClickTime > 1000) {
            lastShowDialogClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowShareDialogTime;
    /**
     * 1000 ms gate used for the share dialog only.
     */
    public static boolean allowShowShareDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowShareDialog  currentTime - showShareDialogTime ==" + (currentTime - lastShowShareDialogTime));
        if (currentTime - lastShowShareDialogTime > 1000) {
            lastShowShareDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowRedPackDialogTime;
    /**
     * allowShowRedPackDialog and allowShowRedPackDialog1 each use their own 1000 ms timestamp, so
     * one passing never blocks the other.
     */
    public static boolean allowShowRedPackDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowRedPackDialog  currentTime - ShowRedPackDialogTime==" + (currentTime - lastShowRedPackDialogTime));
        if (currentTime - lastShowRedPackDialogTime > 1000) {
            lastShowRedPackDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowRedPackDialog1Time;
    public static boolean allowShowRedPackDialog1() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowRedPackDialog1  currentTime - ShowRedPackDialogTime1==" + (currentTime - lastShowRedPackDialog1Time));
        if (currentTime - lastShowRedPackDialog1Time > 1000) {
            lastShowRedPackDialog1Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastSignRewardDialogTime;
    /**
     * 2500 ms window; independent of allowSignRewardDialog, which uses lastBestAdVideoTime and
     * 5000 ms.
     */
    public static boolean allowShowSignRewardDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowSignRewardDialog  currentTime - showH5AdDialogTime==" + (currentTime - lastSignRewardDialogTime));
        if (currentTime - lastSignRewardDialogTime > 2500) {
            lastSignRewardDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Used only by allowOpenDialogClick2, with a 2000 ms window; allowClick700 keeps its own
     * field, lastClick700TimeAlt.
     */
    private static long lastClick700Time;
    public static boolean allowOpenDialogClick2() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableOpenDialogClick  currentTime - showDialogTime   ==  " + (currentTime - lastClick700Time));
        if (currentTime - lastClick700Time > 2000) {
            lastClick700Time = currentTime;
            return true;
        }
        return false;
    }


    /**
     * Used only by allowShowH5AdDialog, with a 2500 ms window.
     */
    private static long lastRedPackDialogTime;
    public static boolean allowShowH5AdDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowH5AdDialog  currentTime - showH5AdDialogTime==" + (currentTime - lastRedPackDialogTime));
        if (currentTime - lastRedPackDialogTime > 2500) {
            lastRedPackDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Used only by allowAutoLottery, whose 3000 ms window is the longest of the lottery and dialog
     * gates.
     */
    private static long lastH5AdDialogTime;
    public static boolean allowAutoLottery() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableAutoLotteryTime   ==  " + (currentTime - lastH5AdDialogTime));
        if (currentTime - lastH5AdDialogTime > 3000) {
            lastH5AdDialogTime = currentTime;
            return true;
        }
        return false;
    }

    /** A 1000 ms tap gate on lastEnableClickTime, the time allowClickWithKey keeps too. */
    public static boolean allowClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastEnableClickTime > 1000) {
            lastEnableClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Holds the key of the most recent call to allowClickWithKey that passed; allowClick never
     * updates it.
     */
    private static String lastClickedKey = "";
    /**
     * timeInterval is in milliseconds and compared strictly: 0 lets through any call in a later
     * millisecond, and a negative value lets a call in the same millisecond pass too.
     */
    public static boolean allowClickWithKey(String key,int timeInterval) {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableClick  currentTime - enableClick== " + (currentTime - lastEnableClickTime));
        if (currentTime - lastEnableClickTime > timeInterval) {
            lastEnableClickTime = currentTime;
            lastClickedKey = key;
            return true;
        }
        // A call that fails the time check still moves lastEnableClickTime forward, so steady
        // tapping with gaps under timeInterval keeps failing on time and pushes allowClick back as
        // well. Example with timeInterval 500: pass at 1000 with key a, then a at 1300 fails
        // (300), a at 1700 fails (400 since 1300), and a at 2300 passes (600).
        lastEnableClickTime = currentTime;
        // TextUtils.equals treats two nulls as equal. The key is recorded on both passing paths,
        // so a call that passed on time alone stores its key too. Alternating two
        // keys inside the window passes every call after the first switch, because only the last
        // key is compared.
        if (!TextUtils.equals(lastClickedKey, key)) {
            lastClickedKey = key;
            return true;
        }
        return false;
    }
    private static long lastClick700TimeAlt;
    /**
     * 700 ms window on lastClick700TimeAlt, the shortest fixed window here together with allowTX.
     */
    public static boolean allowClick700() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastClick700TimeAlt));
        if (currentTime - lastClick700TimeAlt > 700) {
            lastClick700TimeAlt = currentTime;
            return true;
        }
        return false;
    }

    private static long lastTXTime;
    /**
     * Used only by allowShowLotteryVideo, with a 1000 ms window.
     */
    public static boolean allowShowLotteryVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowLotteryVideo  currentTime - showDialogTime==" + (currentTime - lastTXTime));
        if (currentTime - lastTXTime > 1000) {
            lastTXTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastBestAdVideoTime;
    /**
     * 5000 ms window on lastBestAdVideoTime; see allowShowSignRewardDialog for the separate 2500
     * ms gate.
     */
    public static boolean allowSignRewardDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableBestAdVideo  currentTime - showDialogTime==" + (currentTime - lastBestAdVideoTime));
        if (currentTime - lastBestAdVideoTime > 5000) {
            lastBestAdVideoTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastReloadVideoTime;
    /**
     * 20000 ms, that is 20 seconds, between accepted reloads; a rejected call does not extend the
     * wait.
     */
    public static boolean allowReloadVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableReloadVideo  currentTime - enableRefreshHomeBattery== " + (currentTime - lastReloadVideoTime));
        if (currentTime - lastReloadVideoTime > 20000) {
            lastReloadVideoTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRewardVideo2Time;
    /**
     * allowRewardVideo2 and allowRewardVideo3 each keep their own 5000 ms timestamp, so calling
     * one has no effect on the other.
     */
    public static boolean allowRewardVideo2() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableRewardVideo2  currentTime - showDialogTime==" + (currentTime - lastRewardVideo2Time));
        if (currentTime - lastRewardVideo2Time > 5000) {
            lastRewardVideo2Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRewardVideo3Time;
    public static boolean allowRewardVideo3() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableRewardVideo3  currentTime - showDialogTime==" + (currentTime - lastRewardVideo3Time));
        if (currentTime - lastRewardVideo3Time > 5000) {
            lastRewardVideo3Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastActivationRewardVideoTime;
    /**
     * 5000 ms gate on its own field, separate from the full-video activation gate below.
     */
    public static boolean allowActivationRewardVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "activationRewardVideo  currentTime - showDialogTime==" + (currentTime - lastActivationRewardVideoTime));
        if (currentTime - lastActivationRewardVideoTime > 5000) {
            lastActivationRewardVideoTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastActivationFullVideoAltTime;
    /**
     * 5000 ms gate on lastActivationFullVideoAltTime, used by no other method.
     */
    public static boolean allowActivationFullVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "activationFullVideo  currentTime - showDialogTime==" + (currentTime - lastActivationFullVideoAltTime));
        if (currentTime - lastActivationFullVideoAltTime > 5000) {
            lastActivationFullVideoAltTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastTabConfigRequestTime;
    /**
     * Used only by allowRequestTabConfig, allowing at most one accepted request per 10000 ms, that
     * is 10 seconds.
     */
    public static boolean allowRequestTabConfig() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableClick  currentTime - requestTabConfigTime   ==  " + (currentTime - lastTabConfigRequestTime));
        if (currentTime - lastTabConfigRequestTime > 10000) {
            lastTabConfigRequestTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRequestTabConfigTime;
    /**
     * lastRequestTabConfigTime is used only by allowTX with a 700 ms window; it is independent of
     * allowRequestTabConfig's timestamp.
     */
    public static boolean allowTX() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableTX  currentTime - enableTX==" + (currentTime - lastRequestTabConfigTime));
        if (currentTime - lastRequestTabConfigTime > 700) {
            lastRequestTabConfigTime = currentTime;
            return true;
        }
        return false;
    }




    private static long lastRefreshHomeMeTime;
    /**
     * 800 ms window on its own field.
     */
    public static boolean allowRefreshHomeMe() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableRefreshHomeMe  currentTime - enableRefreshHomeMe== " + (currentTime - lastRefreshHomeMeTime));
        if (currentTime - lastRefreshHomeMeTime > 800) {
            lastRefreshHomeMeTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastDobberClick1Time;
    /**
     * 30000 ms, that is 30 seconds, the longest window of the allow* gates.
     */
    public static boolean allowDobberClick1() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableDobberClick1  currentTime - showDialogTime==" + (currentTime - lastDobberClick1Time));
        if (currentTime - lastDobberClick1Time > 30000) {
            lastDobberClick1Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastDobberClick5Time;
    /**
     * 800 ms window on its own field, so it does not block or get blocked by allowDobberClick1.
     */
    public static boolean allowDobberClick5() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableDobberClick5  currentTime - showDialogTime==" + (currentTime - lastDobberClick5Time));
        if (currentTime - lastDobberClick5Time > 800) {
            lastDobberClick5Time = currentTime;
            return true;
        }
        return false;
    }
}
