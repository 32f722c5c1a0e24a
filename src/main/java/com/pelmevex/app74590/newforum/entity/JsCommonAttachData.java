/*
 * Wraps a list of CommonAttachEntity objects in its attaches field.
 */
package com.pelmevex.app74590.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData
{

    public List<CommonAttachEntity> attaches;
}
