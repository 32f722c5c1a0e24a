/*
 * Encodes a bitmap as PNG (lossless, so quality 100 has no effect) and returns the bytes as base64
 * with no line breaks; a null bitmap gives an empty string.
 */
package encode;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** A picture as base64 PNG text (empty for none). */
public class Base64Helper {
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
