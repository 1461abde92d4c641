/*
 * Stand-in for the scene SDK whose pages the web pages' launchSceneSdkPage opens (not served; its
 * pages aren't rebuilt): launchPage opens one plain page that shows the message it was handed.
 */
package scenesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public final class SceneSdk {
    public static final String EXTRA_MESSAGE = "message";

    private SceneSdk() {}

    /** Opens the scene page with the message; with no activity it does nothing. */
    public static void launchPage(Activity activity, String message) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra(EXTRA_MESSAGE, message));
    }

    /** The scene page: the message it was opened with. */
    public static class PageActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
            text.setPadding(48, 48, 48, 48);
            setContentView(text);
        }
    }
}
