/*
 * Three composable blocks over one playlist, chosen by index. Index 0 passes the playlist's songs
 * to a0_2.C, index 1 passes its downloading value to a0_2.L, and every other index passes the
 * whole playlist to a0_2.l. Each branch follows the same pattern: cast the composer and change
 * flags, skip when allowed, otherwise emit between optional trace markers, then return Unit.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;
import app.music.Playlist;
import shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicSaveIslandContent implements Function2 {
    /**
     * Set at construction and never changed, so one instance always renders the same branch.
     */
    public final int index;
    public final Playlist playlist;

    /**
     * Keeps a reference to the playlist, so each composition reads its songs and downloading
     * fields as they stand at that moment.
     */
    public MusicSaveIslandContent(Playlist playlist, int i) {
        this.index = i;
        this.playlist = playlist;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the flags report no change and the composer permits skipping;
                // otherwise the content is emitted again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1252624532, intValue, -1, "global.tar.greatsage.service.MusicSaveWorker.island.<anonymous> (MusicDownloads.kt:115)");
                    }
                    Playlist playlist = this.playlist;
                    // A modifier built from the value 22 and a rounded shape built from 11, half
                    // of that value, both go to a0_2.C together with the songs.
                    Modifier sizeModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 22);
                    Shape shape = DpConverter.rounded(11);
                    androidx.glance.appwidget.protobuf.a0_2.C(playlist.songs, sizeModifier, shape, composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1070891283, intValue2, -1, "global.tar.greatsage.service.MusicSaveWorker.island.<anonymous> (MusicDownloads.kt:116)");
                    }
                    // Only downloading is read here, so this branch depends on no other playlist
                    // field.
                    androidx.glance.appwidget.protobuf.a0_2.L(false, this.playlist.downloading, 20, composer2, 390);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reached for index 2 and for any value other than 0 or 1, including negatives, so an
            // unexpected index still passes the whole playlist to a0_2.l.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-707424785, intValue3, -1, "global.tar.greatsage.service.MusicSaveWorker.island.<anonymous> (MusicDownloads.kt:117)");
                    }
                    androidx.glance.appwidget.protobuf.a0_2.l(this.playlist, composer3, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
