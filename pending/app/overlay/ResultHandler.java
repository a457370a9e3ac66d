package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final S0.d_2 target;

    public ResultHandler(S0.d_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        // Both kinds call c(). The argument is only cast, so a value of another type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                this.target.c();
                return Unit.INSTANCE;
            default:
                this.target.c();
                return Unit.INSTANCE;
        }
    }
}
