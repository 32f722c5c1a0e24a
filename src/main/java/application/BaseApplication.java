package application;

import android.app.Application;

/**
 * The base library's Application: the app's Application class (AppBase) extends it.
 */
public class BaseApplication extends Application {
}
