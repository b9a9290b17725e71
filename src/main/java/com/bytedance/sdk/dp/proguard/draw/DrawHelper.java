package com.bytedance.sdk.dp.proguard.draw;

/** Layout helpers of the video pages. */
class DrawHelper {
    /**
     * The space (dp) kept free under a page's bottom bar: the offset the host set in the page params, never
     * negative. Every page type keeps the same offset.
     */
    static int getBottomOffset(int pageType, int bottomOffset) {
        return Math.max(bottomOffset, 0);
    }
}
