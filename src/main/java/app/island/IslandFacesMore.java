package app.island;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.font.FontWeight;
import app.ui5.TextComposable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Used by the island's drawers and restart lambdas: the colours of the island faces and their small
 * pieces (a text, a label, a chip, a dot, a row of rings). The colours are the island palette's
 * (IslandColors); each piece draws plain text or shapes from its arguments and registers the restart
 * lambda the package holds for it.
 */
public final class IslandFacesMore {
    public static final IslandFacesMore INSTANCE = new IslandFacesMore();
    public static final long accentColor = IslandColors.Cyan;
    public static final long calmColor = IslandColors.Green;
    public static final long colorMuted = IslandColors.Faint;
    public static final long faceColor = IslandColors.Translucent;
    public static final long indicatorColor = IslandColors.White;
    public static final long tickColor = IslandColors.White;
    public static final long trackColor = IslandColors.Faint;

    // TextComposable.Text defaults: fontStyle, fontFamily, letterSpacing, decoration, align,
    // lineHeight, overflow, minLines, onTextLayout, style
    private static final int TEXT_DEFAULTS = (1 << 4) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 9) | (1 << 10) | (1 << 11)
            | (1 << 14) | (1 << 15) | (1 << 16);
    // drawCircle: alpha, colorFilter and blend mode default
    private static final int CIRCLE_DEFAULTS = (1 << 3) | (1 << 5) | (1 << 6);

    private IslandFacesMore() {
    }

    private static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static void text(String text, Modifier modifier, long color, int sizeSp, FontWeight weight, boolean softWrap,
            int maxLines, Composer composer) {
        TextComposable.Text(text, modifier, color, TextUnitKt.getSp(sizeSp), null, weight, null, 0L, null, null, 0L, 0,
                softWrap, maxLines, 0, null, null, composer, 0, 0, TEXT_DEFAULTS);
    }

    /** Text in the island's style; defaults: colour white, 13 sp, normal weight, wrapping, no line limit. */
    public static final void IslandText(String text, long color, int size, FontWeight weight, boolean softWrap, int maxLines,
            Modifier modifier, Composer composer, int changed, int defaults) {
        Composer group = composer.startRestartGroup(-1826401553);
        long shownColor = (defaults & 2) != 0 ? IslandColors.White : color;
        int shownSize = (defaults & 4) != 0 ? 13 : size;
        FontWeight shownWeight = (defaults & 8) != 0 ? null : weight;
        boolean shownWrap = (defaults & 16) != 0 || softWrap;
        int shownLines = (defaults & 32) != 0 ? Integer.MAX_VALUE : maxLines;
        Modifier shownModifier = (defaults & 64) != 0 ? Modifier.Companion : modifier;
        text(text, shownModifier, shownColor, shownSize, shownWeight, shownWrap, shownLines, group);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IslandTextContent(text, color, size, weight, softWrap, maxLines, modifier, changed, defaults));
        }
    }

    /** A small label; defaults: the muted colour and one line. */
    public static final void Label(int maxLines, int changed, int defaults, long color, Composer composer, String text) {
        Composer group = composer.startRestartGroup(1184731046);
        long shownColor = (defaults & 2) != 0 ? colorMuted : color;
        int shownLines = (defaults & 4) != 0 ? 1 : maxLines;
        text(text, Modifier.Companion, shownColor, 11, null, true, shownLines, group);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRefresher(text, color, maxLines, changed, defaults, 1));
        }
    }

    /**
     * A chip: the label with its amount (when there is one) in the accent colour while active, and
     * under it the values as bars with the progress line.
     */
    public static final void labelChip(String label, List values, float progress, Double amount, boolean active,
            Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-412675081);
        String line = amount != null ? label + " " + String.format(java.util.Locale.ROOT, "%.2f", amount) : label;
        long color = active ? accentColor : colorMuted;
        text(line, Modifier.Companion, color, 12, null, false, 1, group);
        CanvasKt.Canvas(compat.compose.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 14.0f),
                new Function1<DrawScope, Unit>() {
                    @Override
                    public Unit invoke(DrawScope scope) {
                        long size = compat.compose.DrawScopeCalls.getSize(scope);
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        float height = Float.intBitsToFloat((int) size);
                        int count = values.size();
                        double max = 0.0;
                        for (Object value : values) {
                            if (value instanceof Number) {
                                max = Math.max(max, Math.abs(((Number) value).doubleValue()));
                            }
                        }
                        float barArea = height - 3.0f;
                        for (int i = 0; i < count; i++) {
                            Object value = values.get(i);
                            if (!(value instanceof Number) || max <= 0.0) {
                                continue;
                            }
                            float barHeight = (float) (Math.abs(((Number) value).doubleValue()) / max) * barArea;
                            float slot = width / count;
                            I0.d_2.G0(scope, color, offset(i * slot, barArea - barHeight), offset(slot * 0.6f, barHeight), 0L, null,
                                    (1 << 4) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8));
                        }
                        float filled = Math.max(0.0f, Math.min(1.0f, progress)) * width;
                        I0.d_2.p0(scope, trackColor, offset(0.0f, height - 1.0f), offset(width, height - 1.0f), 2.0f, 0, null, 0,
                                (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8));
                        I0.d_2.p0(scope, color, offset(0.0f, height - 1.0f), offset(filled, height - 1.0f), 2.0f, 0, null, 0,
                                (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8));
                        return Unit.INSTANCE;
                    }
                }, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeSlotAction(label, values, progress, amount, active, changed));
        }
    }

    /** A dot [size] dp across (default 8): accent while enabled, muted otherwise. */
    public static final void renderDot(int size, int changed, int defaults, Composer composer, boolean enabled) {
        Composer group = composer.startRestartGroup(671402392);
        int shownSize = (defaults & 1) != 0 ? 8 : size;
        long color = enabled ? accentColor : colorMuted;
        CanvasKt.Canvas(compat.compose.SizeKt.size(Modifier.Companion, (float) shownSize), new Function1<DrawScope, Unit>() {
            @Override
            public Unit invoke(DrawScope scope) {
                I0.d_2.t(scope, color, 0.0f, 0L, null, 0, (1 << 1) | (1 << 2) | CIRCLE_DEFAULTS);
                return Unit.INSTANCE;
            }
        }, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRecomposeAction2(enabled, size, changed, defaults));
        }
    }

    /** One ring per item in a row; the first [filled] rings are filled with the accent colour. */
    public static final void ringsOf(List items, int filled, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-2049583131);
        int count = items.size();
        CanvasKt.Canvas(compat.compose.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f),
                new Function1<DrawScope, Unit>() {
                    @Override
                    public Unit invoke(DrawScope scope) {
                        long size = compat.compose.DrawScopeCalls.getSize(scope);
                        float height = Float.intBitsToFloat((int) size);
                        float radius = height / 2 - 1.5f;
                        for (int i = 0; i < count; i++) {
                            long center = offset(height / 2 + i * (height + 4.0f), height / 2);
                            if (i < filled) {
                                I0.d_2.t(scope, accentColor, radius, center, null, 0, CIRCLE_DEFAULTS | (1 << 4));
                            } else {
                                I0.d_2.t(scope, trackColor, radius, center,
                                        compat.compose.Strokes.stroke(1.5f, 0.0f, 0, 0, null, 30), 0, CIRCLE_DEFAULTS);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRecomposeAction(items, filled, changed, 0));
        }
    }
}
