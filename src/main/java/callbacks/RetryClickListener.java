/*
 * A click handler for the no-network dialog that asks the start screen whether a network is
 * connected before doing anything.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import com.telvozo.videolive00.Activity.GAR_StartActivity;

/**
 * Retry in the no-network dialog: closes it once the network is back.
 */
public class RetryClickListener implements View.OnClickListener {
    public final GAR_StartActivity activity;
    public final Dialog dialog;

    public RetryClickListener(GAR_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // While offline, the click has no effect, so the dialog stays open until a retry finds a
        // connection.
        if (activity.isNetworkConnected()) {
            dialog.dismiss();
        }
    }
}
