// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMLocation (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

/** A location handed to the SDK; the app hands none. */
public class GMLocation {
}
