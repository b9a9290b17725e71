package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeAnimation2 extends KeyframeAnimation2<ShapeData, Path> {


    public PathKeyframeAnimation2(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Values come from a ShapeKeyframeAnimation2 built over this same keyframe list.
     */
    @Override
    public AnimatableValue<com.airbnb.lottie.model.content.ShapeData, Path> createKeyframeValue() {
        return new ShapeKeyframeAnimation2(keyframes);
    }
}
