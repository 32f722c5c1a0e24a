package com.pelmevex.app74590.activity.photo;

import com.pelmevex.app74590.base.PlainScreenActivity;

/** The album picker (show_take_photo, PHOTO_NUM): its plainest form. */
public class PhotoActivity extends PlainScreenActivity {
}
