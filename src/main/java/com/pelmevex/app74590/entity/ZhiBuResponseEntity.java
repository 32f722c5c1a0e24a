/*
 * A title with a list of ZhiBuEntity items, both as public fields.
 */
package com.pelmevex.app74590.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
