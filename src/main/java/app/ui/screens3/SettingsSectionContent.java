/*
 * Content block for an AnimatedContent keyed by a settings section name. A null name shows the
 * root settings list. Each known name shows settingsPage with that section's title, a back action
 * remembered from the shared page state, and a section body built from the states and view models
 * captured at construction. Names are matched by hashCode and then equals, and any name that fails
 * renders an empty group. The captured states are only read or passed on while composing; nothing
 * here writes them.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import kotlin.jvm.functions.Function4;
import androidx.activity.result.ActivityResultLauncher;

import global.tar.greatsage.data.SageSettings;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance carries every value the sections need, and the switch below fixes which section
 * reads which field. A new section's inputs therefore have to be added both as a field and as a
 * constructor argument.
 */
public final class SettingsSectionContent implements Function4<AnimatedContentScope, String, Composer, Integer, Unit> {
    public final Context $context;
    public final ActivityResultLauncher<String> $musicNavigator;
    /**
     * $pendingAction is only passed to the language page body.
     */
    public final MutableState<Boolean> $pendingAction;
    /**
     * $page is shared by every branch. The root callback and each page's back action are built
     * from it, and the connections body receives it as well.
     */
    public final MutableState<String> $page;
    /**
     * $aboutState goes to the brain page body together with the three brain states; the about page
     * does not read it.
     */
    public final State<String> $aboutState;
    public final State<String> $brainDetailState;
    public final State<Boolean> $brainState;
    public final State<String> $brainTabState;
    /**
     * $busyState is read for the root list and passed to the controls body.
     */
    public final MutableState<Boolean> $busyState;
    public final MutableState<Boolean> $controlsState;
    /**
     * $settingsActions feeds the language, account, update, controls and appearance bodies.
     */
    public final HomeViewModel $settingsActions;
    /**
     * $settingsState is read for the root list and passed to the language, account, controls and
     * appearance bodies.
     */
    public final State<SageSettings> $settingsState;
    public final SharedPreferences $preferences;
    public final MutableState<Boolean> $themeState;
    public final MutableState<Boolean> $voiceState;
    /**
     * $connectionActions feeds both the permissions page and the connections page.
     */
    public final IntegrationViewModel2 $connectionActions;
    /**
     * $appearanceNavigator is filled from the constructor's permissionLauncher argument and is
     * used only by the appearance page.
     */
    public final ActivityResultLauncher<String> $appearanceNavigator;
    public final MutableState $permissionsState;
    /**
     * $voices goes to the root list and to the language page.
     */
    public final List<Language> $voices;

    /**
     * Arguments map by position. mutableState is the page, then come the busy, pending-action,
     * theme, voice, controls and permissions states. state is the settings, then come the brain,
     * brain detail, brain tab and about states. The field order differs from this list, so match a
     * new argument by the assignments below.
     */
    public SettingsSectionContent(Context context, SharedPreferences sharedPreferences, MutableState<String> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4, MutableState<Boolean> mutableState5, MutableState<Boolean> mutableState6, MutableState mutableState7, State<SageSettings> state, State<Boolean> state2, State<String> state3, State<String> state4, State<String> state5, ActivityResultLauncher<String> musicNavigator, ActivityResultLauncher<String> permissionLauncher, IntegrationViewModel2 integrationViewModel, HomeViewModel settingsActions, List<Language> voiceRows) {
        this.$voices = voiceRows;
        this.$page = mutableState;
        this.$settingsState = state;
        this.$busyState = mutableState2;
        this.$musicNavigator = musicNavigator;
        this.$settingsActions = settingsActions;
        this.$context = context;
        this.$pendingAction = mutableState3;
        this.$appearanceNavigator = permissionLauncher;
        this.$preferences = sharedPreferences;
        this.$themeState = mutableState4;
        this.$voiceState = mutableState5;
        this.$controlsState = mutableState6;
        this.$permissionsState = mutableState7;
        this.$connectionActions = integrationViewModel;
        this.$brainState = state2;
        this.$brainDetailState = state3;
        this.$brainTabState = state4;
        this.$aboutState = state5;
    }

