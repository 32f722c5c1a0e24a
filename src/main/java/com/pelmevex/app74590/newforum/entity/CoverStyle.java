/*
 * Source-retained IntDef that limits an int to four cover-style codes, 0 to 3; lint checks its
 * usages, and nothing of it remains at runtime.
 */
package com.pelmevex.app74590.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {CoverStyle.NOIMAGE,CoverStyle.ONEIMAGE,CoverStyle.THREEIMAGE,CoverStyle.VIDEO})
public @interface CoverStyle {
    int NOIMAGE =0;
    int ONEIMAGE=1;
    int THREEIMAGE=2;
    int VIDEO= 3;

}
