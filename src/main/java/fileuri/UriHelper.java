package fileuri;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The uri of a local file path. */
public class UriHelper {

    public static Uri fromPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
