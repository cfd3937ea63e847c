package android.support.multidex;

import android.app.Application;

/**
 * Stand-in for the support library's MultiDexApplication: the framework's Application does the
 * work.
 */
public class MultiDexApplication extends Application {
}
