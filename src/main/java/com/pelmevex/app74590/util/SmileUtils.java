/*
 * Turns text into a spannable where each occurrence of each emoji name gets an image span of its
 * drawable, sized 20dp square. The four-argument overload builds on that result: it runs Linkify,
 * colours each link span and makes the TextView respond to taps on links.
 */
package com.pelmevex.app74590.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.util.EmojiProvider;

import java.util.Map;

/**
 * Text with the app's emoji: each emoji name ("[微笑]") of the emoji set (EmojiProvider) shows its
 * picture. The four-argument form also makes the links in the text tappable in the given colour.
 */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty builder, so the result is never null.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        // Searches run on this fixed copy of the text. Image spans do not change the characters,
        // so indexes found here still match the builder.
        String plain = spannable.toString();
        for (Map.Entry<String, Integer> emoji : EmojiProvider.getMapAll().entrySet()) {
            // Entries with no drawable resource id (null or 0) are skipped.
            if (emoji.getValue() == null || emoji.getValue() == 0) {
                continue;
            }
            // Finds the first occurrence. Step 228 resumes the search past each match's end, so
            // with key "[a]" in "[a][a]" it finds 0, then 3.
            int from = plain.indexOf(emoji.getKey());
            while (from >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, emoji.getValue());
                if (drawable != null) {
                    // Pixel size is 20dp times the density, e.g. 60 at density 3.0.
                    int size = (int) (context.getResources().getDisplayMetrics().density * 20);
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable), from, from + emoji.getKey().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                from = plain.indexOf(emoji.getKey(), from + emoji.getKey().length());
            }
        }
        return spannable;
    }

    /** As getSmiledText(context, text), with the web links and phone numbers of the text tappable in linkColor. */
    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView textView, int linkColor) {
        SpannableStringBuilder spannable = getSmiledText(context, text);
        // addLinks returns false when it finds no link. The text then gets no colour spans and the
        // TextView's movement method is left as it was.
        if (Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS)) {
            // linkColor is a colour resource id that is resolved here, not a colour value.
            int color = ContextCompat.getColor(context, linkColor);
            for (URLSpan link : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                spannable.setSpan(new ForegroundColorSpan(color), spannable.getSpanStart(link),
                        spannable.getSpanEnd(link), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what lets the URL spans respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return spannable;
    }
}
