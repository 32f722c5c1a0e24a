/*
 * Adapts the platform WebView's PermissionRequest to WebPermissionRequest so PermissionHelper can
 * answer it. Each method passes straight through to the wrapped request.
 */
package com.pelmevex.app74590.webviewlibrary;

import android.webkit.PermissionRequest;

/** The system WebView's permission request. */
public class SystemPermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public SystemPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
