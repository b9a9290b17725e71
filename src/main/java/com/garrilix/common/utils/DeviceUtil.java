/*
 * Gathers device identifiers and screen measurements. It reads a MAC address by a method chosen
 * from the Android version, an IMEI for the phone or for one SIM slot, and the Android ID, and it
 * also converts between dp, px and sp and reports display size. Each identifier getter keeps its
 * value in a public static field, checks that field first, then KvStore, then the platform, and
 * writes fresh non-empty results back (the Android ID is written either way). Only getMacAddress
 * writes the MAC keys, so the two MAC readers return empty until it has stored something. The IMEI
 * and Android ID lookups read AppContext.instance.
 */
package com.garrilix.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.garrilix.common.app.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.KvStore;
import unnamed.Logger;

public class DeviceUtil {

    /**
     * 获取不带：的mac地址，同时缓存带：和不带：两种形式
     */
    public static String getMacAddress(Context context) {
        // API levels below 23 ask WifiManager, level 23 reads the sysfs file, and 24 and up walk
        // the network interfaces. Each branch stores the colon form under KEY_MAC_ADDRESS_Y before
        // the 020000000000 check, so a rejected value still lands in that key and in
        // macAddressWithColons.
        if (Build.VERSION.SDK_INT < 23) {// Android 6.0 以前的方式获取
            String mac = getWifiMacAddress(context);
            if (mac != null) {
                Logger.debug("DeviceUtil", "android 5.0以前的方式获取mac " + mac);
                macAddressWithColons = mac;
                KvStore.putString("KEY_MAC_ADDRESS_Y", macAddressWithColons);

                // For example, 'AA:BB:CC:DD:EE:FF' becomes 'AABBCCDDEEFF'. The comparison ignores
                // case, so a lower-case value from the sysfs file is matched too, and a matched
                // value falls through to the empty return.
                String macWoSpace = mac.replaceAll(":", "");
                if (!macWoSpace.equalsIgnoreCase("020000000000")) {
                    KvStore.putString("KEY_MAC_ADDRESS", macWoSpace);
                    macAddressNoColon = macWoSpace;
                    return macWoSpace;
                }
            }
        }
        else if(Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24){ //6~7
            String mac = readWlanMacFromFile();
            if (mac != null) {
                Logger.debug("DeviceUtil", "android 6~7 的方式获取的mac " + mac);
                macAddressWithColons = mac;
                KvStore.putString("KEY_MAC_ADDRESS_Y", macAddressWithColons);

                String macWoSpace = mac.replaceAll(":", "");
                if (!macWoSpace.equalsIgnoreCase("020000000000")) {
                    macAddressNoColon = macWoSpace;
                    KvStore.putString("KEY_MAC_ADDRESS", macWoSpace);

                    return macWoSpace;
                }
            }
        }
        else if(Build.VERSION.SDK_INT >= 24){
            String mac =  getWlan0MacAddress();
            if (mac != null) {
                Logger.debug("DeviceUtil", "android 7以后 的方式获取的mac " + mac);
                macAddressWithColons = mac;
                KvStore.putString("KEY_MAC_ADDRESS_Y", macAddressWithColons);
                String macWoSpace = mac.replaceAll(":", "");
                if (!macWoSpace.equalsIgnoreCase("020000000000")) {
                    macAddressNoColon = macWoSpace;
                    KvStore.putString("KEY_MAC_ADDRESS", macWoSpace);
                    Logger.debug("DeviceUtil", "获取的mac " + macWoSpace);
                    return macWoSpace;
                }
            }
        }
        // Reached when the chosen source gives null or the rejected value. macAddressNoColon and
        // KEY_MAC_ADDRESS keep whatever they held before.
        Logger.debug("DeviceUtil", "没有获取到MAC");
        return "";
    }

    /**
     * 获取带：的mac地址
     */
    public static String getMacAddressWithColons() {
        // An empty field is filled from KEY_MAC_ADDRESS_Y, so a value stored before this field was
        // set can still be returned.
        if (TextUtils.isEmpty(macAddressWithColons)) {
            macAddressWithColons = KvStore.getString("KEY_MAC_ADDRESS_Y", "");
        }

        return macAddressWithColons;
    }

    /**
     * 获取不带 ：的mac地址
     */
    public static String getMacAddressNoColon() {
        // Same fallback as getMacAddressWithColons, using KEY_MAC_ADDRESS.
        if (TextUtils.isEmpty(macAddressNoColon)) {
            macAddressNoColon = KvStore.getString("KEY_MAC_ADDRESS", "");
        }

        return macAddressNoColon;
    }


    /**
     * get mac address by wifi manager
     */
    private static String getWifiMacAddress(final Context context) {
        if (context == null) {
            return null;
        }

        // Uses the application context for the lookup. A null manager, an exception from
        // getConnectionInfo (swallowed, so info stays null) or null info all give null.
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return null;
        }
        WifiInfo info = null;

