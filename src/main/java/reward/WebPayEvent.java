/*
 * Carries a payment or reward that the page started, together with its outcome. It holds the type
 * and state codes, a source, an order id, the gold amount, the reward and error texts, and an
 * optional content holder. All fields are set one by one. Unset ints read as 0, which is neither
 * payType nor state value listed in the class comment.
 */
package reward;

/** A payment or reward the page started: payType 3 reward, 4 pay; state 1 paid, 2 failed. */
public class WebPayEvent {
    private String tag;
    private String functionName;
    private int payType;
    private int state;
    private int source;
    /**
     * The order id is an int, so it is set from whatever int the caller has; no range is checked
     * here.
     */
    private int orderId;
    /**
     * The gold amount is a float, so decimal amounts are held only to about seven significant
     * digits.
     */
    private float gold;
    private String rewardText;
    private String errorMsg;
    private WebPayEvent.ContentEntity contentEntity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public float getGold() {
        return gold;
    }

    public void setGold(float gold) {
        this.gold = gold;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public WebPayEvent.ContentEntity getContentEntity() {
        return contentEntity;
    }

    public void setContentEntity(WebPayEvent.ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
    }

    /**
     * A static nested holder for one content string. Being static, it can be built without a
     * WebPayEvent. The event's contentEntity stays null until it is set.
     */
    public static class ContentEntity {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
