/*
 * Source-retained IntDef listing the codes for where the publish page was entered from. The values
 * only need to be distinct; they are not in declaration order.
 */
package com.pelmevex.app74590.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT, ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM, ForumPublicEnterFrom.ACTIVITY, ForumPublicEnterFrom.DRAFTNETERROR})
public @interface ForumPublicEnterFrom {
    //js
    int FROMJS = 1;
    //草稿箱
    int FROMDRAFT = 2;
    //编辑
    int FROMEDIT = 3;
    //正常发布(默认)
    int FROMDEFAULT = 4;
    //论坛版块按钮
    int FROMFORUM = 5;
    // Holds 7 and is declared before ACTIVITY, which holds 6, so code must compare against these
    // names and not rely on their order.
    int DRAFTNETERROR = 7;
    //活动发布
    int ACTIVITY = 6;
}
