package app.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A password field and the toggle that shows whether its password is visible. */
public class PasswordEditor {
	public final EditText passwordInput;
	public final View toggle;

	public PasswordEditor(final EditText passwordInput, final View toggle) {
		this.passwordInput = passwordInput;
		this.toggle = toggle;
	}

	/** Selects the toggle while the password shows, that is while the field is not masked. */
	public void updateToggleState() {
		toggle.setSelected(!(passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod));
	}
}
