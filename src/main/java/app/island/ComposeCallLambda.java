/*
 * Stores the arguments of one composable call and repeats that call when invoked with a Composer
 * and an Integer of changed flags. Each constructor fixes the kind: 4 for the RelicType form, 1
 * for the Drawable form, or the caller's own value in the five-argument form. invoke does real
 * work only for kind 0, where it calls ArtStyle.Ride; every other kind returns Unit without
 * calling anything.
 */
package app.island;

import island.ArtStyle;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final float amount;
    public final int changedFlags;

    public ComposeCallLambda(app.animation.RelicType type, app.animation.LookData stroke, float accent, int changedFlags) {
        kind = 4;
        firstArg = type;
        secondArg = stroke;
        amount = accent;
        this.changedFlags = changedFlags;
    }

    public ComposeCallLambda(Drawable loaded, String packageName, float size, int changedFlags) {
        kind = 1;
        secondArg = loaded;
        firstArg = packageName;
        amount = size;
        this.changedFlags = changedFlags;
    }

    /**
     * Only this constructor can produce kind 0, and then action must be a Double, because invoke
     * casts secondArg to Double.
     */
    public ComposeCallLambda(String label, float density, Object action, int changedFlags, int kind) {
        this.kind = kind;
        firstArg = label;
        amount = density;
        secondArg = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        Integer flags = (Integer) second;
        switch (kind) {
            case 0:
                flags.intValue();
                // The incoming flags value is read but not used. The stored changedFlags, with bit
                // 0 set, goes through updateChangedFlags and is then passed to Ride.
                int next = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ArtStyle.Ride((String) firstArg, amount, (Double) secondArg, composer, next);
                return Unit.INSTANCE;
            default:
                // Kinds 1 to 4 are kept in ComposeCallLambdaUnbuiltKinds (pending/).
                return Unit.INSTANCE;
        }
    }
}
