/*
 * Two lambdas chosen by constructor: the Density constructor builds an offset-modifier lambda that
 * lifts content above a point, and the Touched constructor builds a graphics-layer lambda that
 * applies scale, alpha and a tilt.
 */
package app.gallery;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import global.tar.greatsage.data.Touched;
import androidx.compose.ui.unit.Density;
import units.Equality;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.support.v4.media.session.OffsetFactory;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.IntOffsetKt;

public final class TouchOffsetLambda implements Function1 {
    public final int variant;
    public final float primaryValue;
    public final float secondaryValue;
    public final Object target;

    public TouchOffsetLambda(float f, Density chatActions, float f2) {
        this.variant = 0;
        this.primaryValue = f;
        this.target = chatActions;
        this.secondaryValue = f2;
    }

    public TouchOffsetLambda(float f, float f2, Touched touched) {
        this.variant = 1;
        this.primaryValue = f;
        this.secondaryValue = f2;
        this.target = touched;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        long n;
        float f;
        switch (i) {
            case 0:
                Density chatActions = (Density) obj;
                Intrinsics.checkNotNullParameter(chatActions, "$this$offset");
                // x is primaryValue truncated toward zero. y moves up by secondaryValue + 34 dp,
                // rounded to pixels with the captured Density rather than the receiver, e.g.
                // secondaryValue 10 at density 2 gives -88.
                n = IntOffsetKt.IntOffset((int) this.primaryValue, (-compat.compose.DrawScopeCalls.roundToPx((Density) this.target, this.secondaryValue + 34)));
                return Equality.box(n);
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                f = this.primaryValue;
                graphicsLayerScope.setScaleX(f);
                graphicsLayerScope.setScaleY(f);
                graphicsLayerScope.setAlpha(OffsetFactory.toAlpha(this.secondaryValue));
                // Tilts -6 degrees only when the mark equals "zero"; any other mark leaves the
                // layer unrotated.
                f = Intrinsics.areEqual(((Touched) this.target).getMark(), "zero") ? -6.0f : 0.0f;
                graphicsLayerScope.setRotationZ(f);
                return Unit.INSTANCE;
        }
    }
}
