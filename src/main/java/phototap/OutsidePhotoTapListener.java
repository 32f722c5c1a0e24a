package phototap;

import android.widget.ImageView;

/** A tap on a picture view outside the picture it shows. */
public interface OutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
