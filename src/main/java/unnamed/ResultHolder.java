package unnamed;

import androidx.annotation.Nullable;

/**
 * Immutable holder of four optional parts. Each field can be null on its own, so check each one
 * before use.
 */
public class ResultHolder {
    @Nullable
    public final IntegerKeyframeAnimation3 primary;
    @Nullable
    public final IntegerKeyframeAnimation3 secondary;
    @Nullable
    public final AnimatableFloat primaryInfo;
    @Nullable
    public final AnimatableFloat secondaryInfo;

    public ResultHolder(@Nullable IntegerKeyframeAnimation3 primary,
                 @Nullable IntegerKeyframeAnimation3 secondary,
                 @Nullable AnimatableFloat primaryInfo,
                 @Nullable AnimatableFloat secondaryInfo) {
        this.primary = primary;
        this.secondary = secondary;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }
}
