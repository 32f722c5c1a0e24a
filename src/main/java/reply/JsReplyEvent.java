/*
 * Carries a reply that the page sends through its own request. It holds the tag, the JS callback
 * name to report the result to, the reply id, the request URL and any extra parameters. Fields are
 * set one by one with no checks, so an unset field reads as null.
 */
package reply;

/** The page asks to reply through its own request (requestUrl) and be told the result. */
public class JsReplyEvent {
    private String tag;
    private String jsCallbackName;
    private String replyId;
    private String requestUrl;
    /**
     * The extra parameters are kept as one string; nothing here parses or encodes them.
     */
    private String additionalParams;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

}
