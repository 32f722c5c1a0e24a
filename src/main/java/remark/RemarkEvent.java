package remark;

/** The signed-in user set a remark name for another user. */
public class RemarkEvent {
    private final String remark;

    public RemarkEvent(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
