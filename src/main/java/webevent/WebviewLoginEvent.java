/*
 * Carries a tag and a function name with the page's request for the signed-in user; both stay null
 * until set.
 */
package webevent;

/** The page asks for the signed-in user. */
public class WebviewLoginEvent {
    private String tag;
    private String functionName;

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

}
