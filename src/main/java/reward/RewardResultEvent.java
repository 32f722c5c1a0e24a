/*
 * Reports a reward video's outcome as a tag, an int resultCode and a resultData string. Nothing
 * here defines the codes, and an unset resultCode reads as 0.
 */
package reward;

/** The result of a reward (inspire) video. */
public class RewardResultEvent {
    private String tag;
    private int resultCode;
    private String resultData;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

}
