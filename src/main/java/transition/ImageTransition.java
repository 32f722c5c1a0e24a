package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition Glide hands with a loaded image, as the app's image targets receive it.
 */
public class ImageTransition<R> {
    public final Transition<? super R> transition;

    public ImageTransition(Transition<? super R> transition) {
        this.transition = transition;
    }
}
