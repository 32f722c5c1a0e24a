package transform;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Blurs an image as Glide loads it: radius, then the down-sampling factor.
 */
public class BlurTransform extends BlurTransformation {
    public BlurTransform(int radius, int sampling) {
        super(radius, sampling);
    }
}
