/*
 * Holds a kind selector and an enabled flag, both fixed at construction, and applies one effect
 * per kind. Kinds 0, 1, 5, 7 and 8 set layer alpha, in some kinds dimming when enabled and in
 * others when not. Kind 2 draws a small block icon whose shape depends on the flag, and kinds 3
 * and 4 return signed fractions of an integer offset. Kind 6 blurs the layer, kind 9 and the
 * default case rotate it, and kind 10 paints a ruled-page background with an outlined frame.
 */
package app.ui.screens3;

import app.animation4.FlashcardPlayColors;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shadow;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Runs one of several small UI callbacks picked by kind. The argument type depends on kind: a
 * GraphicsLayerScope, a DrawScope or an Integer. Passing any other type throws ClassCastException.
 */
public final class StyleAction implements Function1 {
    public final int kind;
    public final boolean enabled;
    public StyleAction(int i, boolean z) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object value) {
        GraphicsLayerScope layer;
        switch (this.kind) {
            case 0:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Enabled dims the layer to 0.45; disabled leaves it fully opaque.
                layer.setAlpha(this.enabled ? 0.45f : 1.0f);
                return Unit.INSTANCE;
            case 1:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // The opposite sense to kind 0: enabled stays opaque and disabled fades to 0.35.
                layer.setAlpha(this.enabled ? 1.0f : 0.35f);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // The icon is laid out on a grid seven cells wide; a 70px canvas gives 10px cells,
                // the unit every drawScaledRect call uses.
                float cell = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(scope)) / 7.0f;
                long frame = ColorKt.Color(4292401376L);
                SettingsScreenKt.drawScaledRect(scope, cell, 3, 0, 1, 2, frame);
                SettingsScreenKt.drawScaledRect(scope, cell, 4, 2, 1, 1, frame);
                // When enabled, seven rectangles build the full figure in the header colour plus
                // one rectangle in a second colour; when disabled, two faint rectangles draw a
                // simpler outline.
                if (this.enabled) {
                    long mark = SettingsScreenKt.HeaderColor;
                    SettingsScreenKt.drawScaledRect(scope, cell, 2, 3, 3, 1, mark);
                    SettingsScreenKt.drawScaledRect(scope, cell, 1, 4, 5, 3, mark);
                    SettingsScreenKt.drawScaledRect(scope, cell, 3, 5, 1, 1, ColorKt.Color(4280957492L));
                    SettingsScreenKt.drawScaledRect(scope, cell, 2, 7, 3, 1, mark);
                    SettingsScreenKt.drawScaledRect(scope, cell, 3, 8, 1, 5, mark);
                    SettingsScreenKt.drawScaledRect(scope, cell, 4, 10, 1, 1, mark);
                    SettingsScreenKt.drawScaledRect(scope, cell, 4, 12, 1, 1, mark);
                } else {
                    long faint = Color2.withAlpha(Color2.Default, 0.18f);
                    SettingsScreenKt.drawScaledRect(scope, cell, 2, 4, 3, 1, faint);
                    SettingsScreenKt.drawScaledRect(scope, cell, 3, 5, 1, 7, faint);
                }
                return Unit.INSTANCE;
            case 3:
                int originX = ((Integer) value).intValue();
                // Integer division truncates toward zero: 100 gives 33 when enabled and −33
                // otherwise, and −7 gives −2.
                if (this.enabled) return originX / 3;
                return -originX / 3;
            case 4:
                int originY = ((Integer) value).intValue();
                // The sign rule is the reverse of kind 3: 100 gives −20 when enabled and 20 when
                // disabled.
                if (this.enabled) return -originY / 5;
                return originY / 5;
            case 5:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.setAlpha(this.enabled ? 1.0f : 0.35f);
                return Unit.INSTANCE;
            case 6:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                compat.compose.GraphicsLayerCalls.g(layer, 1);
                if (this.enabled) {
                    float x = 5;
                    // The blur radius is 5dp converted to pixels for both axes, so density 2 gives
                    // 10px; disabled adds no blur.
                    float xOffset = layer.getDensity() * x;
                    float y = x * layer.getDensity();
                    compat.compose.GraphicsLayerCalls.blur(layer, xOffset, y, 3);
                }
                return Unit.INSTANCE;
            case 7:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.setAlpha(this.enabled ? 0.55f : 1.0f);
                return Unit.INSTANCE;
            case 8:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.setAlpha(this.enabled ? 0.62f : 1.0f);
                return Unit.INSTANCE;
            case 9:
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                if (this.enabled) {
                    // Rotation is written only when enabled, so a disabled call leaves any
                    // existing rotation as it is.
                    layer.setRotationZ(180.0f);
                }
                return Unit.INSTANCE;
            case 10:
                scope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
                float line = compat.compose.DrawScopeCalls.toPx(scope, 30);
                float x1 = compat.compose.DrawScopeCalls.toPx(scope, 22);
                float x2 = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(scope)) - compat.compose.DrawScopeCalls.toPx(scope, 22);
                // Rule lines run every 30dp from 96dp down to 40dp above the bottom, inset 22dp on
                // each side. At density 1 and height 400 they fall at 96, 126, …, 336, nine lines
                // in all.
                for (float y = compat.compose.DrawScopeCalls.toPx(scope, 96); y < Size2.getHeight(compat.compose.DrawScopeCalls.getSize(scope)) - compat.compose.DrawScopeCalls.toPx(scope, 40); y += line) {
                    DrawScope.drawLine(scope, FlashcardPlayColors.ruleColorPacked(), OffsetKt.Offset(x1, y), OffsetKt.Offset(x2, y), compat.compose.DrawScopeCalls.toPx(scope, 1), 0, null, 0, 496);
                }
                // The header rule is tinted with the correct colour when enabled and with ink when
                // not.
                long lineColor = this.enabled
                        ? Color2.withAlpha(FlashcardPlayColors.correctColorPacked(), 0.55f)
                        : Color2.withAlpha(FlashcardPlayColors.inkColorPacked(), 0.75f);
                long emptyOffset = OffsetKt.Offset(0.0f, 0.0f);
                // A 2dp rule at 70dp separates the header area from the ruled lines.
                DrawScope.drawLine(scope, lineColor, OffsetKt.Offset(compat.compose.DrawScopeCalls.toPx(scope, 22), compat.compose.DrawScopeCalls.toPx(scope, 70)), OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(scope)) - compat.compose.DrawScopeCalls.toPx(scope, 22), compat.compose.DrawScopeCalls.toPx(scope, 70)), compat.compose.DrawScopeCalls.toPx(scope, 2), 0, null, 0, 496);
                long shellSize = compat.compose.DrawScopeCalls.getSize(scope);
                float side = compat.compose.DrawScopeCalls.toPx(scope, 26);
                // Outlines the whole canvas as a rounded rectangle with 26dp corners and a 1.5dp
                // stroke, drawn last so it sits over the lines.
                DrawScope.drawRoundRect(scope, FlashcardPlayColors.hintColorPacked(), emptyOffset, shellSize, CornerRadiusKt.CornerRadius(side, side), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(scope, 1.5f), 0.0f, 0, 0, null, 30), 224);
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 10 behaves like kind 9.
                layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                if (this.enabled) {
                    layer.setRotationZ(180.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
