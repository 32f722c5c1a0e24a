/*
 * Subclasses BaseApplication without adding any fields or methods.
 */
package com.pelmevex.app74590;

import application.BaseApplication;

public class AppBase extends BaseApplication {

}
