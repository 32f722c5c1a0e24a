/*
 * Wraps the X5 core's permission request behind WebPermissionRequest, so shared code can read,
 * grant or deny it. Each method passes straight through to the wrapped request.
 */
package com.pelmevex.app74590.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** The X5 core's permission request. */
public class X5PermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public X5PermissionRequest(PermissionRequest request) {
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
