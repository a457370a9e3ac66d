package global.tar.greatsage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentActivity;

import app.ui.screens3.SettingsComposable2;
import app.ui3.MainActivityCompanion;
import app.widget.WidgetIntents;
import app.widget.WidgetRooms;

import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SageTTSManager;
import global.tar.greatsage.data.SettingsRepository;

/**
 * The launcher activity. A FragmentActivity, so that the biometric prompt can attach its fragment
 * to it. handleIntent sets the Compose content: the themed app root (SettingsComposable2 kind 2,
 * then AppContentLambda), which shows the lock screen while intentState is true and the app
 * otherwise.
 *
 * The intent is mapped onto the root's three strings: VIEW data other than a widget's is the
 * deep-link route (the root hands it to the sign-in check while signed out), the "navigate_to"
 * extra is the category to open (system, coding and japanese open System, meetings Meetings,
 * music Music; any other value, such as the services' walk, mast and kugiri, names no layer, so
 * the app starts on Today), and the "overlay_session_id" extra is the overlay request to resume.
 * A widget tap (sage://widget/&lt;room&gt;/&lt;questId&gt;/&lt;extra&gt;, extras "room" and "quest") requests
 * its room through WidgetIntents.emptyState, the route the root watches.
 */
public final class MainActivity extends FragmentActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();

    /** When the last unlock succeeded (set by the unlock callback). */
    public static long lastMillis;

    /** True while the app lock screen is shown. */
    public final MutableState intentState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** The same lock state, under the name the unlock callback clears. */
    public final MutableState flag = this.intentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's speech engine, before the root's TokenProviderJob hands it the token provider
        // (the kaiwa lines, the announcements and the overlay speak through SageTTSManager.get()).
        SageTTSManager.INSTANCE.initialize(getApplicationContext());
        // Recreated (turned, or restored), the activity gets the same intent again: its room was opened already.
        restoring = savedInstanceState != null;
        handleIntent(getIntent());
        restoring = false;
    }

    /** True while onCreate handles the intent of a recreated activity. */
    private boolean restoring;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notifications and widgets open this activity with SINGLE_TOP / CLEAR_TOP: the new intent
        // replaces the content, so its route and category reach the root.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // "Require biometrics when resuming app": coming back from the background locks the app
        // while the setting is on and its "Lock after" minutes have passed since the last unlock
        // (lastMillis, which the unlock callback sets; "Now" is 0 minutes).
        SageSettings settings = SettingsRepository.Companion.getInstance(this).getSettings().getValue();
        if (settings.getAppLockEnabled() && System.currentTimeMillis() - lastMillis >= settings.getLockTimeoutMinutes() * 60_000L) {
            this.intentState.setValue(Boolean.TRUE);
        }
    }

    public final void handleIntent(Intent intent) {
        String deepLinkRoute = null;
        String initialCategory = null;
        String overlaySessionId = null;
        if (intent != null) {
            Uri data = intent.getData();
            String room = intent.getStringExtra("room");
            if (data != null && "widget".equals(data.getHost())) {
                // A widget tap: the room it names is requested like a shortcut; the root's
                // MatchCategoryEffect opens the layer with that key and clears the request.
                if (room != null) {
                    WidgetIntents.emptyState.setValue(room);
                    // The quest the tap carries goes to its room; the walk widget's free Walk or Run starts one.
                    if (!restoring) WidgetRooms.open(room, intent.getStringExtra("quest"), intent.getStringExtra("mode"));
                }
            } else if (data != null) {
                deepLinkRoute = data.toString();
            }
            initialCategory = intent.getStringExtra("navigate_to");
            overlaySessionId = intent.getStringExtra("overlay_session_id");
        }
        SettingsRepository settingsRepository = SettingsRepository.Companion.getInstance(this);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-786380086, true,
                new SettingsComposable2(settingsRepository, this, deepLinkRoute, initialCategory, overlaySessionId)));
    }
}
