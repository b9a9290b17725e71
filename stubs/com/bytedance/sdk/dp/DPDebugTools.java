// Stand-in for the content SDK's DPDebugTools: debug switches read by reflection.
package com.bytedance.sdk.dp;

public class DPDebugTools {
    public static boolean sApiEncrypt = true;
    public static boolean sApplogPrint = false;
    public static boolean sDrawDebugInfo = false;
    public static String sHost = null;
}
