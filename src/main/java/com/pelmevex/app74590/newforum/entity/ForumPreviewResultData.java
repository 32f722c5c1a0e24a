/*
 * Three public string fields: id, order_id and share_url.
 */
package com.pelmevex.app74590.newforum.entity;

public class ForumPreviewResultData {

    /** thread_id . */
    public String id;

    /** order_id. */
    public String order_id;

    /** share_url. */
    public String share_url;
}
