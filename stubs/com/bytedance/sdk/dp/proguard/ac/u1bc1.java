// Stand-in for the content SDK's scrambled video-size holder (proguard.ac.u1bc1): the last video's height and width.
package com.bytedance.sdk.dp.proguard.ac;

public final class u1bc1 {
    /** Height. */
    public static int ભ;
    /** Width. */
    public static int ੳ;

    private u1bc1() {
    }
}
