package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, which Glide.with names among its
 * overloads: the framework's Activity does the work.
 */
public class FragmentActivity extends Activity {
}
