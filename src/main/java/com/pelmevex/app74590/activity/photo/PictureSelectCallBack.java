/*
 * Serializable callback notified when an image is chosen or a video is selected.
 */
package com.pelmevex.app74590.activity.photo;

import java.io.Serializable;

import media.SelectedVideo;

public interface PictureSelectCallBack extends Serializable {
    void chooseImageCallBack();

    void chooseVideoCallBack(SelectedVideo video);
}
