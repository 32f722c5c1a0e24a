package logupload;

import android.app.Application;

/** Uploads the app's log when the server asks for it (IM command "uploadlog"). */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    private Application application;
    private boolean needUpload;

    public static LogUploader getInstance() { return INSTANCE; }

    public void init(Application app) { this.application = app; }

    public void setNeedUpload(boolean needUpload) { this.needUpload = needUpload; }

    public boolean isNeedUpload() { return needUpload; }
}
