package com.pelmevex.app74590.activity.video;

import com.pelmevex.app74590.activity.Pai.UploadVideoActivity;

/**
 * Stand-in for the camera's video recorder (a device part: there is no camera here): the "recorded"
 * video is the one the picker stand-in was given, which goes on to the video editor as
 * UploadVideoActivity hands it on.
 */
public class RecordVideoActivity extends UploadVideoActivity {
}
