/*
 * Runs one of two behaviours over a captured list, chosen by index. Indexes 0 to 3 treat the
 * argument as a list position and only read that element, returning null. Every other index treats
 * the argument as a Compose placement scope, places each list element at the origin and returns
 * Unit. Indexes 4 to 8 and the default branch place the same elements in the same order; the
 * default branch walks by last index instead of by size.
 */
package app.ui.screens3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListActionHandler extends Lambda implements Function1 {
    /**
     * Branch selector fixed at construction. Any value other than 0 to 8, including a negative
     * one, falls to the default placement branch.
     */
    public final int index;
    public final ArrayList $it$inlined;

    public ListActionHandler(int i, ArrayList list) {
        super(1);
        this.index = i;
        this.$it$inlined = list;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = this.$it$inlined;
        switch (this.index) {
            case 0:
                // The argument must be a Number and is truncated to int, so 2.9 reads position 2.
                // A position outside 0 until size makes the get throw IndexOutOfBoundsException.
                int iIntValue = ((Number) obj).intValue();
                list.get(iIntValue);
                return null;
            case 1:
                int iIntValue2 = ((Number) obj).intValue();
                list.get(iIntValue2);
                return null;
            case 2:
                int iIntValue3 = ((Number) obj).intValue();
                list.get(iIntValue3);
                return null;
            case 3:
                int iIntValue4 = ((Number) obj).intValue();
                list.get(iIntValue4);
                return null;
            case 4: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each placeable goes to offset (0, 0) with zIndex 0, so later elements are
                    // placed over earlier ones in list order. placeRelative mirrors the x offset
                    // in right-to-left layouts, which has no effect at 0.
                    scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                // getLastIndex is size minus 1, so an empty list gives -1 and the guard skips
                // placement. A list of three places indexes 0, 1 and 2 and breaks once i equals 2.
                int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(list);
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        scope.placeRelative((androidx.compose.ui.layout.Placeable) list.get(i), 0, 0, 0.0f);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
