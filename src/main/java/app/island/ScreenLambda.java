package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.coach.ScreenStateAction;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.MealPlanViewModel;
import app.dashboard.HomeViewModel;
import app.dashboard.TaskViewModel;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.EvolutionV2;
import app.ui.evolution.EvolutionV2Kt;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.Language;
import app.ui.screens3.SettingsScreenKt;
import app.worry.Kugiri;
import app.worry.KugiriActivityKt;
import global.tar.greatsage.ui.screens.ActivityScreenKt;
import global.tar.greatsage.ui.screens.kugiri.KugiriActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable body with two captures, chosen by kind. 0: the closed-trade result row's head (trade, message); 1: the
 * open news island's heading (leading content, title); 5: the evolution page's next-title card (sheet, scene data);
 * 9: a language dialog row (language, chosen code); 12: the goal setup's committed-goals panel (view model, its
 * collected state); 14: the kugiri countdown of the session, whose move-on uploads the session and closes the
 * activity; 23-26: the root's Activity, Tasks, Contacts and Settings screens (23-25 go back to the dashboard through
 * the captured current-screen state). The layout bodies are in ScreenLambdaBodies.kt.
 */
public final class ScreenLambda implements Function2, Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The content-slot form (scope, composer, changed): the scope is not used by any body. */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int flags = ((Number) changed).intValue();
        Composer c = (Composer) composer;
        if ((flags & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        body(c, flags);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = ((Number) changed).intValue();
        Composer c = (Composer) composer;
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        body(c, flags);
        return Unit.INSTANCE;
    }

    private void body(Composer composer, int flags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1468812093, flags, -1, "app.island.ScreenLambda kind " + this.kind);
        }
        switch (this.kind) {
            case 0:
                ScreenLambdaBodies.tradeResultHead((ClosedTrade) this.first, (String) this.second, composer, 0);
                break;
            case 1:
                ScreenLambdaBodies.newsHeading((Function2) this.first, (String) this.second, composer, 0);
                break;
            case 5:
                // The card stands in the page's Stack column; the Stack's body (EvolutionSceneContent 0)
                // draws NextTitleCard.
                app.ui.evolution.EvoKitKt.Stack(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2040363765, true,
                        new app.ui.screens3.EvolutionSceneContent((EvolutionSheet) this.first, (EvolutionV2) this.second, 0), composer, 54), composer, 6);
                break;
            case 9:
                ScreenLambdaBodies.languageOptionRow((Language) this.first, (String) this.second, composer, 0);
                break;
            case 12:
                ScreenLambdaBodies.committedGoalsPanel((State) this.second, composer, 0);
                break;
            case 14: {
                Kugiri session = (Kugiri) this.first;
                Function0 onMoveOn = ScreenLambdaBodies.kugiriMoveOn((KugiriActivity) this.second, session);
                // nowMillis left to its default (mask 3, as the countdown's own restart passes it).
                KugiriActivityKt.kugiriCountdown(session, onMoveOn, null, 3, composer, 0);
                break;
            }
            case 23:
                ActivityScreenKt.ActivityScreen((IntegrationViewModel2) this.first, backToDashboard(composer), composer, 0);
                break;
            case 24:
                TaskScreenKt.taskScreen((TaskViewModel) this.first, backToDashboard(composer), composer, 0);
                break;
            case 25:
                ContactsScreenKt.ContactsScreen((MealPlanViewModel) this.first, backToDashboard(composer), null, null, composer, 0, 12);
                break;
            case 26:
                SettingsScreenKt.SettingsScreen((HomeViewModel) this.first, (IntegrationViewModel2) this.second, composer, 0);
                break;
            default:
                throw new IllegalStateException("ScreenLambda kind " + this.kind);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /** Back from a root screen: the current screen becomes the dashboard (ScreenStateAction 13), remembered once. */
    private Function0 backToDashboard(Composer composer) {
        MutableState screen = (MutableState) this.second;
        composer.startReplaceGroup(-1468812094);
        boolean changed = composer.changed(screen);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ScreenStateAction(screen, 13);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        return (Function0) remembered;
    }
}
