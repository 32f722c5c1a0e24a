/*
 * Returns the build's product flavor and build type from the generated BuildConfig.
 */
package com.pelmevex.app74590.util;

import com.pelmevex.app74590.BuildConfig;

/** The build's flavor and type. */
public class BuildInfoUtils {
    public static String getFlavor() {
        return BuildConfig.FLAVOR;
    }

    public static String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }
}
