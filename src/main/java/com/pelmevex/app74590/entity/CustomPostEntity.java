/*
 * Holds a PaiNewDetailEntity with display settings for one post and maps the style value to a
 * layout resource.
 */
package com.pelmevex.app74590.entity;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public PaiNewDetailEntity paiNewDetailEntity;

    public int from = 0;
    public int style = 3;
    public double currentShow = 0.3;
    public String webUrl = "";
    public int postContentHeight;
    public boolean isHidenContent = false; // 是否隐藏帖子内容

    /**
     * Style 3 gives new_post_style_three, 2 gives new_post_style_one and 1 gives
     * new_post_style_two. Any other value, such as 0, falls back to new_post_style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        }
        return R.layout.new_post_style_three;
    }
}
