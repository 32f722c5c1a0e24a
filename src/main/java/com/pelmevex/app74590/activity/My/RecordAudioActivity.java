package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RecordAudioActivity (the voice introduction recorder) in its plainest working form: it opens and shows its title and extras.
 */
public class RecordAudioActivity extends PlainScreenActivity {
}
