/*
 * Renders one RelicEntry as a ThingTile with a click action; four variants are chosen by index.
 * Every variant follows the same recomposition protocol. It merges the caller's change bits with
 * its own changed checks, skips when both arguments are unchanged and the composer allows
 * skipping, and otherwise remembers a RelicSlotAction keyed on the entry. The variants differ only
 * in their group and trace keys and in the index 0, 1, 2 or 3 passed to RelicSlotAction, which
 * also receives the shared state held here.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import global.tar.greatsage.data.RelicEntry;
import kotlin.jvm.internal.Intrinsics;

public final class FileIconLocal implements Function4 {
    public final int index;
    /**
     * This state is passed unchanged into every RelicSlotAction this lambda creates.
     */
    public final MutableState state;

    public FileIconLocal(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.index) {
            case 0:
                RelicEntry relicEntry = (RelicEntry) obj;
                Modifier modifier = (Modifier) obj2;
                Composer composer = (Composer) obj3;
                // The fourth argument packs per-argument change state: the entry's under mask 14
                // and the modifier's under mask 112. Values 2 or 4 mean the entry is unchanged or
                // changed, and 16 or 32 mean the same for the modifier.
                int intValue = ((Number) obj4).intValue();
                // A null entry or modifier throws before any group is opened, so no start/end pair
                // is left unbalanced.
                Intrinsics.checkNotNullParameter(relicEntry, "e");
                Intrinsics.checkNotNullParameter(modifier, "m");
                int i = intValue;
                // When the caller left the entry's state unknown (both bits under 6 clear), it is
                // computed here: 4 if the composer reports a change, 2 if not.
                if ((intValue & 6) == 0) {
                    i = intValue | (composer.changed(relicEntry) ? 4 : 2);
                }
                int i2 = intValue & 48;
                int i3 = i;
                // The modifier gets the same treatment, using 32 for changed and 16 for unchanged.
                if (i2 == 0) {
                    i3 = i | (composer.changed(modifier) ? 32 : 16);
                }
                // Skipping happens only when the masked bits equal exactly 146 and the composer is
                // currently allowed to skip. That means entry unchanged (2), modifier unchanged
                // (16), the 128 bit set and bit 0 clear. Any changed argument makes the tile be
                // emitted again.
                if ((i3 & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Trace start and end are paired, and both run only under the same in-progress
                // check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-296764178, i3, -1, "global.tar.greatsage.ui.screens.system.ReliquaryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReliquaryScreen.kt:256)");
                }
                // The replace group brackets the remember call, so the cached action sits in its
                // own slot group.
                composer.startReplaceGroup(-1540802192);
                Object rememberedValue = composer.rememberedValue();
                // A new action is built when the entry changed (entry bits equal 4) or nothing was
                // remembered yet. Otherwise the same instance is reused, so ThingTile gets a
                // stable callback across recompositions.
                if ((i3 & 14) == 4 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RelicSlotAction(relicEntry, mutableState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                // Masking with 126 forwards only the entry and modifier change bits (bits 1 to 6)
                // and drops bit 0 and everything above.
                ReliquaryScreen.ThingTile(relicEntry, modifier, (Function0) rememberedValue, composer, i3 & 126);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 1:
                RelicEntry relicEntry2 = (RelicEntry) obj;
                Modifier modifier2 = (Modifier) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(relicEntry2, "e");
                Intrinsics.checkNotNullParameter(modifier2, "m");
                int i4 = intValue2;
                if ((intValue2 & 6) == 0) {
                    i4 = intValue2 | (composer2.changed(relicEntry2) ? 4 : 2);
                }
                int i5 = intValue2 & 48;
                int i6 = i4;
                if (i5 == 0) {
                    i6 = i4 | (composer2.changed(modifier2) ? 32 : 16);
                }
                if ((i6 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(50700627, i6, -1, "global.tar.greatsage.ui.screens.system.ReliquaryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReliquaryScreen.kt:261)");
                }
                composer2.startReplaceGroup(-1540794768);
                Object rememberedValue2 = composer2.rememberedValue();
                if ((i6 & 14) == 4 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // This variant matches the first except that index 1 reaches RelicSlotAction
                    // and the group key differs, so its remembered action is stored separately.
                    rememberedValue2 = new RelicSlotAction(relicEntry2, mutableState, 1);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                composer2.endReplaceGroup();
                ReliquaryScreen.ThingTile(relicEntry2, modifier2, (Function0) rememberedValue2, composer2, i6 & 126);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 2:
                RelicEntry relicEntry3 = (RelicEntry) obj;
                Modifier modifier3 = (Modifier) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(relicEntry3, "e");
                Intrinsics.checkNotNullParameter(modifier3, "m");
                int i7 = intValue3;
                if ((intValue3 & 6) == 0) {
                    i7 = intValue3 | (composer3.changed(relicEntry3) ? 4 : 2);
                }
                int i8 = intValue3 & 48;
                int i9 = i7;
                if (i8 == 0) {
                    i9 = i7 | (composer3.changed(modifier3) ? 32 : 16);
                }
                if ((i9 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-832265131, i9, -1, "global.tar.greatsage.ui.screens.system.ReliquaryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReliquaryScreen.kt:286)");
                }
                composer3.startReplaceGroup(-1540747824);
                Object rememberedValue3 = composer3.rememberedValue();
                if ((i9 & 14) == 4 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // The index 2 variant's group, opened just above, keeps its remembered action
                    // apart from those of the other variants.
                    rememberedValue3 = new RelicSlotAction(relicEntry3, mutableState, 2);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                composer3.endReplaceGroup();
                ReliquaryScreen.ThingTile(relicEntry3, modifier3, (Function0) rememberedValue3, composer3, i9 & 126);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                RelicEntry relicEntry4 = (RelicEntry) obj;
                Modifier modifier4 = (Modifier) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(relicEntry4, "e");
                Intrinsics.checkNotNullParameter(modifier4, "m");
                int i10 = intValue4;
                if ((intValue4 & 6) == 0) {
                    i10 = intValue4 | (composer4.changed(relicEntry4) ? 4 : 2);
                }
                int i11 = intValue4 & 48;
                int i12 = i10;
                if (i11 == 0) {
                    i12 = i10 | (composer4.changed(modifier4) ? 32 : 16);
                }
                if ((i12 & 147) == 146 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-886672100, i12, -1, "global.tar.greatsage.ui.screens.system.ReliquaryPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReliquaryScreen.kt:249)");
                }
                composer4.startReplaceGroup(-1540819888);
                Object rememberedValue4 = composer4.rememberedValue();
                if ((i12 & 14) == 4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // Any index other than 0, 1 or 2 lands here and passes 3, so an out-of-range
                    // index behaves like variant 3.
                    rememberedValue4 = new RelicSlotAction(relicEntry4, mutableState, 3);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                composer4.endReplaceGroup();
                ReliquaryScreen.ThingTile(relicEntry4, modifier4, (Function0) rememberedValue4, composer4, i12 & 126);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
