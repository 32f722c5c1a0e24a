/*
 * Adapts Glide's CustomTarget so that subclasses receive the loaded image through onImageReady,
 * with Glide's transition wrapped in the app's ImageTransition.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ImageTransition;

/**
 * A Glide target that hands the loaded image to onImageReady.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onImageReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // A null transition stays null rather than being wrapped; a non-null one is wrapped anew
        // on each call.
        onImageReady(resource, transition == null ? null : new ImageTransition<T>(transition));
    }

    /**
     * Does nothing when the load is cleared, so no placeholder is shown.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
