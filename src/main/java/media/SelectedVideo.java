package media;

import java.io.Serializable;

/** A video the user picked: its file path. */
public class SelectedVideo implements Serializable {
    private final String path;

    public SelectedVideo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
