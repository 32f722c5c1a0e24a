package com.pelmevex.app74590.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener that handles nothing: subclasses override the gestures they want.
 */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
