package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation2 extends AnimatableValue<com.airbnb.lottie.model.content.ub18, Path> {
    // Used for caching.
    private final com.airbnb.lottie.model.content.ub18 shape = new com.airbnb.lottie.model.content.ub18();
    private final Path path = new Path();

    public ShapeKeyframeAnimation2(List<Keyframe<com.airbnb.lottie.model.content.ub18>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<com.airbnb.lottie.model.content.ub18> keyframe, float keyframeProgress) {
        com.airbnb.lottie.model.content.ub18 startShapePath = keyframe.startValue;
        com.airbnb.lottie.model.content.ub18 endShapePath = keyframe.endValue;
        shape.ᴟ(startShapePath, endShapePath, keyframeProgress);
        MathUtils.getPathFromData(shape, path);
        return path;
    }
}
