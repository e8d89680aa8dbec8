/*
 * Sends feedback typed into a dialog by email. Non-empty input closes the dialog and opens a
 * mailto URI with the feedback address from resources as recipient, the app name as subject and
 * the typed text as body. Empty input leaves the dialog open and shows a short toast.
 */
package app.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class SubCategoryFeedbackListener implements View.OnClickListener {
    public final EditText input;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Activity activity;

    public SubCategoryFeedbackListener(EditText input, androidx.appcompat.app.AlertDialog dialog, Activity activity) {
        this.input = input;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!TextUtils.isEmpty(input.getText().toString())) {
            dialog.dismiss();
            final String feedback = input.getText().toString();

            StringBuilder builder = new StringBuilder();
            builder.append("mailto:").append(activity.getString(R.string.feedback_mail));
            String email = builder.toString();

            // Subject and body are percent-encoded so that characters such as spaces, & or ?
            // cannot split the query, e.g. "a b" becomes "a%20b".
            String subject = "?cc=&subject=" + Uri.encode(activity.getString(R.string.app_name));
            String body = "&body=" + Uri.encode(feedback);
            String mailTo = email + subject + body;

            // SENDTO with a mailto URI limits the choice to messaging apps that handle that
            // scheme.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(mailTo));

            try {
                // If no app can take the intent, the ActivityNotFoundException is caught, and
                // since the dialog was dismissed first, the typed text is not kept.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No mail app available; nothing to do
            }
        } else {
            Toast.makeText(activity, "" + activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
        }
    }
}
