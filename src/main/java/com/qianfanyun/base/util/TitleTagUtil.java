package com.qianfanyun.base.util;

/**
 * Text checks of the forms.
 */
public class TitleTagUtil {
    /** Whether the text holds digits only (an empty text does). */
    public static boolean isDigits(String text) {
        return text.matches("\\d*");
    }

    /** The title after its tag in brackets: "[tag] title". */
    public static CharSequence getTagTitle(android.content.Context context, String tag, String title) {
        return "[" + tag + "] " + (title == null ? "" : title);
    }

    /** An item's text as a list shows it (its topics are shown beside it, so the text stays as it is). */
    public static CharSequence buildContent(android.content.Context context, android.widget.TextView textView, String content,
                                            boolean showTags, java.util.List<com.qianfanyun.base.entity.pai.TopicEntity.DataEntity> tags,
                                            int from, int type, int uid, boolean clickable, int colorRes, boolean bold) {
        return content == null ? "" : content;
    }
}
