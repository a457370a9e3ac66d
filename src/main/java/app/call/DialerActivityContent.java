/*
 * Two-level composable content for DialerActivity, with kind choosing the level. Any kind other
 * than 0 wraps the screen in the app theme and builds a remembered inner instance of this class
 * with kind 0 and the same activity and text. Kind 0 remembers one action bound to the activity
 * and passes it, with the text, to PhoneRoom.
 */
package app.call;

import app.island.TaggedAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.PartnerPanelContent;
import global.tar.greatsage.ui.screens.call.DialerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialerActivityContent implements Function2 {

    /**
     * 0 selects the inner PhoneRoom body; every other value selects the themed outer body.
     */
    public final int kind;
    public final DialerActivity activity;
    /**
     * Passed unchanged from the outer instance to the inner one, and then on to PhoneRoom as its
     * second argument.
     */
    public final String text;

    public DialerActivityContent(DialerActivity activity, String initialQuery, int arity) {
        this.kind = arity;
        this.activity = activity;
        this.text = initialQuery;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            default:
                Composer $composer = (Composer) p0;
                int $changed = ((Number) p1).intValue();
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1529945139, $changed, -1, "global.tar.greatsage.ui.screens.call.DialerActivity.onCreate.<anonymous> (PhoneRoom.kt:80)");
                    }

                    String str = this.text;
                    // The key matches the one traced in the kind 0 branch. Remembering keeps one
                    // inner lambda across recompositions, with its captured activity and text
                    // refreshed on each pass.
                    ComposableLambda composableLambdaInstance = ComposableLambdaKt.rememberComposableLambda(910778639, true, new DialerActivityContent(this.activity, str, 0), $composer, 54);
                    app.theme.GreatSageTheme.GreatSageTheme(true, composableLambdaInstance, $composer, 54);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 0:
                $composer = (Composer) p0;
                $changed = ((Number) p1).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(910778639, $changed, -1, "global.tar.greatsage.ui.screens.call.DialerActivity.onCreate.<anonymous>.<anonymous> (PhoneRoom.kt:80)");
                    }

                    $composer.startReplaceGroup(-948218321);
                    DialerActivity dialerActivity = this.activity;
                    // changed stores the activity in the slot table and reports whether it differs
                    // from the last composition. Together with the Empty check on first
                    // composition, this rebuilds the TaggedAction only when needed, so otherwise
                    // PhoneRoom keeps receiving the same action instance.
                    boolean invalid = $composer.changed(dialerActivity);
                    Object rememberedValue = $composer.rememberedValue();
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TaggedAction(dialerActivity, 11);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Closes the replace group opened above; start and end must pair, or the
                    // composer's group nesting goes wrong.
                    $composer.endReplaceGroup();
                    String str2 = this.text;
                    global.tar.greatsage.ui.screens.call.PhoneRoomKt.PhoneRoom(function0, str2, null, 0, $composer, 0, 12);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
