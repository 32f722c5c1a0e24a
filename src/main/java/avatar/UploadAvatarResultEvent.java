package avatar;

/** The upload of an avatar picture ended: whether it went through, the file's key, and who asked. */
public class UploadAvatarResultEvent {
    private final boolean success;
    private final String fileKey;
    private final String fromType;

    public UploadAvatarResultEvent(boolean success, String fileKey, String fromType) {
        this.success = success;
        this.fileKey = fileKey;
        this.fromType = fromType;
    }

    public boolean isSuccess() { return success; }
    public String getFileKey() { return fileKey; }
    public String getFromType() { return fromType; }
}
