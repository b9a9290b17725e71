package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ub18;

import java.util.List;

public class PathKeyframeAnimation2 extends KeyframeAnimation2<ub18, Path> {


    public PathKeyframeAnimation2(List<Keyframe<ub18>> keyframes) {
        super(keyframes);
    }

    /**
     * Values come from a ShapeKeyframeAnimation2 built over this same keyframe list.
     */
    @Override
    public AnimatableValue<com.airbnb.lottie.model.content.ub18, Path> createKeyframeValue() {
        return new ShapeKeyframeAnimation2(keyframes);
    }
}
