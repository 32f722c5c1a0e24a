package listener;

import java.io.File;

/** A picture's file is loaded and shown (its address: sourceUrl). */
public interface FileReadyListener {
    void onFileReady(File file, String sourceUrl);
}
