/*
 * Downloads the PDF at the activity's pdfName URL over HTTPS into app-private storage, naming the
 * file from main category, title and sub title. While reading, percentages go through TaskRunner's
 * executor to a DownloadProgressRunnable; on success a DismissProgressRunnable receives the
 * activity and dialog, and on any exception a DismissDialogTask closes the dialog instead.
 * Blocking network I/O like this cannot run on Android's main thread.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.util.Log;

import app.tasks.TaskRunner;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class PdfDownloadTask implements Runnable {
    public final ShowPdfActivity activity;
    public final ProgressDialog progressDialog;

    public PdfDownloadTask(ShowPdfActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            // The name joins the three fields with underscores, e.g. "A_B_C.pdf", so a second
            // download with the same fields writes over the earlier file.
            File file = new File(activity.getFilesDir() + File.separator + activity.mainCategory + "_"
                    + activity.title + "_" + activity.subTitle + ".pdf");
            // The cast throws ClassCastException for a plain http URL, which ends in the outer
            // catch and closes the dialog.
            HttpsURLConnection connection = (HttpsURLConnection) new URL(activity.pdfName).openConnection();
            // Both timeouts are 360000 ms, six minutes.
            connection.setReadTimeout(360000);
            connection.setConnectTimeout(360000);
            connection.setRequestMethod("GET");
            connection.connect();
            // getContentLength returns -1 when the server sends no length, and then no progress
            // updates are posted.
            int contentLength = connection.getContentLength();
            InputStream inputStream = connection.getInputStream();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1048576];
                long total = 0L;
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; zero is treated as the end too.
                    if (read <= 0) {
                        break;
                    }
                    stream.write(buffer, 0, read);
                    total += read;
                    if (contentLength > 0) {
                        // Download progress scaled to 0..100
                        int progress = (int) (100L * total / contentLength);
                        // Multiplying before dividing keeps precision: 250000 of 1000000 bytes
                        // gives 25.
                        TaskRunner.getInstance().executor.execute(new DownloadProgressRunnable(progressDialog, progress));
                    }
                }
            } catch (Exception e) {
                // A failed download leaves no partial PDF behind to be opened as the cached copy.
                file.delete();
                // Rethrowing lets the outer catch close the dialog after the partial file is
                // removed.
                throw e;
            } finally {
                // The finally block releases the file, the stream and the connection on both
                // success and failure.
                stream.close();
                inputStream.close();
                connection.disconnect();
            }
            TaskRunner.getInstance().executor.execute(new DismissProgressRunnable(activity, progressDialog));
        } catch (Exception e) {
            TaskRunner.getInstance().executor.execute(new DismissDialogTask(progressDialog));
            Log.e("Error: ", e.getMessage());
        }
    }
}
