package com.qianfanyun.base.util;

import imageloader.ImageLoader;

/** The app's ImageLoader under the name the chat rows use (ImageDisplayer.instance.display(view, uri)). */
public class ImageDisplayer extends ImageLoader {
}
