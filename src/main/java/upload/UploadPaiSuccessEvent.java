package upload;

/** A post of the feed was published. */
public class UploadPaiSuccessEvent {
    private int sid;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

}
