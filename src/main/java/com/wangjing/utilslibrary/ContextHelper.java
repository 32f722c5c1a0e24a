package com.wangjing.utilslibrary;

/** AppUtils under the name the chat rows use (ContextHelper.getContext()). */
public class ContextHelper extends AppUtils {
}
