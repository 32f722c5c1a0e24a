/*
 * Checks two entity rules that use no Android runtime. One rule picks a post layout from the style
 * field, and the other decides whether a channel module holds any data.
 */
package com.pelmevex.app74590.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class EntityRulesTest {

    /**
     * A new post uses style_three; style 2 maps to style_one, style 1 to style_two, and any other
     * value, such as 9, falls back to style_three.
     */
    @Test
    public void customPostStyleChoosesItsLayout() {
        CustomPostEntity post = new CustomPostEntity();
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
        post.style = 2;
        assertEquals(R.layout.new_post_style_one, post.getLayoutId());
        post.style = 1;
        assertEquals(R.layout.new_post_style_two, post.getLayoutId());
        post.style = 9;
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
    }

    /**
     * hasModuleData is false with no lists set and with empty top and head lists. It turns true
     * once feed holds one item, and stays true with feed null when head alone has an item.
     */
    @Test
    public void channelHasDataWhenAnyListHasAnItem() {
        ChannelModuleEntity channel = new ChannelModuleEntity();
        assertFalse(channel.hasModuleData());
        channel.setTop(new ArrayList<>());
        channel.setHead(new ArrayList<>());
        assertFalse(channel.hasModuleData());
        channel.setFeed(Collections.singletonList(new ModuleItemEntity()));
        assertTrue(channel.hasModuleData());
        channel.setFeed(null);
        channel.setHead(Collections.singletonList(new ModuleItemEntity()));
        assertTrue(channel.hasModuleData());
    }
}
