package app.ui.screens3;

import g.DefaultSupplier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). This is SwitchLambda's variant 14: it ignores its (non-null)
 * argument and returns DefaultSupplier.INSTANCE.invoke(), from the shrunk package g, which exists nowhere in the tree
 * or the libraries. Nothing constructs SwitchLambda(14) (its constructions are variants 7, 8, 9, 11, 17, 20 and 25 to
 * 29). It is kept here, with its import, and goes back into its switch once the supplier is known.
 */
final class SwitchLambdaUnbuiltKinds {
    public final int variant;

    SwitchLambdaUnbuiltKinds(SwitchLambda lambda) {
        this.variant = lambda.variant;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 14:
                Intrinsics.checkNotNullParameter(obj, "it");
                return DefaultSupplier.INSTANCE.invoke();
            default:
                return null;
        }
    }
}
