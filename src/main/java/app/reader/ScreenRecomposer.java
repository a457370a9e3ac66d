/*
 * Function2 that renders ArtImageKt.audiobookPage again with the captured audiobook, book, segment
 * and content, taking a Composer and an Integer as arguments. Mode 0 and every other mode make the
 * same call.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chart.ArtImageKt;
import global.tar.greatsage.data.LibraryAudiobook;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final LibraryAudiobook audiobook;
    public final int book;
    public final int segment;
    public final Function1 content;
    public final int flags;
    public final int mode;

    public ScreenRecomposer(LibraryAudiobook audiobook, int book, int segment, Function1 content, int flags, int mode) {
        this.mode = mode;
        this.audiobook = audiobook;
        this.book = book;
        this.segment = segment;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (mode) {
            case 0: {
                Composer c = (Composer) o;
                ((Integer) o2).intValue();
                // Setting bit 1 of the captured flags before updateChangedFlags asks Compose to
                // recompose this call even when its arguments are unchanged.
                int newSeq = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // drawArt is the audiobook page (ArtImageKt.audiobookPage) under another name.
                ArtImageKt.audiobookPage(audiobook, book, segment, content, c, newSeq);
                return Unit.INSTANCE;
            }
        }
        Composer c2 = (Composer) o;
        ((Integer) o2).intValue();
        int newSeq2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ArtImageKt.audiobookPage(audiobook, book, segment, content, c2, newSeq2);
        return Unit.INSTANCE;
    }
}
