/*
 * A GLSurfaceView whose two constructors only pass through. The renderer and all drawing come from
 * whoever holds the view.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

/**
 * The camera preview surface.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
