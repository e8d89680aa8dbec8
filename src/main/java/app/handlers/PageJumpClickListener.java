/*
 * Checks a typed page number against the PDF's page count and jumps to it; otherwise it flags the
 * field with an error and leaves the dialog open.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class PageJumpClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;
    public final EditText pageField;
    public final AlertDialog dialog;

    public PageJumpClickListener(ShowPdfActivity activity, EditText editText, AlertDialog alertDialog){
        this.activity=activity;
        this.pageField=editText;
        this.dialog=alertDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean valid =true;
        String startPage = pageField.getText().toString();
        // The digits-only check rules out signs, spaces and decimal points before parsing.
        if (TextUtils.isEmpty(startPage) || !TextUtils.isDigitsOnly(startPage)) {
            valid =false;
        } else {
            int pageCount = activity.pdfView.getPageCount();
            try {
                // Integer.valueOf throws on numbers too large for an int, and the catch turns that
                // into an invalid entry.
                int number = Integer.valueOf(startPage);
                // Input is 1-based: with 10 pages, 1 to 10 pass while 0 and 11 fail.
                if (number <= 0 || number > pageCount) {
                    valid =false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                valid = false;
            }

        }
        if (valid) {
            dialog.dismiss();
            // Subtracting 1 turns the typed page into an index, so input 5 becomes 4.
            activity.pdfView.jumpTo(Integer.parseInt(startPage) - 1, true);
        } else {
            pageField.setError("invalid_page_number");
        }
    }
}
