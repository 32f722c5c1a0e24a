package storage;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;

/** The app's root folder for its files (its cache folder). */
public class PathConstants {
    public static final String ROOT_PATH = AppUtils.getContext() == null ? "" : AppUtils.getContext().getCacheDir() + File.separator;
}
