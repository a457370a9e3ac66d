/*
 * Turns a MutableState into a one-argument callback whose write rule is chosen by the kind passed
 * to the constructor. Most kinds store the argument as the new value after a null check, so the
 * state holds whatever the caller last reported. Other kinds derive the value: they append to or
 * remove from a list held in the state, toggle a selection, force a fixed true, false or null, or
 * reduce a loaded image to a small pixel grid. The held value must match the kind, because list
 * and string reads cast without checking.
 */
package app.island;

import app.dashboard.EvolutionAchievement;
import app.scene3.GlassDrawing;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.ExpenseScreens;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import coil.compose.AsyncImagePainter;
import androidx.compose.ui.graphics.Shape;
import state.StateItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    /**
     * kind selects the branch in invoke. Values outside 0 to 28 take the default Boolean branch.
     */
    public StateUpdater(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                StateItem stateItem = (StateItem) obj;
                // Kinds that use checkNotNullParameter throw before writing, so a null argument
                // never reaches the state.
                Intrinsics.checkNotNullParameter(stateItem, "it");
                mutableState.setValue(stateItem);
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null Boolean throw here as well, which leaves the state
                // unchanged.
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                mutableState.setValue(str);
                return unit;
            case 3:
                String str2 = (String) obj;
                // A null string is ignored. Otherwise CollectionsKt.plus builds a new list with
                // the string at the end instead of changing the held list: [a] plus b gives [a,
                // b].
                if (str2 != null) {
                    mutableState.setValue(CollectionsKt.plus((List) mutableState.getValue(), str2));
                }
                return unit;
            case 4:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                mutableState.setValue(str3);
                return unit;
            case 5:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                mutableState.setValue(str4);
                return unit;
            case 6:
                AsyncImagePainter.State.Success imageState = (AsyncImagePainter.State.Success) obj;
                Intrinsics.checkNotNullParameter(imageState, "st");
                try {
                    Drawable drawable2 = imageState.getResult().getDrawable();
                    BitmapDrawable bitmapDrawable = drawable2 instanceof BitmapDrawable ? (BitmapDrawable) drawable2 : null;
                    if (bitmapDrawable != null) {
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (bitmap != null) {
                            // Hardware bitmaps keep their pixels in graphics memory and cannot be
                            // read with getPixels. They are therefore first copied to a software
                            // ARGB_8888 bitmap.
                            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            }
                            // Downscale to 24x48 and hand over all of its pixels
                            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 24, 48, true);
                            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                            // 1152 is 24 × 48, one int for each pixel of the scaled bitmap. The
                            // stride of 24 packs the rows with no gaps.
                            int[] iArr = new int[1152];
                            createScaledBitmap.getPixels(iArr, 0, 24, 0, 0, 24, 48);
                            mutableState.setValue(GlassDrawing.fromPixels(iArr, 1));
                        }
                    }
                } catch (Throwable th) {
                    // Any failure while copying, scaling or reading is wrapped and dropped,
                    // leaving the state as it was. A drawable that is not a BitmapDrawable, or
                    // that has no bitmap, is skipped in the same way.
                    ResultKt.createFailure(th);
                }
                return unit;
            case 7:
                StateItem stateItem2 = (StateItem) obj;
                Intrinsics.checkNotNullParameter(stateItem2, "it");
                mutableState.setValue(stateItem2);
                return unit;
            case 8:
                int intValue = ((Integer) obj).intValue();
                ProvidableCompositionLocal providableCompositionLocal2 = ChatComponents.LocalAvatarVisible;
                // The held value must be a List; anything else makes this cast throw.
                Iterable iterable = (List) mutableState.getValue();
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                // Keep every entry except the one at the given index
                for (Object obj2 : iterable) {
                    int next = i2 + 1;
                    // The counter turns negative only after wrapping past Int.MAX_VALUE. In that
                    // case the code throws instead of comparing a wrong index.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Example: [a, b, c] with index 1 gives [a, c]. An index outside the list
                    // keeps every entry, but a new list is still written.
                    if (i2 != intValue) {
                        arrayList.add(obj2);
                    }
                    i2 = next;
                }
                mutableState.setValue(arrayList);
                return unit;
            case 9:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                ProvidableCompositionLocal providableCompositionLocal3 = ChatComponents.LocalAvatarVisible;
                mutableState.setValue(str5);
                return unit;
            case 10:
                Offset offset = (Offset) obj;
                ProvidableCompositionLocal providableCompositionLocal4 = ChatComponents.LocalAvatarVisible;
                // The Offset argument is ignored, and any call sets the flag to true.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "it");
                mutableState.setValue(str6);
                return unit;
            case 12:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                mutableState.setValue(bool2);
                return unit;
            case 13:
                ((Boolean) obj).booleanValue();
                // Clears the state for any Boolean that arrives, though a null one still throws on
                // unboxing.
                mutableState.setValue(null);
                return unit;
            case 14:
                ((Boolean) obj).getClass();
                // Sets false for any Boolean that arrives; only null makes it throw.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "it");
                // Kinds 15 to 21 behave the same way: a non-null string replaces the held value.
                List list = ContactsScreenKt.relationships;
                mutableState.setValue(str7);
                return unit;
            case 16:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "it");
                List list2 = ContactsScreenKt.relationships;
                mutableState.setValue(str8);
                return unit;
            case 17:
                String str9 = (String) obj;
                Intrinsics.checkNotNullParameter(str9, "it");
                List list3 = ContactsScreenKt.relationships;
                mutableState.setValue(str9);
                return unit;
            case 18:
                String str10 = (String) obj;
                Intrinsics.checkNotNullParameter(str10, "it");
                List list4 = ContactsScreenKt.relationships;
                mutableState.setValue(str10);
                return unit;
            case 19:
                String str11 = (String) obj;
                Intrinsics.checkNotNullParameter(str11, "it");
                List list5 = ContactsScreenKt.relationships;
                mutableState.setValue(str11);
                return unit;
            case 20:
                String str12 = (String) obj;
                Intrinsics.checkNotNullParameter(str12, "it");
                List list6 = ContactsScreenKt.relationships;
                mutableState.setValue(str12);
                return unit;
            case 21:
                String str13 = (String) obj;
                Intrinsics.checkNotNullParameter(str13, "it");
                List list7 = ContactsScreenKt.relationships;
                mutableState.setValue(str13);
                return unit;
            case 22:
                String str14 = (String) obj;
                Intrinsics.checkNotNullParameter(str14, "it");
                List list8 = ContactsScreenKt.relationships;
                // Selecting the current value again clears it
                mutableState.setValue(!Intrinsics.areEqual((String) mutableState.getValue(), str14) ? str14 : null);
                return unit;
            case 23:
                Integer num = (Integer) obj;
                Shape shape = DashboardScreenKt.getCornerRadius();
                // There is no null check here, so a null Integer is stored as it is.
                mutableState.setValue(num);
                return unit;
            case 24:
                String str15 = (String) obj;
                Intrinsics.checkNotNullParameter(str15, "it");
                mutableState.setValue(str15);
                return unit;
            case 25:
                String str16 = (String) obj;
                Intrinsics.checkNotNullParameter(str16, "it");
                mutableState.setValue(str16);
                return unit;
            case 26:
                EvolutionAchievement evolutionAchievement = (EvolutionAchievement) obj;
                Intrinsics.checkNotNullParameter(evolutionAchievement, "it");
                mutableState.setValue(evolutionAchievement);
                return unit;
            case 27:
                String str17 = (String) obj;
                Intrinsics.checkNotNullParameter(str17, "it");
                mutableState.setValue(str17);
                return unit;
            case 28:
                EvolutionAchievement evolutionAchievement2 = (EvolutionAchievement) obj;
                Intrinsics.checkNotNullParameter(evolutionAchievement2, "it");
                mutableState.setValue(evolutionAchievement2);
                return unit;
            default:
                Boolean bool3 = (Boolean) obj;
                bool3.booleanValue();
                List list9 = ExpenseScreens.MONTH_NAMES;
                mutableState.setValue(bool3);
                return unit;
        }
    }
}
