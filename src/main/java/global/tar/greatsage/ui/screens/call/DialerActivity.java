package global.tar.greatsage.ui.screens.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.call.DialerActivityContent;

import kotlin.jvm.functions.Function2;

/**
 * The dialer (PhoneRoom). It answers ACTION_DIAL / ACTION_VIEW, with or without a tel: number,
 * which the app must handle to be the default phone app; a number in the intent is the
 * room's initial query. Its close action finishes it (TaggedAction kind 11).
 */
public final class DialerActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String initialQuery = initialQuery(getIntent());
        // The themed wrapper (any kind but 0) holds PhoneRoom (kind 0) with the same query.
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1529945139, true,
                        new DialerActivityContent(this, initialQuery, 1)));
    }

    /** The number of a tel: intent ("tel:+81 3-1234" gives "+81 3-1234"); "" when there is none. */
    private static String initialQuery(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || !"tel".equals(data.getScheme())) {
            return "";
        }
        String number = data.getSchemeSpecificPart();
        return number != null ? number : "";
    }
}
