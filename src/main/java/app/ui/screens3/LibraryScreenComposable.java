/*
 * Restart lambda that replays one of two composables with seven captured arguments and the current
 * Composer. Kind 0 draws the voice list and reads the slots as a List, four Strings and two
 * Function1 callbacks. Any other kind shows the book overlay and reads them as a book, an
 * assignment, an audiobook and four Function0 callbacks. Because the slots are untyped, whoever
 * constructs it must store values of the types the chosen kind casts to.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;

import app.reader.LibraryScreenKt;

import java.util.List;

public final class LibraryScreenComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind; the casts in invoke give the layout for each
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final kotlin.Function sixth;
    public final kotlin.Function seventh;
    /**
     * The caller's changed mask; on every path invoke sets its lowest bit before calling
     * updateChangedFlags.
     */
    public final int changeFlags;

    public LibraryScreenComposable(Object first, Object second, Object third, Object fourth, Object fifth, kotlin.Function sixth, kotlin.Function seventh, int changeFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                ((Integer) changed).intValue();
                // The composer and changed arguments arrive as Object and are cast only inside
                // each branch; changed is unboxed, but its value is unused.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                List voiceList = (List) this.first;
                Composer composer2 = (Composer) composer;
                VoicePickerKt.drawVoiceList(voiceList, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (kotlin.jvm.functions.Function1) this.sixth, (kotlin.jvm.functions.Function1) this.seventh, composer2, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                // A null slot passes these casts, so nulls reach showBookOverlay unchanged.
                LibraryBook libraryBook = (LibraryBook) this.first;
                LibraryAssignment libraryAssignment = (LibraryAssignment) this.second;
                LibraryAudiobook libraryAudiobook = (LibraryAudiobook) this.third;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.fifth;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.sixth;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) this.seventh;
                Composer composer3 = (Composer) composer;
                LibraryScreenKt.showBookOverlay(libraryBook, libraryAssignment, libraryAudiobook, function0, function02, function03, function04, composer3, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
