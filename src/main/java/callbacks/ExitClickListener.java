/*
 * A click handler that calls finishAffinity, which finishes this activity and the activities below
 * it in the task that share its affinity.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * Yes in the exit dialog: leaves the app.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
