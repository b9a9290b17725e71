/*
 * Produces the Path for one frame of a shape animation by interpolating between a keyframe's start
 * and end shape data.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeDataKeyframeAnimation extends AnimatableValue<com.airbnb.lottie.model.content.ShapeData, Path> {
    // Used for caching.
    private final com.airbnb.lottie.model.content.ShapeData shape = new com.airbnb.lottie.model.content.ShapeData();
    /**
     * The same Path is returned by every getValue call and overwritten by the next, so callers
     * must copy it to keep a frame's path.
     */
    private final Path path = new Path();

    public ShapeDataKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<com.airbnb.lottie.model.content.ShapeData> keyframe, float keyframeProgress) {
        com.airbnb.lottie.model.content.ShapeData startShapePath = keyframe.startValue;
        com.airbnb.lottie.model.content.ShapeData endShapePath = keyframe.endValue;
        // The shared shape object is rewritten in place on each call, then converted into the
        // cached path.
        shape.interpolateBetween(startShapePath, endShapePath, keyframeProgress);
        MathUtils.getPathFromData(shape, path);
        return path;
    }
}
