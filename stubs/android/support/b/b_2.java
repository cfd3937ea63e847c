package android.support.b;

import android.app.Application;

/**
 * Stand-in for the support library's multidex Application base: the framework's Application does
 * the work.
 */
public class b_2 extends Application {
}
