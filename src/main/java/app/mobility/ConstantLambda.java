/*
 * Context-to-view function that null-checks the Context and returns the PreviewView given at
 * construction, so no call creates a view.
 */
package app.mobility;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;


public final class ConstantLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects a branch, but both branches do the same.
     */
    public final int kind;
    public final androidx.camera.view.PreviewView provider;

    public ConstantLambda(androidx.camera.view.PreviewView provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    // Both variants hand back the same held instance for the given context
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast runs before the null check, so a non-Context argument fails with
        // ClassCastException first.
        Context it = (Context) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                return this.provider;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return this.provider;
        }
    }
}
