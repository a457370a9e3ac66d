// Stand-in for compose-foundation's internal Api34StartStylusHandwriting under the name textinput.InputMethodHelper:
// attach(imm, view) = startStylusHandwriting(imm, view), which hands on to InputMethodManager.startStylusHandwriting(view)
// (the text field's stylus-handwriting trigger; its caller runs it on API 34 and up only).
package textinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodHelper {
    public static final InputMethodHelper INSTANCE = new InputMethodHelper();

    private InputMethodHelper() {
    }

    public void attach(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }
}
