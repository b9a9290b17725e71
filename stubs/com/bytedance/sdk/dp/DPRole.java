// Stand-in for the content SDK's DPRole: who opens a draw (video) page.
package com.bytedance.sdk.dp;

public enum DPRole {
    NONE,
    USER
}
