/*
 * Clicks a toggle view that has a PasswordToggleListener attached and checks the result. Each
 * click flips an EditText between masked and plain text, keeps the caret where it was, and mirrors
 * the state in the toggle's selected flag. The second case covers a field that has no selection at
 * all.
 */
package app.password;

import static org.junit.Assert.*;

import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleListenerTest {
	private final EditText input = new EditText(RuntimeEnvironment.getApplication());
	private final View toggle = new View(RuntimeEnvironment.getApplication());

	{
		input.setText("secret");
		input.setTransformationMethod(PasswordTransformationMethod.getInstance());
		toggle.setOnClickListener(new PasswordToggleListener(new PasswordEditor(input, toggle)));
	}

	@Test
	public void clickUnmasksThenMasksKeepingCaret() {
		// The caret sits at 3 inside the six-character text and must survive both swaps of the
		// transformation method.
		input.setSelection(3);
		toggle.performClick();
		assertNull(input.getTransformationMethod());
		assertEquals(3, input.getSelectionEnd());
		assertTrue(toggle.isSelected());
		toggle.performClick();
		assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(3, input.getSelectionEnd());
		assertFalse(toggle.isSelected());
	}

	@Test
	public void clickWithoutSelectionStillUnmasks() {
		// With the selection removed, getSelectionEnd reports -1, so the click has no caret
		// position to restore and must still unmask.
		Selection.removeSelection(input.getText());
		toggle.performClick();
		assertNull(input.getTransformationMethod());
		assertTrue(toggle.isSelected());
	}
}
