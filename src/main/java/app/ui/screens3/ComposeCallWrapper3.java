/*
 * Restart lambda that re-runs ChatComponents.swipeableMessage. A constructor stores six arguments,
 * the caller's changed flags and a variant. Compose later invokes the instance with a Composer to
 * replay that call with the forced bit set.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.FocusUiState;
import app.dashboard.GalleryViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.SleepUiState;
import androidx.compose.ui.Modifier;
import app.gallery.MuseumScreenKt;
import app.gallery.ScreeningRoomKt;
import app.music.Playlist;
import app.reader.BlockLocator;
import app.reader.LibraryScreenKt;
import app.reader.PageBlock;
import app.reader.PageModel;
import app.ui.components.DictateScreenKt;
import app.ui.screens2.ScreenComposables;
import app.state.PlayerStateHolder;
import androidx.compose.ui.text.TextStyle;
import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.LibraryAssignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ComposeCallWrapper3 implements Function2 {

    public final int variant;

    public final Object second;

    public final Object first;

    public final Object sixth;

    public final Object fourth;

    public final Object third;

    public final Object fifth;

    /**
     * Flags from the first call; bit 0 is ORed in on each restart before updateChangedFlags.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // (Variants 0, 2 to 7 and the default, the restarts of composables wait with their constructors in
            // ComposeCallWrapper3UnbuiltKinds.java in pending/.)
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Integer argument is cast but unused; the stored changed value drives the
                // flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatMessage chatMessage = (ChatMessage) this.first;
                Function2 onFirstAction = (Function2) this.fifth;
                Function2 onSecondAction = (Function2) this.sixth;
                // The slots are read as first, second, fourth, third, fifth, sixth. With the
                // second constructor this is exactly its parameter order: message, String,
                // Function0, String, then the two Function2 callbacks.
                ChatComponents.swipeableMessage(chatMessage, (String) this.second, (Function0) this.fourth, (String) this.third, onFirstAction, onSecondAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
        // Variants the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }

    /**
     * Stores each argument in the slot of the same name, so for variant 1 the caller must pass the
     * String as third and the Function0 as fourth.
     */
    public ComposeCallWrapper3(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Crosses the middle pair: the Function0 goes to fourth and the following argument to third.
     */
    public ComposeCallWrapper3(Object first, Object second, Function0 function0, Object third, Object fifth, Object sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = function0;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }
}
