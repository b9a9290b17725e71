package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskPathData {
        private final List<AnimatableValue<com.airbnb.lottie.model.content.ub18, Path>> maskPaths;
        private final List<AnimatableValue<Integer, Integer>> opacityAnimations;
        private final List<Mask> masks;

        /**
         * Both derived lists are index-aligned with masks, so element i of each comes from
         * masks.get(i).
         */
        public MaskPathData(List<Mask> masks) {
            // Stored as passed, without a copy.
            this.masks = masks;
            maskPaths = new ArrayList<>(masks.size());
            opacityAnimations = new ArrayList<>(masks.size());
            for (int i = 0; i < masks.size(); i++) {
                maskPaths.add(masks.get(i).₰().ದ());
                opacityAnimations.add(masks.get(i).ᴟ().ದ());
            }
        }

        /**
         * This is the internal list, so changes by callers are seen here.
         */
        public List<AnimatableValue<com.airbnb.lottie.model.content.ub18, Path>> getMaskPaths() {
            return maskPaths;
        }

        public List<AnimatableValue<Integer, Integer>> getOpacityAnimations() {
            return opacityAnimations;
        }

        public List<Mask> getMasks() {
            return masks;
        }
    }
