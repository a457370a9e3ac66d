package app.ui.screens3;

/**
 * Every mode does the same thing. The continuation is resumed with Unit only when w() returns
 * true, otherwise nothing happens. The Unit instance is returned either way.
 */
public final class ContinuationResumer implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final I7.k continuation;

    public ContinuationResumer(I7.k cancellableContinuation, int i) {
        this.mode = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                I7.k cont = this.continuation;
                boolean isActive = cont.w();
                kotlin.Unit unit = i7.A_2.a;
                if (isActive) {
                    cont.resumeWith(unit);
                }
                return unit;
            case 1:
                I7.k cont2 = this.continuation;
                boolean isActive2 = cont2.w();
                kotlin.Unit unit2 = i7.A_2.a;
                if (isActive2) {
                    cont2.resumeWith(unit2);
                }
                return unit2;
            case 2:
                I7.k cont3 = this.continuation;
                boolean isActive3 = cont3.w();
                kotlin.Unit unit3 = i7.A_2.a;
                if (isActive3) {
                    cont3.resumeWith(unit3);
                }
                return unit3;
            default:
                I7.k cont4 = this.continuation;
                boolean isActive4 = cont4.w();
                kotlin.Unit unit4 = i7.A_2.a;
                if (isActive4) {
                    cont4.resumeWith(unit4);
                }
                return unit4;
        }
    }
}