    /**
     * This is the boxed entry point used through Function4. It unboxes the change flags, so a
     * null num throws before anything is composed.
     */
    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(AnimatedContentScope animatedContentScope, String str, Composer composer, Integer num) {
        invoke(animatedContentScope, str, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * There is no skip check on $changed here, so every call composes the chosen branch; $changed
     * only feeds the trace event.
     */
    public final void invoke(AnimatedContentScope AnimatedContent, String section, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        // Tracing is opened only while a trace is in progress, matching the end call at the
        // bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1908541105, $changed, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:265)");
        }
        if (section == null) {
            // No section selected: show the root settings list
            composer.startReplaceGroup(2098028406);
            ProvidableCompositionLocal compositionLocal = SettingsScreenKt.settingsLocal;
            // The casts expect SageSettings and Boolean values, and a null busy value would throw
            // on unboxing. Reading both states during composition means a change to either one
            // recomposes this block.
            SageSettings settings = (SageSettings) this.$settingsState.getValue();
            boolean busy = ((Boolean) this.$busyState.getValue()).booleanValue();
            composer.startReplaceGroup(2098032241);
            MutableState<String> mutableState0 = this.$page;
            // The callback is rebuilt only when composer.changed reports a different $page, or
            // when the slot is still empty on first composition. Otherwise the stored one is
            // reused, so settingsRoot gets the same instance across recompositions.
            boolean changed0 = composer.changed(mutableState0);
            Object value0 = composer.rememberedValue();
            if (changed0 || value0 == Composer.Companion.getEmpty()) {
                // The root callback is a StateSetter2 around $page. Storing it in the slot table
                // lets later compositions find it through rememberedValue.
                StateSetter2 stateSetter2 = new StateSetter2(mutableState0, 18);
                composer.updateRememberedValue(stateSetter2);
                value0 = stateSetter2;
            }
            composer.endReplaceGroup();
            // settingsRoot receives the settings and busy values read above, the voice list and
            // the remembered callback.
            SettingsScreenKt.settingsRoot(settings, this.$voices, busy, (Function1) value0, composer, 0);
            composer.endReplaceGroup();
        } else {
            // hashCode picks the candidate and equals confirms it. A different string with the
            // same hash falls into that case's else branch, which, like default, renders an empty
            // group.
            switch (section.hashCode()) {
                case -1613589672:
                    if (section.equals("language")) {
                        // Every section opens its own replace group key, so switching sections
                        // replaces the previous page's slots instead of reusing them.
                        composer.startReplaceGroup(2098170270);
                        // The title is looked up with the same literal the case matched.
                        String sectionTitle = SettingsScreenKt.getSectionTitle("language");
                        composer.startReplaceGroup(2098170131);
                        MutableState<String> mutableState = this.$page;
                        // Same remember pattern as the root branch: the back action is created
                        // once per $page instance and reused after that.
                        boolean changed = composer.changed(mutableState);
                        Object value = composer.rememberedValue();
                        if (changed || value == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction2 = new StateUpdateAction2(mutableState, 24);
                            composer.updateRememberedValue(stateUpdateAction2);
                            value = stateUpdateAction2;
                        }
                        composer.endReplaceGroup();
                        // The language body captures the voice list, the settings state, the
                        // pending-action state and the settings actions. rememberComposableLambda
                        // keeps one lambda object for its key across recompositions.
                        SettingsScreenKt.settingsPage(sectionTitle, (Function0) value, ComposableLambdaKt.rememberComposableLambda(-1968978752, true, new ScreenLambda3(this.$voices, this.$settingsState, this.$pendingAction, this.$settingsActions, 4), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        // A hash match with different text still opens and closes the shared empty
                        // group, so the tree looks the same as in the default case.
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case -1177318867:
                    if (section.equals("account")) {
                        composer.startReplaceGroup(2098037825);
                        String sectionTitle2 = SettingsScreenKt.getSectionTitle("account");
                        composer.startReplaceGroup(2098035315);
                        MutableState<String> mutableState2 = this.$page;
                        boolean changed2 = composer.changed(mutableState2);
                        Object value2 = composer.rememberedValue();
                        if (changed2 || value2 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction22 = new StateUpdateAction2(mutableState2, 23);
                            composer.updateRememberedValue(stateUpdateAction22);
                            value2 = stateUpdateAction22;
                        }
                        composer.endReplaceGroup();
                        // The account body gets the music navigator, the settings actions, the
                        // context and the settings state.
                        SettingsScreenKt.settingsPage(sectionTitle2, (Function0) value2, ComposableLambdaKt.rememberComposableLambda(660114849, true, new ScreenLambda3(this.$musicNavigator, this.$settingsActions, this.$context, this.$settingsState, 3), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case -838846263:
                    if (section.equals("update")) {
                        composer.startReplaceGroup(2098853427);
                        String sectionTitle3 = SettingsScreenKt.getSectionTitle("update");
                        composer.startReplaceGroup(2098854771);
                        MutableState<String> mutableState3 = this.$page;
                        boolean changed3 = composer.changed(mutableState3);
                        Object value3 = composer.rememberedValue();
                        if (changed3 || value3 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction23 = new StateUpdateAction2(mutableState3, 21);
                            composer.updateRememberedValue(stateUpdateAction23);
                            value3 = stateUpdateAction23;
                        }
                        composer.endReplaceGroup();
                        // The update body needs only the settings actions and is adapted to a
                        // composable body through ComposableBodies.of.
                        SettingsScreenKt.settingsPage(sectionTitle3, (Function0) value3, ComposableLambdaKt.rememberComposableLambda(1102202521, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(this.$settingsActions, 8)), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case -566933834:
                    if (section.equals("controls")) {
                        composer.startReplaceGroup(2098378399);
                        String sectionTitle4 = SettingsScreenKt.getSectionTitle("controls");
                        composer.startReplaceGroup(2098366867);
                        MutableState<String> mutableState4 = this.$page;
                        boolean changed4 = composer.changed(mutableState4);
                        Object value4 = composer.rememberedValue();
                        if (changed4 || value4 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction24 = new StateUpdateAction2(mutableState4, 27);
                            composer.updateRememberedValue(stateUpdateAction24);
                            value4 = stateUpdateAction24;
                        }
                        composer.endReplaceGroup();
                        // The controls body takes the most inputs: preferences, settings actions,
                        // context, settings state, and the busy, theme, voice, controls and
                        // permissions states.
                        SettingsScreenKt.settingsPage(sectionTitle4, (Function0) value4, ComposableLambdaKt.rememberComposableLambda(-1266324963, true, new screens.ComposeLambda(this.$preferences, this.$settingsActions, this.$context, this.$busyState, this.$themeState, this.$voiceState, this.$settingsState, this.$controlsState, this.$permissionsState), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 92611469:
                    if (section.equals("about")) {
                        composer.startReplaceGroup(2098864448);
                        String sectionTitle5 = SettingsScreenKt.getSectionTitle("about");
                        composer.startReplaceGroup(2098865075);
                        MutableState<String> mutableState5 = this.$page;
                        boolean changed5 = composer.changed(mutableState5);
                        Object value5 = composer.rememberedValue();
                        if (changed5 || value5 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction25 = new StateUpdateAction2(mutableState5, 22);
                            composer.updateRememberedValue(stateUpdateAction25);
                            value5 = stateUpdateAction25;
                        }
                        composer.endReplaceGroup();
                        // The about body receives only the context.
                        SettingsScreenKt.settingsPage(sectionTitle5, (Function0) value5, ComposableLambdaKt.rememberComposableLambda(219835265, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(this.$context, 9)), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 93997814:
                    if (section.equals("brain")) {
                        composer.startReplaceGroup(2098804185);
                        String sectionTitle6 = SettingsScreenKt.getSectionTitle("brain");
                        composer.startReplaceGroup(2098804243);
                        MutableState<String> mutableState6 = this.$page;
                        boolean changed6 = composer.changed(mutableState6);
                        Object value6 = composer.rememberedValue();
                        if (changed6 || value6 == Composer.Companion.getEmpty()) {
                            // Only the brain page builds its back action with StateResetAction;
                            // every other page uses StateUpdateAction2 with its own number.
                            StateResetAction stateResetAction = new StateResetAction(mutableState6, 0);
                            composer.updateRememberedValue(stateResetAction);
                            value6 = stateResetAction;
                        }
                        composer.endReplaceGroup();
                        // The brain body reads the brain, brain detail, brain tab and about
                        // states.
                        SettingsScreenKt.settingsPage(sectionTitle6, (Function0) value6, ComposableLambdaKt.rememberComposableLambda(-563671174, true, new ScreenLambda3(this.$brainState, this.$brainDetailState, this.$brainTabState, this.$aboutState, 2), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 112386354:
                    if (section.equals("voice")) {
                        composer.startReplaceGroup(2098228362);
                        String sectionTitle7 = SettingsScreenKt.getSectionTitle("voice");
                        composer.startReplaceGroup(2098229875);
                        MutableState<String> mutableState7 = this.$page;
                        boolean changed7 = composer.changed(mutableState7);
                        Object value7 = composer.rememberedValue();
                        if (changed7 || value7 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction26 = new StateUpdateAction2(mutableState7, 25);
                            composer.updateRememberedValue(stateUpdateAction26);
                            value7 = stateUpdateAction26;
                        }
                        composer.endReplaceGroup();
                        // The voice page uses the static TaskItemLambdas.itemDetail body. It
                        // captures nothing from this instance and needs no
                        // rememberComposableLambda.
                        SettingsScreenKt.settingsPage(sectionTitle7, (Function0) value7, TaskItemLambdas.itemDetail, composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 1133704324:
                    if (section.equals("permissions")) {
                        composer.startReplaceGroup(2098797183);
                        String sectionTitle8 = SettingsScreenKt.getSectionTitle("permissions");
                        composer.startReplaceGroup(2098798835);
                        MutableState<String> mutableState8 = this.$page;
                        boolean changed8 = composer.changed(mutableState8);
                        Object value8 = composer.rememberedValue();
                        if (changed8 || value8 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction27 = new StateUpdateAction2(mutableState8, 29);
                            composer.updateRememberedValue(stateUpdateAction27);
                            value8 = stateUpdateAction27;
                        }
                        composer.endReplaceGroup();
                        // The permissions body is built from the connection view model alone.
                        SettingsScreenKt.settingsPage(sectionTitle8, (Function0) value8, ComposableLambdaKt.rememberComposableLambda(2065422427, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(this.$connectionActions, 7)), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 1724603733:
                    if (section.equals("connections")) {
                        composer.startReplaceGroup(2098789965);
                        String sectionTitle9 = SettingsScreenKt.getSectionTitle("connections");
                        composer.startReplaceGroup(2098791571);
                        MutableState<String> mutableState9 = this.$page;
                        boolean changed9 = composer.changed(mutableState9);
                        Object value9 = composer.rememberedValue();
                        if (changed9 || value9 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction28 = new StateUpdateAction2(mutableState9, 28);
                            composer.updateRememberedValue(stateUpdateAction28);
                            value9 = stateUpdateAction28;
                        }
                        composer.endReplaceGroup();
                        // The connections body receives $page alongside the connection view model,
                        // and it is the only page body given the page state.
                        SettingsScreenKt.settingsPage(sectionTitle9, (Function0) value9, ComposableLambdaKt.rememberComposableLambda(399548732, true, new ScreenLambda4(17, this.$connectionActions, this.$page), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                case 1796717668:
                    if (section.equals("appearance")) {
                        composer.startReplaceGroup(2098236452);
                        String sectionTitle10 = SettingsScreenKt.getSectionTitle("appearance");
                        composer.startReplaceGroup(2098234099);
                        MutableState<String> mutableState10 = this.$page;
                        boolean changed10 = composer.changed(mutableState10);
                        Object value10 = composer.rememberedValue();
                        if (changed10 || value10 == Composer.Companion.getEmpty()) {
                            StateUpdateAction2 stateUpdateAction29 = new StateUpdateAction2(mutableState10, 26);
                            composer.updateRememberedValue(stateUpdateAction29);
                            value10 = stateUpdateAction29;
                        }
                        composer.endReplaceGroup();
                        // The appearance body uses $appearanceNavigator with the settings actions
                        // and the settings state.
                        SettingsScreenKt.settingsPage(sectionTitle10, (Function0) value10, ComposableLambdaKt.rememberComposableLambda(1362768638, true, new ComposeBlocks(this.$appearanceNavigator, this.$settingsActions, this.$settingsState, 5), composer, 54), composer, 384);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(2098895624);
                        composer.endReplaceGroup();
                        break;
                    }
                default:
                    // Any other non-null name composes an empty group with the shared key, so an
                    // unknown section shows a blank page without failing.
                    composer.startReplaceGroup(2098895624);
                    composer.endReplaceGroup();
                    break;
            }
        }
        // Closes the trace opened at the top; each of the two checks reads the flag separately.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
