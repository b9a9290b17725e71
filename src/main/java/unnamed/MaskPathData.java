/*
 * Holds a layer's masks, with one path animation and one opacity animation created from each mask.
 * Index i in all three lists refers to the same mask.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskPathData {
        private final List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path>> maskPaths;
        private final List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;
        private final List<Mask> masks;

        public MaskPathData(List<Mask> masks) {
            this.masks = masks;
            maskPaths = new ArrayList<>(masks.size());
            opacityAnimations = new ArrayList<>(masks.size());
            // Both animation lists are filled in mask order, so an empty mask list gives two empty
            // lists.
            for (int i = 0; i < masks.size(); i++) {
                maskPaths.add(masks.get(i).getMaskPath().createAnimation());
                opacityAnimations.add(masks.get(i).getOpacity().createAnimation());
            }
        }

        /**
         * Returns the internal list itself, so callers share it with this object.
         */
        public List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path>> getMaskPaths() {
            return maskPaths;
        }

        public List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
            return opacityAnimations;
        }

        public List<Mask> getMasks() {
            return masks;
        }
    }
