package com.pelmevex.app74590.entity.infoflowmodule;

import java.io.Serializable;

/** A title row between the sections of a list ("热门评论", "全部评论"). */
public class InfoFlowTitleModelEntity implements Serializable {
    public String title;
}
