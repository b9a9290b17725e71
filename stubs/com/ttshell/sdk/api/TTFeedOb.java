// Stand-in for the Pangle "ttshell" SDK's com.ttshell.sdk.api.TTFeedOb (ad SDK not rebuilt).
package com.ttshell.sdk.api;

/** One loaded feed ad; the callers only receive it. */
public interface TTFeedOb {
}
