package codec;

import android.util.Base64;

/** Base64 of the links that carry their target as url_base64. */
public class Base64Utils {
    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
