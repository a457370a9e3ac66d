/*
 * Builds the app's root composable content for two nesting ids. Any id other than 0 calls n3_2.a
 * with a fill-max-size modifier, the active theme background and a remembered lambda that wraps a
 * new id-0 instance holding the same captured values. Id 0 then reads the locked state and calls
 * either lockScreen or the layer and page composables. Both branches follow Compose's skip check
 * and emit trace events only while tracing is on.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.mobility.MobilityRoomKt;
import app.tribunal.TribunalRoomKt;
import app.ui.PartnerPanelContent;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.compose.UiHelpers;
import app.ui.screens3.ComposeBlocks;
import app.theme.ThemeColors;
import app.walk.map.WalkScreenKt;
import app.compose.util.RebuildScreenKt;

import global.tar.greatsage.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui5.n3_2;
import quest.clock.BlockRoomKt;

public final class AppContentLambda implements Function2 {
    public final String firstExtra;
    public final String secondExtra;
    public final MainActivity activity;
    /**
     * Compose state holding a Boolean. Reading it during composition makes id 0 recompose when its
     * value changes.
     */
    public final MutableState locked;
    public final String thirdExtra;
    public final int $id;

    public AppContentLambda(MainActivity mainActivity, MutableState mutableState, String firstExtra, String secondExtra, String thirdExtra, int id) {
        this.$id = id;
        this.activity = mainActivity;
        this.locked = mutableState;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.$id;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (id) {
            case 0:
                // Work is skipped only when the low two flag bits equal 2 and the composer allows
                // skipping. For example, changed 2 with skipping on goes straight to
                // skipToGroupEnd, while changed 0 or 1 always recomposes.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1749972207, changed, -1, "global.tar.greatsage.ui.MainActivity.handleIntent.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:139)");
                    }
                    // While locked only the lock screen is shown; otherwise the full content.
                    if (((Boolean) this.locked.getValue()).booleanValue()) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between locked and unlocked swaps the group instead of reusing
                        // the other branch's slots. Every start must be matched by an end within
                        // the same branch.
                        composer.startReplaceGroup(13767327);
                        composer.startReplaceGroup(-276649268);
                        // The callback is rebuilt only when the activity instance differs from the
                        // last composition or nothing has been remembered yet. Otherwise the
                        // stored id-1 ActivityCallback is reused across recompositions.
                        boolean changedInstance = composer.changedInstance(this.activity);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ActivityCallback(this.activity, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        RebuildScreenKt.lockScreen((Function0) rememberedValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(13886646);
                        // The lambda passed to kitsuneLayer is remembered under a fixed key and
                        // wraps a ComposeBlocks built from the three extras with id 20.
                        RebuildScreenKt.kitsuneLayer(ComposableLambdaKt.rememberComposableLambda(1361180196, true, new ComposeBlocks(this.firstExtra, this.secondExtra, this.thirdExtra, 20), composer, 54), composer, 6);
                        // On each unlocked composition the page composables are called in this
                        // order, each with flags 0.
                        WalkScreenKt.WalkPage(composer, 0);
                        PartnerPanelContent.PhonePage(composer, 0);
                        DictateScreenKt.WordPage(composer, 0);
                        BlockRoomKt.BlockPage(composer, 0);
                        ThinkingOrbsKt.SurfacePage(composer, 0);
                        MobilityRoomKt.MobilityPage(composer, 0);
                        TribunalRoomKt.TribunalPage(composer, 0);
                        UiHelpers.PairLinkDialog(composer, 0);
                        RebuildScreenKt.updateCeremonyHost(composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-263869940, changed, -1, "global.tar.greatsage.ui.MainActivity.handleIntent.<anonymous>.<anonymous> (MainActivity.kt:135)");
                    }
                    // The remembered lambda's key is the same number id 0 passes to
                    // traceEventStart.
                    n3_2.a(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, ThemeColors.activeScheme.bg, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1749972207, true, new AppContentLambda(this.activity, this.locked, this.firstExtra, this.secondExtra, this.thirdExtra, 0), composer, 54), composer, 12582918, 122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
