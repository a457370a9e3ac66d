/*
 * Builds the Japanese vault sheet from two nested composable bodies that share the same three
 * states. Kind 1 is the animated-visibility content: it opens a VaultSheet titled JAPANESE, with a
 * remembered dismiss action and a remembered kind 0 instance of this class as its content. Kind 0
 * fills the sheet. It keeps only the quests whose verify method is JAPANESE and reads today's
 * lesson count and the optional scheme info from the UI state. It hands these to JapaneseSection
 * with a remembered callback over the selection and visibility states.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.lists.ListUtils;
import androidx.compose.animation.AnimatedVisibilityScope;

import global.tar.greatsage.data.JaSchemeInfo;
import global.tar.greatsage.data.SystemAnalytics;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class VaultSheetContent implements Function3 {
    public final int kind;
    public final MutableState selectedState;
    public final State uiState;
    public final MutableState showVault;

    public VaultSheetContent(State state, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;

        this.uiState = state;
        this.selectedState = mutableState;
        this.showVault = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VaultSheet");
                // Skips only when bits 0 and 4 of the mask read exactly 16 and the composer allows
                // skipping.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(344138033, iIntValue, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:525)");
                    }
                    State state = this.uiState;
                    Iterable quests = ((SystemUiState) state.getValue()).getQuests();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = quests.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Upper-casing with Locale.ROOT makes the match case-insensitive without
                        // depending on the device language, since some locales case letters such
                        // as i differently.
                        String upperCase = ((SystemQuest) next).getVerifyMethod().toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        if (upperCase.equals("JAPANESE")) {
                            arrayList.add(next);
                        }
                    }
                    // Each read of the state's value goes through the snapshot system, so this
                    // scope recomposes when the UI state changes.
                    int japaneseLessonsToday = ((SystemUiState) state.getValue()).getJapaneseLessonsToday();
                    SystemAnalytics analytics = ((SystemUiState) state.getValue()).getAnalytics();
                    // Missing analytics leaves the scheme null instead of failing.
                    JaSchemeInfo japaneseScheme = analytics != null ? analytics.getJapaneseScheme() : null;
                    composer.startReplaceGroup(324832384);
                    Object objRememberedValue = composer.rememberedValue();
                    // The callback is created once for this slot and reused on later
                    // recompositions. Because this remember has no keys, it keeps the states
                    // captured on first composition.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new SystemScreenCallbacks(this.selectedState, this.showVault, 5);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    ListUtils.JapaneseSection(arrayList, japaneseLessonsToday, japaneseScheme, (Function1) objRememberedValue, composer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                // This body has no skip check, so it runs in full each time it is invoked.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-836498659, iIntValue2, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:524)");
                }
                composer2.startReplaceGroup(1861200518);
                MutableState mutableState2 = this.selectedState;
                Object objRememberedValue2 = composer2.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new StateResetAction(mutableState2, 22);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                composer2.endReplaceGroup();
                // The content key 344138033 equals the trace key in the kind 0 branch. The
                // remembered lambda keeps one instance while taking the current states on each
                // pass.
                ListUtils.VaultSheet("JAPANESE", (Function0) objRememberedValue2, ComposableLambdaKt.rememberComposableLambda(344138033, true, new VaultSheetContent(this.uiState, mutableState2, this.showVault), composer2, 54), composer2, 438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * MutableState first selects kind 1, and State first, in the other constructor, selects kind
     * 0. The declared parameter types decide which constructor a call binds to.
     */
    public VaultSheetContent(MutableState mutableState, State state, MutableState mutableState2) {
        this.kind = 1;
        this.selectedState = mutableState;
        this.uiState = state;
        this.showVault = mutableState2;
    }
}
