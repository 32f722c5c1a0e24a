package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/** Compresses a picture into a JPEG in a cache folder. */
public class ImageCompressor {

    /** "0.9" → 90 (a quality between 0 and 1 as a percentage; 80 when unreadable). */
    public static int parseQuality(String quality) {
        try {
            return Math.max(1, Math.min(100, Math.round(Float.parseFloat(quality) * 100)));
        } catch (NumberFormatException | NullPointerException e) {
            return 80;
        }
    }

    /**
     * Writes the picture at path as a JPEG of that quality into the cache folder dir, scaled down to
     * maxSide pixels on its longer side (0: not scaled); returns the new file's path, or path itself
     * when it cannot be read.
     */
    public static String compress(String path, String dir, int quality, int maxSide) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || AppUtils.getContext() == null) {
            return path;
        }
        if (maxSide > 0 && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
            float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File folder = new File(AppUtils.getContext().getCacheDir(), dir);
        folder.mkdirs();
        File out = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                return path;
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}
