/*
 * Supplies the content for an AnimatedVisibility block. Each call lays out an ArtImage with fixed
 * insets, an arrangement spaced by 8, and a modifier built from the same spacing. It hands the
 * ArtImage a VerseStudyContextMenu as its content. The menu is cached in the composer's remembered
 * slot and rebuilt only when one of seven compared inputs changes. The two MutableState fields are
 * passed into the menu but never compared.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.chart.ArtImageKt;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import androidx.compose.ui.Modifier;
import app.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class VerseStudyVisibilityContent implements Function3 {
    public final long $accentColor;
    public final long $minWidth;
    public final MutableState $selectedStrongsNumber;
    public final MutableState $showStrongsSheet;
    public final BibleVerse $startVerse;
    public final FocusManager $strongsMap;
    public final State $targetAlpha;
    public final String $themeName;
    public final AssistantViewModel $translationStudy;

    /**
     * Argument order differs from field order: the two longs sit first and seventh, and the two
     * MutableState values come last, $showStrongsSheet and then $selectedStrongsNumber.
     */
    public VerseStudyVisibilityContent(long accentColor, State state, FocusManager navigationController, AssistantViewModel assistantViewModel, BibleVerse bibleVerse, String str, long minWidth, MutableState mutableState, MutableState mutableState2) {
        this.$accentColor = accentColor;
        this.$targetAlpha = state;
        this.$strongsMap = navigationController;
        this.$translationStudy = assistantViewModel;
        this.$startVerse = bibleVerse;
        this.$themeName = str;
        this.$minWidth = minWidth;
        this.$showStrongsSheet = mutableState;
        this.$selectedStrongsNumber = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The changed flags only reach tracing. No skip check runs, so the body executes on every
        // invocation.
        int intValue = ((Number) obj3).intValue();
        // A null scope throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        // The matching traceEventEnd at the bottom sits behind the same check, so start and end
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1675109324, intValue, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous> (VerseStudyScreen.kt:289)");
        }
        PaddingValues contentInsetsValues = androidx.compose.foundation.layout.a_2.a(2, 16);
        // One spacing value of 8 feeds both the arrangement and the modifier, so changing it moves
        // both.
        float spacing = 8;
        HorizontalOrVertical spacingDpSpacedBy = Arrangement.spacedBy(spacing);
        Modifier modifierPaddingOnly = androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0f, 0.0f, 0.0f, spacing, 7);
        // The replace group keeps the cached slot below at a stable position across
        // recompositions. endReplaceGroup must come only after the lookup and any update.
        composer.startReplaceGroup(-633375162);
        boolean zChanged = composer.changed(this.$accentColor);
        State state = this.$targetAlpha;
        boolean zChanged2 = composer.changed(state);
        boolean zChangedInstance = composer.changedInstance(this.$strongsMap);
        boolean zChangedInstance2 = composer.changedInstance(this.$translationStudy);
        BibleVerse bibleVerse = this.$startVerse;
        // Non-short-circuit | makes every changed() call run each time. Each call reads and
        // records its own slot, so stopping after an earlier true would misalign the comparisons
        // that follow on the next pass.
        boolean anyChanged = zChanged | zChanged2 | zChangedInstance | zChangedInstance2 | composer.changed(bibleVerse);
        String str = this.$themeName;
        boolean zChanged3 = anyChanged | composer.changed(str) | composer.changed(this.$minWidth);
        Object objRememberedValue = composer.rememberedValue();
        // Empty marks a slot that was never written, so the first composition builds the menu even
        // when no input reports a change.
        if (zChanged3 || objRememberedValue == Composer.Companion.getEmpty()) {
            // The two MutableState fields are captured but not part of the comparison above, so
            // swapping only those instances keeps the old menu.
            objRememberedValue = new VerseStudyContextMenu(this.$accentColor, state, this.$strongsMap, this.$translationStudy, bibleVerse, str, this.$minWidth, this.$showStrongsSheet, this.$selectedStrongsNumber);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 content = (Function1) objRememberedValue;
        composer.endReplaceGroup();
        // The content is the cached menu, so while the seven inputs are unchanged ArtImage
        // receives the same lambda instance across recompositions.
        ArtImageKt.ArtImage(modifierPaddingOnly, null, contentInsetsValues, false, spacingDpSpacedBy, null, null, false, content, composer, 24966, 234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
