/*
 * Restart lambdas for eight composables. Each instance stores up to six arguments and the caller's
 * changed flags. When Compose invokes it with a Composer, it casts the fields back and calls the
 * composable chosen by variant. The typed constructors fix the variant and spread their arguments
 * over the generic fields, so invoke reads them back in the constructor's own parameter order. The
 * two generic constructors take the variant explicitly. The fields are final, so one instance
 * replays the same arguments on every restart, and each branch returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.FocusUiState;
import app.dashboard.GalleryViewModel;
import app.dashboard.SageViewModel2;
import app.dashboard.SleepUiState;
import androidx.compose.ui.Modifier;
import app.gallery.GallerySheet;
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
import X.ImagePageParams;
import X.ImagePageState;
import androidx.compose.ui.text.TextStyle;
import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.LibraryAssignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeCallWrapper3's variants 0, 2 to 7 and the default
 * (the restarts of ChatComponents.threadSheet, ExpensePartsKt.ledgerDay, DictateScreenKt.WellbeingChart,
 * MuseumScreenKt.SheetHost over the missing app.gallery.GallerySheet, the image page over the missing
 * X.ImagePageState/Params, LibraryScreenKt.Shelf, ScreenComposables.markedText and a0_2.F, missing from the tree), with
 * the constructors that build them (under this class's name). Kept here; nothing in the tree constructs
 * ComposeCallWrapper3.
 */
public final class ComposeCallWrapper3UnbuiltKinds implements Function2 {

    /**
     * Selects the branch of invoke; a value with no case of its own, such as 8 from the playlist
     * constructor, falls to the default branch.
     */
    public final int variant;

    /**
     * The six Object fields are generic argument slots; where each one sits in the composable call
     * depends on the variant, for example variant 4 passes second before first.
     */
    public final Object second;

    public final Object first;

    public final Object sixth;

    public final Object fourth;

    public final Object third;

    public final Object fifth;

    /**
     * Flags from the composable's first call; each branch ORs in 1, the bit Compose reads as a
     * forced recomposition, before passing the result through updateChangedFlags.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Integer passed as the second argument is only cast and then discarded; in
                // every branch the flags come from the stored changed value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 reads the slots in order from first to sixth, which matches the
                // eight-argument Object constructor whose parameters also run first to sixth.
                ChatComponents.threadSheet((List) this.first, (String) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The String constructor stores its String in second and its List in first, so
                // reading second then first hands ledgerDay the constructor's order.
                ExpensePartsKt.ledgerDay((String) this.second, (List) this.first, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Double sits in third and the Function0 in fourth, as the SleepUiState
                // constructor stores them, so WellbeingChart receives state, view model, callback,
                // value, focus state, callback: the constructor's order.
                FocusUiState focusUiState = (FocusUiState) this.sixth;
                Function0 function0 = (Function0) this.fifth;
                DictateScreenKt.WellbeingChart((SleepUiState) this.first, (SageViewModel2) this.second, (Function0) this.fourth, (Double) this.third, focusUiState, function0, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The GallerySheet constructor puts its parameters one to six into second, first,
                // sixth, fourth, third and fifth, so SheetHost receives them in their declared
                // order.
                MuseumScreenKt.SheetHost((GallerySheet) this.second, (List) this.first, (GalleryViewModel) this.sixth, (Function0) this.fourth, (Function1) this.third, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GalleryItem galleryItem = (GalleryItem) this.first;
                ImagePageState pageState = (ImagePageState) this.fifth;
                ImagePageParams pageParams = (ImagePageParams) this.sixth;
                // ImagePage reads fourth before third, which is the layout the second generic
                // constructor produces: its third parameter, a Function0, goes to fourth and its
                // fourth parameter goes to third.
                ScreeningRoomKt.ImagePage(galleryItem, (GalleryViewModel) this.second, (Function0) this.fourth, (Function1) this.third, pageState, pageParams, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The two leading Strings come from second then first, mirroring the library
                // constructor; the fourth slot is cast to ArrayList itself, so any other List type
                // there throws ClassCastException.
                LibraryScreenKt.Shelf((String) this.second, (String) this.first, (ArrayList) this.fourth, (LibraryAssignment) this.fifth, (String) this.sixth, (Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // markedText takes the slots straight from first to sixth, so it pairs with the
                // eight-argument Object constructor.
                ScreenComposables.markedText((PageBlock) this.first, (PageModel) this.second, (BlockLocator) this.third, (PlayerStateHolder) this.fourth, (TextStyle) this.fifth, (Modifier) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 8 from the playlist constructor ends here; reading first, second,
                // fourth, fifth, sixth, third restores that constructor's argument order.
                androidx.glance.appwidget.protobuf.a0_2.F((Playlist) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 4 constructor; each parameter lands in the slot that SheetHost's branch reads at
     * that position.
     */
    public ComposeCallWrapper3UnbuiltKinds(GallerySheet gallerySheet, List list, GalleryViewModel galleryViewModel, Function0 function0, Function1 function1, Function0 function02, int changed) {
        this.variant = 4;
        this.second = gallerySheet;
        this.first = list;
        this.sixth = galleryViewModel;
        this.fourth = function0;
        this.third = function1;
        this.fifth = function02;
        this.changed = changed;
    }

    /**
     * Sets variant 8, which invoke handles in its default branch.
     */
    public ComposeCallWrapper3UnbuiltKinds(Playlist playlist, String str, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int changed) {
        this.variant = 8;
        this.first = playlist;
        this.second = str;
        this.fourth = function0;
        this.fifth = function02;
        this.sixth = function03;
        this.third = function1;
        this.changed = changed;
    }

    public ComposeCallWrapper3UnbuiltKinds(SleepUiState sleepUiState, SageViewModel2 sageViewModel2, Function0 function0, Double value, FocusUiState focusUiState, Function0 function02, int changed) {
        this.variant = 3;
        this.first = sleepUiState;
        this.second = sageViewModel2;
        this.fourth = function0;
        this.third = value;
        this.sixth = focusUiState;
        this.fifth = function02;
        this.changed = changed;
    }

    /**
     * Stores each argument in the slot of the same name, for branches that read the slots in
     * natural order, such as variants 0 and 7.
     */
    public ComposeCallWrapper3UnbuiltKinds(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int variant) {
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
     * Differs from the other generic constructor only in crossing the middle pair: the third
     * parameter goes to fourth and the fourth to third, matching what variant 5 reads back.
     */
    public ComposeCallWrapper3UnbuiltKinds(Object first, Object second, Function0 function0, Object third, Object fifth, Object sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = function0;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Variant 6: the first String goes to second and the second String to first, which Shelf's
     * branch undoes.
     */
    public ComposeCallWrapper3UnbuiltKinds(String str, String str2, ArrayList arrayList, LibraryAssignment libraryAssignment, String str3, Function1 function1, int changed) {
        this.variant = 6;
        this.second = str;
        this.first = str2;
        this.fourth = arrayList;
        this.fifth = libraryAssignment;
        this.sixth = str3;
        this.third = function1;
        this.changed = changed;
    }

    /**
     * Variant 2 constructor: the List lands in first and the leading String in second.
     */
    public ComposeCallWrapper3UnbuiltKinds(String str, List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int changed) {
        this.variant = 2;
        this.second = str;
        this.first = list;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = function14;
        this.changed = changed;
    }
}
