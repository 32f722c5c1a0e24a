package com.pelmevex.app74590.webviewlibrary;

/** A web page's request for device resources (camera, microphone), whichever engine asks. */
public interface WebPermissionRequest {
    String[] getResources();

    void grant(String[] resources);

    void deny();
}
