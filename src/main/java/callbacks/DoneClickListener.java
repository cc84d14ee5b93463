/*
 * A click handler that finishes the activity it was built with and does nothing else, whichever
 * view was clicked.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * The done button of the gar_dia dialog: closes the screen.
 */
public class DoneClickListener implements View.OnClickListener {
    public final Activity activity;

    public DoneClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
