// Stand-in for compose-foundation's internal ComposeInputMethodManagerImpl under the name app.input.MultiTypeHolder:
// the text field's view and the InputMethodManager of its context, looked up on first use (getInputMethodManager).
package app.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class MultiTypeHolder {
    public final View view;
    private InputMethodManager inputMethodManager;

    public MultiTypeHolder(View view) {
        this.view = view;
    }

    public InputMethodManager getInputMethodManager() {
        InputMethodManager manager = this.inputMethodManager;
        if (manager == null) {
            manager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.inputMethodManager = manager;
        }
        return manager;
    }
}
