/*
 * On click, records acceptance through the start screen's shared preferences editor and closes its
 * notice dialog.
 */
package callbacks;

import android.view.View;

import com.telvozo.videolive00.Activity.GAR_StartActivity;

/**
 * Accept in the notice: stores it, so the notice is not shown again, and closes it.
 */
public class NoticeAcceptClickListener implements View.OnClickListener {
    public final GAR_StartActivity activity;

    public NoticeAcceptClickListener(GAR_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.putString("NoticeeDialog", "accept_Notice");
        // apply writes to disk later but updates the in-memory preferences at once, so a screen
        // created right after this already sees the key.
        activity.editor.apply();
        activity.noticeDialog.dismiss();
    }
}
