/*
 * Handles a tap on a scaled, dragged scene. It converts the tapped offset into layout units, finds
 * the named region under it, and then plays that region's animation, sets a selection, or selects
 * the relic or artifact whose key matches. Hit testing runs in a fixed order (slot grid, then hit
 * boxes, then fixed zones), so where areas overlap the first match wins. Its only outputs are the
 * selection state and calls to ReliquaryScreen.animateFromMap, which receive the animations map,
 * coroutine scope and scroll state held here.
 */
package app.animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.util.Pair2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.scene2.ReliquaryView;
import androidx.compose.foundation.ScrollState;
import geometry.Offset;

import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CodeBlock implements Function1 {
    public final float scale;
    public final int height;
    public final ReliquaryState state;
    public final MutableState dragOffset;
    public final MutableState selection;
    public final SnapshotStateMap animations;
    public final CoroutineScope scope;
    public final ScrollState progressState;

    public CodeBlock(float f, int i, ReliquaryState reliquaryState, MutableState mutableState, MutableState mutableState2, SnapshotStateMap snapshotStateMap, CoroutineScope coroutineScope, ScrollState progressState) {
        this.scale = f;
        this.height = i;
        this.state = reliquaryState;
        this.dragOffset = mutableState;
        this.selection = mutableState2;
        this.animations = snapshotStateMap;
        this.scope = coroutineScope;
        this.progressState = progressState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        long j = ((Offset) obj).packedValue;
        // The drag offset is added before dividing by scale, so a tap at (100, 200) with drag (20,
        // 40) at scale 2 lands at layout point (60, 120).
        float x = Offset.getX(j) + Offset.getX(((Offset) this.dragOffset.getValue()).packedValue);
        float y = Offset.getY(j) + Offset.getY(((Offset) this.dragOffset.getValue()).packedValue);
        float f = this.scale;
        float f2 = x / f;
        float f3 = y / f;
        float f4 = f2;
        float f5 = f3;
        List list = ReliquaryScreen.materials;
        // The bottom zone follows height minus 74 but never rises above 388; with height 400 it is
        // 388, so the crypt band starts at y 366.
        int coerceAtLeast = this.height - 74;
        if (coerceAtLeast < 388) {
            coerceAtLeast = 388;
        }
        // These are the column centres and the per-column nudges applied to the second row.
        int[] iArr = {24, 66, 150, 192};
        int[] iArr2 = {-2, 6, -6, 2};
        ReliquaryView.Companion.getClass();
        int size = ReliquaryView.slotKeys.size();
        search:
        {
            for (int i2 = 0; i2 < size; i2++) {
                // slots are laid out in rows of four
                int i3 = i2 / 4;
                int i4 = i2 % 4;
                // Only row 1 gets the nudge. Slot 5 (row 1, column 1) centres at x 72 on baseline
                // 252 and hits for 56 < x < 88 and 210 < y < 258, with all bounds exclusive.
                int i5 = iArr[i4] + (i3 == 1 ? iArr2[i4] : 0);
                // Row 0 uses baseline 200 and every later row uses 252.
                int i6 = i3 == 0 ? 200 : 252;
                if (f4 > i5 - 16 && f4 < i5 + 16 && f5 > i6 - 42 && f5 < i6 + 6) {
                    ReliquaryView.Companion.getClass();
                    str = (String) ReliquaryView.slotKeys.get(i2);
                    break search;
                }
            }
            ReliquaryView.Companion.getClass();
            // Hit boxes are tried only if no slot matched. Each pair is a corner point, and the
            // box reaches 4 units before it and 20 after on both axes, a 24-unit square with
            // inclusive bounds. The matching position picks the key from hitKeys.
            Iterator it = ReliquaryView.hitBoxes.iterator();
            boolean z = false;
            int i7 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i8 = i7 + 1;
                if (i7 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair2 pair = (Pair2) next;
                int intValue = ((Number) pair.first).intValue();
                int intValue2 = ((Number) pair.second).intValue();
                if (f4 >= intValue - 4 && f4 <= intValue + 20 && f5 >= intValue2 - 4 && f5 <= intValue2 + 20) {
                    ReliquaryView.Companion.getClass();
                    str = (String) ReliquaryView.hitKeys.get(i7);
                    break search;
                }
                i7 = i8;
            }
            // Fixed zones are tried in this order. The forge band (x below 104) overlaps the chest
            // box, and a tap at (100, 330) resolves to chest because chest is checked first.
            if (f5 >= coerceAtLeast - 22 && 66.0f <= f4 && f4 <= 150.0f) {
                str = "crypt";
            } else if (152.0f <= f4 && f4 <= 198.0f && 346.0f <= f5 && f5 <= 386.0f) {
                str = "nest";
            } else if (88.0f <= f4 && f4 <= 128.0f && 314.0f <= f5 && f5 <= 364.0f) {
                str = "chest";
            } else if (146.0f <= f4 && f4 <= 212.0f && 288.0f <= f5 && f5 <= 344.0f) {
                str = "shelf";
            } else if (f4 < 104.0f && 262.0f <= f5 && f5 <= 394.0f) {
                str = "forge";
            } else if (90.0f <= f4 && f4 <= 126.0f && 84.0f <= f5 && f5 <= 152.0f) {
                str = "door";
            } else {
                if (62.0f <= f5 && f5 <= 126.0f && ((30.0f <= f4 && f4 <= 90.0f) || (126.0f <= f4 && f4 <= 188.0f))) {
                    z = true;
                }
                str = z ? "banners" : null;
            }
        }
        // A tap that misses every region leaves str null, and nothing changes.
        if (str != null) {
            // The switch on String.hashCode, followed by an equals check, dispatches on the
            // string; a key that shares a hash but is not equal falls through to the relic lookup
            // below.
            switch (str.hashCode()) {
                case -336959801:
                    if (str.equals("banners")) {
                        ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "forge");
                        return Unit.INSTANCE;
                    }
                    break;
                case 3089326:
                    if (str.equals("door")) {
                        ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "door");
                        return Unit.INSTANCE;
                    }
                    break;
                case 3377752:
                    if (str.equals("nest")) {
                        ReliquaryState reliquaryState = this.state;
                        // Without a familiar, a nest tap does nothing, and the relic lookup is
                        // skipped too.
                        if (reliquaryState.getFamiliar() != null) {
                            this.selection.setValue(ZodiacSlot.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                    break;
                case 94627585:
                    if (str.equals("chest")) {
                        // Only the first chest is selected; with no chests, the chest animation
                        // plays instead.
                        ChestState chestState = (ChestState) CollectionsKt.firstOrNull(this.state.getChests());
                        if (chestState != null) {
                            this.selection.setValue(new ChestValue(chestState));
                        } else {
                            ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "chest");
                        }
                        return Unit.INSTANCE;
                    }
                    break;
                case 94944622:
                    if (str.equals("crypt")) {
                        ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "crypt");
                        return Unit.INSTANCE;
                    }
                    break;
                case 97618791:
                    if (str.equals("forge")) {
                        ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "forge");
                        return Unit.INSTANCE;
                    }
                    break;
                case 109403690:
                    if (str.equals("shelf")) {
                        ReliquaryScreen.animateFromMap(this.animations, this.scope, this.progressState, "shelf");
                        return Unit.INSTANCE;
                    }
                    break;
            }
            // Keys not handled above, such as slot or hit-box keys, are searched among relics
            // first and then artifacts. The first entry with an equal key becomes the selection,
            // and no match leaves the selection unchanged.
            List<RelicEntry> artifacts = this.state.getArtifacts();
            Iterator relics = CollectionsKt.plus(this.state.getRelics(), artifacts).iterator();
            RelicEntry relicEntry = null;
            while (relics.hasNext()) {
                RelicEntry candidate = (RelicEntry) relics.next();
                if (Intrinsics.areEqual(candidate.getKey(), str)) {
                    relicEntry = candidate;
                    break;
                }
            }
            RelicEntry relicEntry2 = relicEntry;
            if (relicEntry2 != null) {
                this.selection.setValue(new RelicThing(relicEntry2));
            }
        }
        return Unit.INSTANCE;
    }
}
