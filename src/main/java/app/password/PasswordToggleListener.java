/*
 * Toggles a password field between masked and plain text: a PasswordTransformationMethod is
 * removed, and any other transformation is replaced by the password mask.
 */
package app.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class PasswordToggleListener implements View.OnClickListener {
	public final PasswordEditor owner;

	public PasswordToggleListener(final PasswordEditor owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		final PasswordEditor owner = this.owner;
		final TextView passwordInput = owner.passwordInput;
		if (passwordInput != null) {
			// The cursor end is saved first and restored after the transformation is swapped;
			// getSelectionEnd gives -1 with no selection, which skips the restore.
			final int selectionEnd = passwordInput.getSelectionEnd();
			final TextView currentInput = owner.passwordInput;
			owner.passwordInput.setTransformationMethod(
					currentInput != null && currentInput.getTransformationMethod() instanceof PasswordTransformationMethod
							? null
							: PasswordTransformationMethod.getInstance()
			);
			if (selectionEnd >= 0) {
				owner.passwordInput.setSelection(selectionEnd);
			}
			owner.updateToggleState();
		}
	}
}
