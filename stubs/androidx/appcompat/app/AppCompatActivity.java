// Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as an AAR: the screens
// call nothing of it beyond android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, not FragmentActivity as AndroidX does.
 */
public class AppCompatActivity extends Activity {
}
