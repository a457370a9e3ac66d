/*
 * graphicsLayer block that reads two Animatables each time it runs and writes their values into a
 * GraphicsLayerScope. $r8$classId picks one of six mappings, so the field names do not say which
 * property each drives. The values are read inside the block rather than when it is created, so
 * every run sees the current animation frame.
 */
package app.ui.screens3;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.math.UiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.Animatable;

public final class GraphicsLayerAction implements Function1 {
    public final Animatable $alpha;
    public final Animatable $scale;
    public final int $r8$classId;

    /**
     * The id is the last argument and final, so each instance keeps one mapping for its lifetime.
     */
    public GraphicsLayerAction(Animatable scale, Animatable alpha, int i) {
        this.$r8$classId = i;
        this.$scale = scale;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // Throws if the scope is null.
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float floatValue = ((Number) this.$scale.getValue()).floatValue();
                // Here $scale is an offset in dp, turned into pixels by density. A value of 12 at
                // density 2.5 moves the layer 30 px down.
                layerScope.setTranslationY(layerScope.getDensity() * floatValue);
                layerScope.setAlpha(((Number) this.$alpha.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope layerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope2, "$this$graphicsLayer");
                layerScope2.setScaleX(((Number) this.$scale.getValue()).floatValue());
                layerScope2.setScaleY(((Number) this.$scale.getValue()).floatValue());
                layerScope2.setAlpha(((Number) this.$alpha.getValue()).floatValue());
                // A fixed −8 degree tilt that does not depend on either animation.
                layerScope2.setRotationZ(-8.0f);
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope layerScope3 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope3, "$this$graphicsLayer");
                float floatValue2 = ((Number) this.$scale.getValue()).floatValue();
                // $scale again drives an offset, now horizontal, in dp times density, while $alpha
                // drives both scale axes.
                layerScope3.setTranslationX(layerScope3.getDensity() * floatValue2);
                layerScope3.setScaleX(((Number) this.$alpha.getValue()).floatValue());
                layerScope3.setScaleY(((Number) this.$alpha.getValue()).floatValue());
                return Unit.INSTANCE;
            case 3:
                GraphicsLayerScope layerScope4 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope4, "$this$graphicsLayer");
                layerScope4.setScaleX(((Number) this.$scale.getValue()).floatValue());
                layerScope4.setScaleY(((Number) this.$scale.getValue()).floatValue());
                layerScope4.setRotationZ(-4.0f);
                // Instead of setting the animated alpha directly, this mapping passes it with 0.15
                // through maxFloat.
                layerScope4.setAlpha(UiUtilsKt.maxFloat(((Number) this.$alpha.getValue()).floatValue(), 0.15f));
                return Unit.INSTANCE;
            case 4:
                GraphicsLayerScope layerScope5 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope5, "$this$graphicsLayer");
                // $scale and $alpha are rotation angles about X and Y here. Any id from 5 upwards
                // takes the default branch, which applies the same mapping.
                layerScope5.setRotationX(((Number) this.$scale.getValue()).floatValue());
                layerScope5.setRotationY(((Number) this.$alpha.getValue()).floatValue());
                // The camera distance is 14 per density unit, so at density 3 it is 42.
                layerScope5.setCameraDistance(layerScope5.getDensity() * 14.0f);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope layerScope6 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope6, "$this$graphicsLayer");
                layerScope6.setRotationX(((Number) this.$scale.getValue()).floatValue());
                layerScope6.setRotationY(((Number) this.$alpha.getValue()).floatValue());
                layerScope6.setCameraDistance(layerScope6.getDensity() * 14.0f);
                return Unit.INSTANCE;
        }
    }
}
