/*
 * Serializable link holder: intro text and URL, both defaulting to empty strings.
 */
package com.pelmevex.app74590.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {




    //链接介绍
    public String introduce = "";

    //链接
    public String url = "";

}
