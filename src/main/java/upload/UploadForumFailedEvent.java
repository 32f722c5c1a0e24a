package upload;

/** Publishing a thread failed. */
public class UploadForumFailedEvent {
}
