package app.mobility;

import android.content.Context;

import app.collections.l_2;

public final class ConstantLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Any kind other than 0 falls to the default branch, which returns the same provider.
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
        Context it = (Context) obj;
        switch (kind) {
            case 0:
                l_2.f(it, "it");
                return this.provider;
            default:
                l_2.f(it, "it");
                return this.provider;
        }
    }
}
