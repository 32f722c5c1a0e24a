package com.pelmevex.app74590.activity.photo;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * SeeSelectedPhotoActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class SeeSelectedPhotoActivity extends PlainScreenActivity {
}
