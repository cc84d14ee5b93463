/*
 * A click handler that only dismisses the dialog it was given, leaving the screen underneath open
 * and running.
 */
package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * No in the exit dialog: closes the dialog.
 */
public class ExitCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitCancelClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
