/*
 * Packs four small callbacks bound to one string into a single Function1, chosen by kind. Kind 0
 * is a predicate matching a ListItemSpec id, and kind 1 is a DisposableEffect body that passes the
 * string to setViewing and returns a DisposeAction. Kind 2 maps an IntRange to a substring, and
 * the default is a semantics block that sets the string as content description.
 */
package app.island;

import androidx.compose.runtime.DisposableEffectScope;

import app.ui.screens3.DisposeAction;


import kotlin.Unit;

import global.tar.greatsage.data.code.SageCode;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IslandSelector implements Function1 {
    public final int kind;
    public final String value;

    public IslandSelector(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListItemSpec it = (ListItemSpec) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns a boxed Boolean, so this works as a predicate for finding or removing
                // the entry with this id.
                return Intrinsics.areEqual(it.id, this.value);
            case 1:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // setViewing runs when the effect enters composition. The returned DisposeAction
                // is the effect's dispose result.
                SageCode.INSTANCE.setViewing(this.value);
                return new DisposeAction(this.value, 3);
            case 2:
                IntProgression it2 = (IntRange) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // IntRange.last is inclusive while substring's end is exclusive, hence the +1:
                // range 2..4 on "abcdef" gives "cde". A range past the string's end throws
                // StringIndexOutOfBoundsException.
                String substring = this.value.substring(it2.getFirst(), it2.getLast() + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return substring;
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, this.value);
                return Unit.INSTANCE;
        }
    }
}
