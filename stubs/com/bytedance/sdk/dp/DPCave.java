// Stand-in for the content SDK's DPCave: extra HTTP headers the host app hands to the content client.
package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.Map;

public class DPCave {
    /** Custom headers added to every content request. */
    public static Map<String, String> b = new HashMap<>();
}
