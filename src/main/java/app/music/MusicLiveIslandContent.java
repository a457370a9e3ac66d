/*
 * Draws one of three song-cover layouts for the song in R, picked by Q: a row of a cover, an
 * e0.f_2.b element and the song title, or a lone cover in either of two sizes. Each branch skips
 * its body when the composer allows it, and otherwise wraps the drawing in trace start and end
 * events.
 */
package app.music;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.island.FlowBodyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class MusicLiveIslandContent implements Function2 {
    /**
     * 0 gives the row, 1 the cover built from c_2.o with 20 and shape 10, and any other value the
     * one built with 22 and 11.
     */
    public final int Q;
    public final Song R;

    public MusicLiveIslandContent(Song song, int i) {
        this.Q = i;
        this.R = song;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.Q) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the flag word are 2 and the composer can skip,
                // skipToGroupEnd runs and nothing is drawn.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1165714798, intValue, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous> (MusicIslandLive.kt:58)");
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The row's measure policy places children from the start and centres them
                    // vertically.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier nodeModifier = z0.a_2.d(composer, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Without an applier no node can be emitted, so invalidApplier is called
                    // first.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The row node is opened here and closed by endNode after the title; the
                    // cover, the e0.f_2.b element and the title are emitted in between and become
                    // its children, in that order.
                    composer.startReusableNode();
                    // createNode runs only on first insertion; on recomposition useNode keeps the
                    // same row node.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, the composition locals and the modifier are set on the
                    // node on every pass.
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Updater.set_impl(composerConstructor_impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl(composerConstructor_impl, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Writes the composite key hash only on insertion or when the remembered value
                    // differs from the current one.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        L0.L_2.u(compositeKeyHash, composerConstructor_impl, compositeKeyHash, setter);
                    }
                    Updater.set_impl(composerConstructor_impl, nodeModifier, ComposeUiNode.Companion.getSetModifier());
                    // The row's cover passes 24 to c_2.o and 12 to m0.f_2.b, against 20 and 10 or
                    // 22 and 11 in the other two branches.
                    androidx.compose.ui.Modifier coverModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 24);
                    androidx.compose.foundation.shape.RoundedCornerShape coverShape = m0.f_2.b(12);
                    Song song = this.R;
                    MusicRoomKt.SongCover(song, coverModifier, coverShape, composer, 48);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
                    // Only the song title is passed as text; the other label arguments are fixed
                    // values, with 118 where the song body in MusicIslandBodyContent passes 190.
                    FlowBodyKt.islandLabel(song.title, 0L, 0L, null, 118, composer, 24576, 14);
                    // Closes the row opened by startReusableNode.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-820886636, intValue, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous> (MusicIslandLive.kt:77)");
                    }
                    // Cover-only branch: no row node is created, so the cover is emitted directly
                    // into the caller's layout.
                    androidx.compose.ui.Modifier coverModifier2 = androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 20);
                    androidx.compose.foundation.shape.RoundedCornerShape coverShape2 = m0.f_2.b(10);
                    MusicRoomKt.SongCover(this.R, coverModifier2, coverShape2, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(556917170, intValue, -1, "global.tar.greatsage.service.SongBatchWorker.island.<anonymous> (MusicDownloads.kt:254)");
                    }
                    // Same cover-only pattern as branch 1, with 22 and shape 11.
                    androidx.compose.ui.Modifier coverModifier3 = androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 22);
                    androidx.compose.foundation.shape.RoundedCornerShape coverShape3 = m0.f_2.b(11);
                    MusicRoomKt.SongCover(this.R, coverModifier3, coverShape3, composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
