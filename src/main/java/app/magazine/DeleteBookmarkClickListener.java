package app.magazine;

import android.view.View;

import app.data.PdfItem;
import app.tasks.TaskRunner;
import app.home.PdfLauncher;
import app.home.DeleteBookmarkTask;

public final class DeleteBookmarkClickListener implements View.OnClickListener {
	public final PageAdapter adapter;
	public final PdfItem item;

	public DeleteBookmarkClickListener(PageAdapter adapter, PdfItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {

		// With no listener attached, the click does nothing.
		if (adapter.listener != null) {
			// Deleting runs on the shared executor rather than in the click handler; the listener
			// must be a PdfLauncher or this cast throws.
			TaskRunner.getInstance().executor.execute(new DeleteBookmarkTask(((PdfLauncher) adapter.listener), item));
		}
	}
}
