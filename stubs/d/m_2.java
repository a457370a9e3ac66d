// Stands in for androidx.activity.ComponentActivity under the short name d.m_2: a() gives the
// activity's back-press dispatcher, whose a(owner, callback) is addCallback.
package d;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public class m_2 extends ComponentActivity {
    public final BackDispatcher a() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /** androidx.activity.OnBackPressedDispatcher as the activity's callers name it. */
    public static final class BackDispatcher {
        public final OnBackPressedDispatcher dispatcher;

        BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public final void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            dispatcher.addCallback(owner, callback);
        }
    }
}
