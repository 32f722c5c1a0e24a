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

    /**
     * Makes each place of name in the text a link in linkColor that opens url as a tapped link (the
     * notices' redirects); the text view then takes taps on links.
     */
    public static void addRedirectLink(android.content.Context context, android.widget.TextView textView,
                                       android.text.SpannableStringBuilder text, String name, final String url, int linkColor) {
        if (name == null || name.isEmpty()) {
            return;
        }
        final int color = androidx.core.content.ContextCompat.getColor(context, linkColor);
        String plain = text.toString();
        for (int from = plain.indexOf(name); from >= 0; from = plain.indexOf(name, from + name.length())) {
            text.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    com.pelmevex.app74590.util.JumpUtils.openUrl(widget.getContext(), url);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, from, from + name.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** addRedirectLink under the name the group notices call it. */
    public static void addRedirectSpan(android.content.Context context, android.widget.TextView textView,
                                       android.text.SpannableStringBuilder text, String name, String url, int linkColor) {
        addRedirectLink(context, textView, text, name, url, linkColor);
    }
}
