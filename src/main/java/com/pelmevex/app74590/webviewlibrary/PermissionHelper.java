/*
 * Maps each resource a page requests to a runtime permission and keeps those whose permission the
 * app already holds. It then answers the request once: a grant of just those, or a deny when none
 * qualify.
 */
package com.pelmevex.app74590.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Answers a page's request for the camera or microphone: granted for what the app itself may use, else denied. */
public class PermissionHelper {
    public static void handle(Context context, WebPermissionRequest request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            // Resources other than video or audio capture map to null and are never granted. For
            // example, camera plus another resource grants only the camera when CAMERA is held.
            String permission = PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) ? Manifest.permission.CAMERA
                    : PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) ? Manifest.permission.RECORD_AUDIO : null;
            if (permission != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(resource);
            }
        }
        // An empty list means deny, so grant is never called with no resources.
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }
}
