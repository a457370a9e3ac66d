package global.tar.greatsage.ui.screens.call;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.call.CallScreenContent;

import kotlin.jvm.functions.Function2;

/**
 * The in-call screen. CallManager opens it (new task, single top) when a call is placed or rings;
 * its content follows CallManager's calls, finishes when no call is left, and its end action
 * finishes it (TaggedAction kind 10).
 */
public final class CallActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ringing call must reach the user on a locked, dark phone.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        // The themed wrapper (variant 1) holds the call screen (variant 0) of this activity.
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(1176850575, true, new CallScreenContent(this, 1)));
    }
}
