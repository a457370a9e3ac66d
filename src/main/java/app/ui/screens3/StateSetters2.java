/*
 * Packs many one-argument setters into one Function1 that writes into a single captured
 * MutableState. switching_field chooses how the argument is checked or reshaped first. Most cases
 * store the argument as is after a Kotlin null check. Others cut its length, filter characters,
 * append to the current value, wrap it in a sheet object or grow a list. Case 8 writes nothing and
 * returns a StateDisposer for a DisposableEffect. Each switching_field value must be paired with a
 * state whose contents match the type that case casts to and reads back.
 */
package app.ui.screens3;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import atlas.AtlasFilter;
import app.atlas.AtlasScreenKt;
import app.atlas.ChartType;
import app.dashboard.ShoppingItem;
import app.gallery.MuseumSheet;
import app.gallery.PieceSheet;
import app.gallery.MuseumScreenKt;
import app.gallery.ScreeningRoomKt;
import global.tar.greatsage.data.GalleryItem;

import java.util.List;

public final class StateSetters2 implements kotlin.jvm.functions.Function1 {
    /**
     * The one state every case reads or writes. Cases 5, 15 and 19 also read its current value, so
     * it must already hold a List or String there.
     */
    public final MutableState state;
    /**
     * Case selector; values above 28, and negative values, fall to the default Boolean setter.
     */
    public final int switching_field;

    public StateSetters2(MutableState mutableState, int i) {
        this.switching_field = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object t) {
        // Loop index declared for the whole method but used only by the character filter in case
        // 17.
        int i = 0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (switching_field) {
            case 0:
                {
                    String s = (String) t;
                    // The Kotlin null checks throw with the given name, so null never reaches the
                    // state in the checked cases.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 1:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 2:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 3:
                // Unlike the other String cases, this one stores the argument without a null
                // check, so null can be stored.
                state.setValue((String) t);
                return unit;
            case 4:
                {
                    ShoppingItem item = (ShoppingItem) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                    state.setValue(item);
                    return unit;
                }
            case 5:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "heard");
                    // plus returns a new list with a user StudyChatMessage appended. Setting that
                    // new instance is what the state sees as a change, and the old list is left as
                    // it was.
                    state.setValue(kotlin.collections.CollectionsKt.plus((List) state.getValue(), new StudyChatMessage("user", s)));
                    return unit;
                }
            case 6:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "live");
                    state.setValue(s);
                    return unit;
                }
            case 7:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 8:
                // Receives the DisposableEffect scope, writes nothing, and returns a StateDisposer
                // over the same state as the effect's result.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) t, "$this$DisposableEffect");
                return new StateDisposer(state, 0);
            case 9:
                {
                    Boolean b = (Boolean) t;
                    // Unboxing throws NullPointerException on a null Boolean before anything is
                    // stored.
                    b.booleanValue();
                    state.setValue(b);
                    return unit;
                }
            case 10:
                {
                    ChartType chartType = (ChartType) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chartType, "it");
                    state.setValue(chartType);
                    return unit;
                }
            case 11:
                {
                    AtlasFilter filter = (AtlasFilter) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "it");
                    state.setValue(filter);
                    return unit;
                }
            case 12:
                {
                    Integer integer = (Integer) t;
                    L7.U_2 flow = AtlasScreenKt.nullState;
                    // The Integer is stored as is, including null.
                    state.setValue(integer);
                    return unit;
                }
            case 13:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    // Input is cut to its first 80 characters; for example, a 100-character string
                    // stores characters 0 to 79, and shorter input is stored whole.
                    state.setValue(kotlin.text.StringsKt.take(s, 80));
                    return unit;
                }
            case 14:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 15:
                {
                    char charValue = (Character) t;
                    // Appends one character to the current text; for example, "ab" and 'c' give
                    // "abc".
                    state.setValue((String) state.getValue() + charValue);
                    return unit;
                }
            case 16:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 17:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    // keep only letters, digits, '-' and '_'
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = s.length();
                    // For example, "my file!.txt" becomes "myfiletxt". Character.isLetterOrDigit
                    // also keeps non-ASCII letters and digits.
                    for (; i < length; i++) {
                        char charAt = s.charAt(i);
                        if (Character.isLetterOrDigit(charAt) || charAt == '-' || charAt == '_') {
                            stringBuilder.append(charAt);
                        }
                    }
                    state.setValue(stringBuilder.toString());
                    return unit;
                }
            case 18:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 19:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "heard");
                    // When the current text is blank, for example "   ", it is replaced by the
                    // heard text. Otherwise A4.c_2.m receives three arguments, namely the current
                    // text with trailing whitespace trimmed, a space and the heard text, and its
                    // result is stored.
                    state.setValue(!kotlin.text.StringsKt.isBlank((String) state.getValue())
                            ? A4.c_2.m(kotlin.text.StringsKt.trimEnd((String) state.getValue()).toString(), " ", s) : s);
                    return unit;
                }
            case 20:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 21:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 22:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    state.setValue(s);
                    return unit;
                }
            case 23:
                {
                    String s = (String) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                    // Works the same as case 13 but with a 60-character limit.
                    state.setValue(kotlin.text.StringsKt.take(s, 60));
                    return unit;
                }
            case 24:
                {
                    MuseumSheet view = (MuseumSheet) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    float spacing = MuseumScreenKt.spacing;
                    state.setValue(view);
                    return unit;
                }
            case 25:
                {
                    MuseumSheet view = (MuseumSheet) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    float spacing = MuseumScreenKt.spacing;
                    state.setValue(view);
                    return unit;
                }
            case 26:
                {
                    GalleryItem item = (GalleryItem) t;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                    // The gallery item is wrapped in a new PieceSheet, so the state holds the
                    // sheet rather than the item.
                    PieceSheet detailView = new PieceSheet(item);
                    float spacing = MuseumScreenKt.spacing;
                    state.setValue(detailView);
                    return unit;
                }
            case 27:
                {
                    long packed = s1.j_2.unbox(t);
                    state.setValue(s1.j_2.box(packed));
                    return unit;
                }
            case 28:
                {
                    Boolean b = (Boolean) t;
                    b.booleanValue();
                    List entries = ScreeningRoomKt.playbackSpeeds;
                    state.setValue(b);
                    return unit;
                }
            default:
                {
                    // The default case stores the Boolean the same way as case 28, throwing on
                    // null during unboxing before anything is written.
                    Boolean b = (Boolean) t;
                    b.booleanValue();
                    List entries = ScreeningRoomKt.playbackSpeeds;
                    state.setValue(b);
                    return unit;
                }
        }
    }
}
