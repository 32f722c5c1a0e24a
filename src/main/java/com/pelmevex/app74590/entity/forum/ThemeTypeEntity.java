/*
 * Holds a single list of TypesBean, null until setTypes runs. The class is Serializable, so the
 * list's elements must be too when it is serialized.
 */
package com.pelmevex.app74590.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * The thread types of a forum board.
 */
public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
