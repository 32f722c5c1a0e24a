// Stand-in for the Tencent X5 (TBS) JsPromptResult: hands on to the system JsPromptResult.
package com.tencent.smtt.export.external.interfaces;

public class JsPromptResult extends JsResult {
    public JsPromptResult(android.webkit.JsPromptResult result) {
        super(result);
    }
}
