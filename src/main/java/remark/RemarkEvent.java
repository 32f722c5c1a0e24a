package remark;

/** Posted when the user set a remark (a private name) for another user. */
public class RemarkEvent {
    private final String remark;

    public RemarkEvent(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