        try {
            info = wifi.getConnectionInfo();


        } catch (Exception e) {

        }

        if (info == null) {
            return null;
        }

        String mac = info.getMacAddress();
        // Non-empty addresses are upper-cased with a fixed English locale, so the result does not
        // depend on the device language. An empty string is returned as it is, and getMacAddress
        // then stores and returns it, since it does not equal the rejected value.
        if (!TextUtils.isEmpty(mac)) {

            return mac.toUpperCase(Locale.ENGLISH);
        }

        return mac;

    }

    /**
     * 遍历网络接口，取 wlan0 的硬件地址，格式为带：的大写十六进制
     */
    private static String getWlan0MacAddress() {
        try {
            // Only the interface named wlan0 (any case) is used, and the loop returns at the first
            // match. Null comes back when no interface matches or when enumeration throws.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Logger.debug("DeviceUtil", "all:" + all.size());
            for (NetworkInterface networkInterface : all) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = networkInterface.getHardwareAddress();
                // A null hardware address ends the search with null; no other interface is tried.
                if (macBytes == null) {
                    return null;
                }
                Logger.debug("DeviceUtil", "macBytes:" + macBytes.length + "," + networkInterface.getName());

                StringBuilder builder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte prints as two upper-case hex digits followed by a colon. For bytes
                    // 0x0A and 0xFF this builds '0A:FF:', and the trailing colon is removed below,
                    // giving '0A:FF'. Negative bytes still print as two digits because %X formats
                    // a Byte as its unsigned value.
                    builder.append(String.format("%02X:", b));
                }

                // Guards an empty address array, where there is no trailing colon to delete.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Convert px to dp
     */
    public static int px2dp(Context context, int pxValue) {
        final float scale;
        try {
            // Any failure reading the density, such as a null context, returns the input unchanged
            // instead of throwing.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception ex) {

            return pxValue;
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. 300 px at
        // density 2.0 gives 150.5 and so 150, while 301 px gives 151.0 and so 151.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     */
    public static int dip2px(Context context, float dp) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception ex) {

            // On failure the dp value is truncated and returned as pixels, which assumes density 1
            // without rounding.
            return (int) dp;
        }

        // Example: 1.5 dp at density 3.0 is 4.5, plus 0.5 is 5.0, so the result is 5 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp(像素) 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        // Unlike px2dp and dip2px there is no try block, so a null context throws. scaledDensity
        // includes the user's font scale: 14 sp at 2.0 gives 28.5, which casts to 28.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


    /**
     * 带：的mac地址
     */
    public static String macAddressWithColons = "";
    /**
     * 不带：的mac地址
     */
    public static String macAddressNoColon = "";
    /**
     * In-memory copy for getAndroidId, backed by the KEY_ANDEOID_ID entry.
     */
    public static String androidId = "";

    /**
     * 手机的IMEI
     */
    public static String imei = "";

    /**
     * 读取获取imei
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceImei() {
        // Above API level 28 this returns empty at once, before the permission check or any cache,
        // so a stored IMEI is never returned there.
        if (Build.VERSION.SDK_INT > 28) {
            return "";
        }

        // The permission check comes before the cache, so a cached IMEI is not returned while
        // READ_PHONE_STATE is not granted. This call is outside the try block, so
        // AppContext.instance must be set.
        if (ContextCompat.checkSelfPermission(AppContext.instance.getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("DeviceUtil", "没有权限获取 imei");
            return "";
        }

        if (!TextUtils.isEmpty(imei)) {
            Log.e("DeviceUtil", "use cache mImei = " + imei);
            return imei;
        }

        // Replaces the field with the stored KEY_IMEI value; if that is empty, the platform is
        // asked next.
        imei = KvStore.getString("KEY_IMEI", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        try {
            //初始化deviceId
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.instance.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty result is not stored, so the next call asks the platform again; the
            // field is then null or empty, which TextUtils.isEmpty treats alike.
            imei = telephonyManager.getDeviceId();
            if(!TextUtils.isEmpty(imei)) {
                KvStore.putString("KEY_IMEI", imei);
                Log.e("DeviceUtil", "mImei = " + imei);
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取Android_id
     */
    public static String getAndroidId() {
        if (!TextUtils.isEmpty(androidId)) {
            Logger.info("DeviceUtil", "Use cache mAndroidId = " + androidId);
            return androidId;
        }

        // The key spelling KEY_ANDEOID_ID must match between this read and the write below.
        androidId = KvStore.getString("KEY_ANDEOID_ID", "");
        if (!TextUtils.isEmpty(androidId)) {
            Logger.info("DeviceUtil", "Use cache mAndroidId = " + androidId);
            return androidId;
        }

        try {
            // Unlike the IMEI paths, the result is written to the store without an emptiness
            // check. If anything throws, androidId keeps the value read from the store.
            androidId = android.provider.Settings.Secure.getString(AppContext.instance.getApplicationContext()
                    .getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            KvStore.putString("KEY_ANDEOID_ID", androidId);
            Logger.info("DeviceUtil", "mAndroidId = " + androidId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps a null result from Settings.Secure to an empty string.
        return androidId != null ? androidId : "";
    }

    /**
     * 获取手机屏幕的宽
     */
    public static int getScreenWidth(Context context) {
        // If the window manager is null, the new DisplayMetrics keeps its default width of 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕的高
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕的宽（以dp为单位）
     */
    public static int getScreenWidthDp(Context context) {
        // A density of zero or less is replaced by 1, so the division below cannot produce an
        // infinite or negative width. Example: 1080 px at density 2.75 is about 392.7, plus 0.5
        // gives 393 dp.
        float density = context.getResources().getDisplayMetrics().density;
        if(density <= 0) {
            density = 1.0f;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return (int)((displayMetrics.widthPixels / density) + 0.5f);

    }

    /**
     * 获取手机屏幕的高（以dp为单位）
     */
    public static int getScreenHeightDp(Context context) {
        // Same guard as getScreenWidthDp; 2340 px at density 2.75 is about 850.9, plus 0.5 gives
        // 851 dp.
        float density = context.getResources().getDisplayMetrics().density;
        if(density <= 0) {
            density = 1.0f;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return (int)((displayMetrics.heightPixels / density) + 0.5f);
    }

    private static String readWlanMacFromFile() {
        String mac = null;
        // Returns the first line of the sysfs file as it is, with no case change or trimming. An
        // empty file or an IOException gives null, and try-with-resources closes the reader either
        // way.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            mac = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String imei0 = "";
    public static String imei1 = "";

    /**
     * Slot 0 uses imei0 and KEY_IMEI_0, and any other slotId reads and writes imei1 and
     * KEY_IMEI_1. The API level and permission gates match getDeviceImei and run before any cache.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(int slotId) {
        if (Build.VERSION.SDK_INT > 28) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(AppContext.instance.getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("DeviceUtil", "没有权限获取 imei");
            return "";
        }

        if (slotId == 0) {
            if (!TextUtils.isEmpty(imei0)) {
                Logger.info("DeviceUtil", "Use cache mImei0 = " + imei0);
                return imei0;
            }

            imei0 = KvStore.getString("KEY_IMEI_0", "");
            if (!TextUtils.isEmpty(imei0)) {
                Logger.info("DeviceUtil", "Use cache mImei0 = " + imei0);
                return imei0;
            }

            try {
                // 通过反射获取指定卡槽的imei
                TelephonyManager telephonyManager = (TelephonyManager) AppContext.instance.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);

                Class<?> clazz = telephonyManager.getClass();
                // getImei(int) is looked up by reflection on the runtime TelephonyManager class.
                // If it is absent, getMethod throws, the error is logged and the method returns
                // empty.
                Method m = clazz.getMethod("getImei", new Class[]{int.class});

                // The raw slotId is passed through; a null or empty result is not stored, so the
                // next call tries the platform again.
                imei0 = (String) m.invoke(telephonyManager, new Object[]{slotId});
                Logger.info("DeviceUtil", "imei_0 = " + imei0);
                if(!TextUtils.isEmpty(imei0)) {
                    KvStore.putString("KEY_IMEI_0", imei0);
                    return imei0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info("DeviceUtil", "getIMEI error : " + e.getMessage());
            }

        } else {
            if (!TextUtils.isEmpty(imei1)) {
                Logger.info("DeviceUtil", "Use cache mImei1 = " + imei1);
                return imei1;
            }

            imei1 = KvStore.getString("KEY_IMEI_1", "");
            if (!TextUtils.isEmpty(imei1)) {
                Logger.info("DeviceUtil", "Use cache mImei1 = " + imei1);
                return imei1;
            }

            try {
                // 通过反射获取指定卡槽的imei
                TelephonyManager telephonyManager = (TelephonyManager) AppContext.instance.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);

                Class<?> clazz = telephonyManager.getClass();
                Method m = clazz.getMethod("getImei", new Class[]{int.class});

                // The platform receives the actual slotId, so slot 2, for example, queries slot 2
                // but is cached in imei1.
                imei1 = (String) m.invoke(telephonyManager, new Object[]{slotId});
                Logger.info("DeviceUtil", "imei_1 = " + imei1);
                if(!TextUtils.isEmpty(imei1)) {
                    KvStore.putString("KEY_IMEI_1", imei1);
                    return imei1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info("DeviceUtil", "getIMEI error : " + e.getMessage());
            }
        }

        // Reached for either slot when the reflective call throws or returns nothing.
        return "";
    }

}
