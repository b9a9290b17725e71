package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeAnimatableValue extends KeyframeAnimation2<ShapeData, Path> {


    public ShapeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Values come from a ShapeDataKeyframeAnimation built over this same keyframe list.
     */
    @Override
    public AnimatableValue<com.airbnb.lottie.model.content.ShapeData, Path> createKeyframeValue() {
        return new ShapeDataKeyframeAnimation(keyframes);
    }
}
