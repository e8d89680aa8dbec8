/*
 * Sends typed feedback by email. Non-empty text closes the dialog and opens a mail composer
 * addressed to the feedback string resource, with the app name as subject. Empty text keeps the
 * dialog open and shows a toast.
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

import androidx.appcompat.app.AlertDialog;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class FeedbackClickListener implements View.OnClickListener {
    public final EditText feedbackInput;
    public final AlertDialog dialog;
    public final Activity activity;

    public FeedbackClickListener(EditText editText,AlertDialog alertDialog,Activity activity){
        this.feedbackInput=editText;
        this.dialog=alertDialog;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(feedbackInput.getText().toString())){
            dialog.dismiss();
            String content = feedbackInput.getText().toString();
            // Subject and body are percent-encoded so that spaces, ampersands and non-ASCII text
            // survive inside the mailto query; the cc parameter is left empty.
            String uriText="mailto:"+activity.getString(R.string.feedback_mail)+"?cc=" +
                    "&subject=" + Uri.encode(activity.getString(R.string.app_name)) +
                    "&body="+Uri.encode(content);
            // ACTION_SENDTO with a mailto URI is matched only by mail apps.
            Intent intent=new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(uriText));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                // no mail app available
            }
        } else{
            Toast.makeText(activity,"" + activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
        }

    }
}
