package com.pelmevex.app74590.activity.photo;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * MakeFriendPhotoActivity (a dating profile's photos) in its plainest working form: it opens and shows
 * its title and extras (the photos, mask and tips status).
 */
public class MakeFriendPhotoActivity extends PlainScreenActivity {
}
