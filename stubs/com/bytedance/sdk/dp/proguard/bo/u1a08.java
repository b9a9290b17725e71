// Stand-in for the content SDK's scrambled scroll-progress holder (proguard.bo.u1a08) of the video card list.
package com.bytedance.sdk.dp.proguard.bo;

public final class u1a08 {
    private static final u1a08 INSTANCE = new u1a08();
    private float progress;
    private float applied;

    /** The instance. */
    public static u1a08 Ꮿ() { return INSTANCE; }

    /** Sets the progress (0..1). */
    public void ᰐ(float progress) { this.progress = progress; }
    public void ᰐ(int progress) { this.progress = progress; }

    /** Applies the progress set last. */
    public void ᴟ() { applied = progress; }

    public float getApplied() { return applied; }
}
