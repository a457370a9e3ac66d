/*
 * Replays LibraryCoverArt with the stored book, modifier and expanded flag when Compose restarts
 * that scope. kind comes from the constructor's last argument, and both branches make the same
 * call, so every kind value gives the same result. The stored flags are ORed with 1 and passed
 * through updateChangedFlags.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import global.tar.greatsage.data.LibraryBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PartnerPanelRenderer implements Function2 {
    public final int kind;
    public final LibraryBook book;
    public final Modifier modifier;
    public final boolean expanded;
    public final int flags;

    /**
     * The argument order differs from the field order: the fourth argument is the flags and the
     * fifth is kind.
     */
    public PartnerPanelRenderer(LibraryBook libraryBook, Modifier modifier, boolean z, int i, int i2) {
        this.kind = i2;
        this.book = libraryBook;
        this.modifier = modifier;
        this.expanded = z;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCoverKt.LibraryCoverArt(this.book, this.modifier, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCoverKt.LibraryCoverArt(this.book, this.modifier, this.expanded, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
