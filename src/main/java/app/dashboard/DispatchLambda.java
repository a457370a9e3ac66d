package app.dashboard;

import kotlin.jvm.functions.Function1;

/**
 * The merged small lambdas of several screens and scenes, told apart by kind: 29 { it } (the
 * identity: a scratch grid's default colour mapper, the full-height slide offset of an overlay's
 * enter and exit); 5 { part -> first letter, upper case } (the initials of a contact name). owner is
 * what a capturing kind reads: SkyRenderer's kind 10 (its cliff cell mask, a two-argument lambda) is
 * not handled here, as that SkyRenderer (pending/app/scene) is outside the build.
 */
public final class DispatchLambda implements Function1<Object, Object> {
    private final Object owner;
    private final int kind;

    public DispatchLambda(int kind) {
        this(null, kind);
    }

    public DispatchLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 29:
                return value;
            case 5: {
                String part = (String) value;
                return part.isEmpty() ? "" : part.substring(0, 1).toUpperCase();
            }
            default:
                throw new IllegalStateException("no one-argument lambda of kind " + kind);
        }
    }
}
