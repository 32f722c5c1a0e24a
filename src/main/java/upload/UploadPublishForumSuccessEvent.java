/*
 * Carries the published thread's tid, fid and title to listeners of the event; each stays 0 or
 * null until its setter is called.
 */
package upload;

/** A thread was published. */
public class UploadPublishForumSuccessEvent {
    private int tid;
    private int fid;
    private String title;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
