/*
 * Immutable holder for four Lottie animatable values: two colour values, primary and secondary,
 * and two float values, primaryInfo and secondaryInfo. Any of them may be null, so readers must
 * check each one before use. The fields are final and are set once in the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ResultHolder {
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableColorValue primary;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableColorValue secondary;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue primaryInfo;
    @Nullable
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue secondaryInfo;

    /**
     * Stores each argument as given, null included, without checking or copying.
     */
    public ResultHolder(@Nullable com.airbnb.lottie.model.animatable.AnimatableColorValue primary,
                 @Nullable com.airbnb.lottie.model.animatable.AnimatableColorValue secondary,
                 @Nullable com.airbnb.lottie.model.animatable.AnimatableFloatValue primaryInfo,
                 @Nullable com.airbnb.lottie.model.animatable.AnimatableFloatValue secondaryInfo) {
        this.primary = primary;
        this.secondary = secondary;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }
}
