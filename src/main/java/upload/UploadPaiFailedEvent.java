package upload;

/** Publishing a post of the feed failed. */
public class UploadPaiFailedEvent {
}
