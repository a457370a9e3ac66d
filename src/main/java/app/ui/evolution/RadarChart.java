/*
 * Paints the radar from back to front: five tinted hexagon rings with an outer border and six
 * spokes, then a polygon through one point per stat, then point markers and labels. The polygon
 * path is built once and reused for a blurred glow, a seven-stop gradient fill, an optional
 * highlight layer and the outline, so each layer covers the one before it. Colours come from
 * EvolutionParser by key, and the glow follows the highest score. All geometry depends only on
 * radius and center, which are both derived from the canvas at the start of invoke.
 */
package app.ui.evolution;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.components3.WaveMath;
import app.util.ListUtils;
import compose.canvas.CanvasWrapper;
import compose.canvas.ColorFactory;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Path;
import geometry.Size2;
import app.theme.ThemeColors;
import app.theme.AppFonts;
import app.ui.screens.TaskScreenKt;
import app.overlay.OverlayUtilsKt;
import app.math.UiUtilsKt;
import androidx.compose.ui.text.TextMeasurer;
import app.typography.TextStyle2;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Canvas draw block for a six-sided radar of core stats. Vertices follow the order of
 * HeroComposables.NODES, and stats is looked up by those keys. A key with no entry is drawn as score 0
 * and gets no label. ring and compact choose between three styles, and ring wins when both are
 * set.
 */
public final class RadarChart implements kotlin.jvm.functions.Function1 {
    /**
     * Base tint for the rings, spokes, border, score text and, outside compact style, the outline.
     */
    public final long color;
    public final boolean ring;
    public final boolean compact;
    /**
     * Looked up once per NODES key; the indices used for the gradient stops assume six keys.
     */
    public final LinkedHashMap stats;
    /**
     * Multiplies each point's radius fraction. The rings, spokes and label positions do not use
     * it.
     */
    public final float scale;
    /**
     * Used only for the outer marker of each point outside ring style.
     */
    public final long labelColor;
    /**
     * Measures the three label texts for every present stat on each draw pass.
     */
    public final TextMeasurer textMeasurer;

    public RadarChart(long color, boolean ring, boolean compact, LinkedHashMap stats, float scale, long labelColor, TextMeasurer textMeasurer) {
        this.color = color;
        this.ring = ring;
        this.compact = compact;
        this.stats = stats;
        this.scale = scale;
        this.labelColor = labelColor;
        this.textMeasurer = textMeasurer;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
        // The radius is 0.28 of Size2.minDimension of the canvas value, so the chart follows the
        // smaller side. The centre is computed from 1.36 times that radius, the same factor that
        // later places labels beyond the outer hexagon.
        float radius = Size2.minDimension(compat.compose.DrawScopes.f(canvas)) * 0.28f;
        long center = WaveMath.point(canvas, 26, radius * 1.36f, OverlayUtilsKt.scaledWidth(canvas, 2.0f));
        // Rings run from the outermost (fraction 5/5 = 1.0) inward to 0.2, so each smaller hexagon
        // is drawn over the larger ones.
        for (int i = 5; i > 0; i--) {
            Path ringPath = SixCoresCard.hexagon(radius, i / 5.0f, center);
            float f = 5 - i;
            // The alpha rises toward the centre as f runs from 0 to 4. Ring style gives 0.04 at
            // the outer ring up to 0.04 + 4 × 0.018 = 0.112 at the inner one; compact gives 0.025
            // to 0.073; the default gives 0.02 to 0.06. Ring is tested first, so it wins over
            // compact.
            float f2 = this.ring ? (f * 0.018f) + 0.04f : this.compact ? (f * 0.012f) + 0.025f : (f * 0.01f) + 0.02f;
            I0.d_2.H(canvas, ringPath, Color2.withAlpha(this.color, f2), 0.0f, null, 60);
            // Only ring style adds an edge to every ring at alpha 0.16, sized from 1 through
            // DrawScopes.j0.
            if (this.ring) {
                I0.d_2.H(canvas, SixCoresCard.hexagon(radius, i / 5.0f, center), Color2.withAlpha(this.color, 0.16f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 1), 0.0f, 0, 1, null, 22), 52);
            }
        }
        I0.d_2.H(canvas, SixCoresCard.hexagon(radius, 1.0f, center), Color2.withAlpha(this.color, this.ring ? 0.42f : this.compact ? 0.14f : 0.12f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 1.4f), 0.0f, 0, 1, null, 22), 52);
        // One spoke per stat slot, from the centre to each outer vertex.
        for (int i2 = 0; i2 < 6; i2++) {
            I0.d_2.p0(canvas, Color2.withAlpha(this.color, this.ring ? 0.26f : this.compact ? 0.07f : 0.06f), center, SixCoresCard.vertex(radius, center, 1.0f, i2), compat.compose.DrawScopes.j0(canvas, 1), 0, null, 0, 496);
        }
        Iterable iterable = HeroComposables.NODES;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i3 = 0;
        for (Object obj2 : iterable) {
            int i4 = i3 + 1;
            // The counter goes negative only after int overflow, and then
            // ListUtils.throwIndexOverflow is called.
            if (i3 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            CoreStat coreStat = (CoreStat) this.stats.get((String) obj2);
            // Point fraction = score / 100 × 0.91 + 0.09, times scale. A missing stat or score 0
            // gives 0.09, score 50 gives 0.545 and score 100 gives 1.0 before scale, so at scale 1
            // a zero score still sits off the centre. Nothing clamps scores above 100.
            arrayList.add(F0.c_2.box(SixCoresCard.vertex(radius, center, (((coreStat != null ? coreStat.score : 0) / 100.0f) * 0.91f + 0.09f) * this.scale, i3)));
            i3 = i4;
        }
        Path path = ColorFactory.createPath();
        int i5 = 0;
        for (Object obj3 : arrayList) {
            int i6 = i5 + 1;
            if (i5 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            long packedValue = F0.c_2.unbox(obj3);
            // The first point starts the path and the rest are joined in NODES order. close() then
            // links the last point back to the first.
            if (i5 == 0) {
                path.moveTo(F0.c_2.e(packedValue), F0.c_2.f(packedValue));
            } else {
                path.lineTo(F0.c_2.e(packedValue), F0.c_2.f(packedValue));
            }
            i5 = i6;
        }
        path.close();
        // The key with the highest score picks the glow colour.
        Iterator it = HeroComposables.NODES.iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            // With a single key the comparison loop is skipped and that key is used. Because the
            // comparison is strict, the earlier key in NODES wins a tie, and when no key has a
            // stat the first key wins with score 0.
            if (it.hasNext()) {
                Object obj4 = next;
                CoreStat coreStat2 = (CoreStat) this.stats.get((String) obj4);
                int i7 = coreStat2 != null ? coreStat2.score : 0;
                do {
                    Object next2 = it.next();
                    CoreStat coreStat3 = (CoreStat) this.stats.get((String) next2);
                    int i8 = coreStat3 != null ? coreStat3.score : 0;
                    if (i7 < i8) {
                        next = next2;
                        i7 = i8;
                    }
                } while (it.hasNext());
            }
        }
        String str = (String) next;
        // next stays null only when NODES is empty, and then this fixed key supplies the glow
        // colour.
        if (str == null) {
            str = "judgment";
        }
        // Paint flag 1 is ANTI_ALIAS_FLAG. The blur mask filter is an android.graphics.Paint
        // feature, so the polygon is converted with asAndroidPath and drawn on the unwrapped
        // native canvas, beneath every layer drawn after it.
        Paint paint = new Paint(1);
        paint.setColor(ColorFactory.toArgb(Color2.withAlpha(EvolutionParser.getDomainColor(str), this.compact ? 0.55f : 0.35f)));
        paint.setMaskFilter(new BlurMaskFilter(compat.compose.DrawScopes.j0(canvas, 16), BlurMaskFilter.Blur.NORMAL));
        CanvasWrapper.unwrap(canvas.getDrawContext().getCanvas()).drawPath(androidx.compose.ui.graphics.AndroidPath_androidKt.asAndroidPath(path), paint);
        // Seven stops, so the sweep gradient ends on the colour it starts with.
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, 6);
        ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator it2 = range.iterator();
        while (it2.hasNext()) {
            // Stop k uses NODES[(k + 2) % 6], which gives indices 2, 3, 4, 5, 0, 1, 2, so the
            // colours start at the third key. Ring style mixes core and domain colour with lerp at
            // 0.4; the other styles use the domain colour at alpha 0.85 or 0.75.
            String str2 = (String) HeroComposables.NODES.get((it2.nextInt() + 2) % 6);
            colors.add(new Color2(this.ring ? ColorFactory.lerp(EvolutionParser.getCoreColor(str2), 0.4f, EvolutionParser.getDomainColor(str2)) : Color2.withAlpha(EvolutionParser.getDomainColor(str2), this.compact ? 0.85f : 0.75f)));
        }
        I0.d_2.y0(canvas, path, new G0.b0_2(center, colors, null), 0.0f, null, 60);
        // Non-ring styles add a second brush over the gradient, built from 0.9 of the radius,
        // white at alpha 0.28 or 0.35, and Color2.ContentColor.
        if (!this.ring) {
            I0.d_2.y0(canvas, path, G0.P_2.m(radius * 0.9f, 8, center, ListUtils.asList(new Color2(Color2.withAlpha(Color2.White, this.compact ? 0.28f : 0.35f)), new Color2(Color2.ContentColor))), 0.0f, null, 60);
        }
        // The outline is white at 0.9 in compact style; every other style, ring included, uses the
        // chart colour at 0.8.
        I0.d_2.H(canvas, path, this.compact ? Color2.withAlpha(Color2.White, 0.9f) : Color2.withAlpha(this.color, 0.8f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 2.2f), 0.0f, 0, 1, null, 22), 52);
        int i9 = 0;
        // Every point gets a marker, whether or not its stat is present. The call with the larger
        // value (5.2 in ring style, else 4.6) in white or labelColor comes first; the smaller
        // value (3.6 or 3.3) in the key's core colour (ring style) or domain colour is drawn over
        // it.
        for (Object obj5 : arrayList) {
            int i10 = i9 + 1;
            if (i9 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            long packedValue2 = F0.c_2.unbox(obj5);
            I0.d_2.t(canvas, this.ring ? Color2.White : this.labelColor, compat.compose.DrawScopes.j0(canvas, this.ring ? 5.2f : 4.6f), packedValue2, null, 0, 120);
            I0.d_2.t(canvas, this.ring ? EvolutionParser.getCoreColor((String) HeroComposables.NODES.get(i9)) : EvolutionParser.getDomainColor((String) HeroComposables.NODES.get(i9)), compat.compose.DrawScopes.j0(canvas, this.ring ? 3.6f : 3.3f), packedValue2, null, 0, 120);
            i9 = i10;
        }
        // Each present stat gets its name, its score and a pill with its subtitle.
        Iterator it3 = HeroComposables.NODES.iterator();
        int i11 = 0;
        while (it3.hasNext()) {
            Object next3 = it3.next();
            int i12 = i11 + 1;
            if (i11 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) next3;
            CoreStat coreStat4 = (CoreStat) this.stats.get(str3);
            if (coreStat4 != null) {
                // The anchor sits at 1.36 of the radius, beyond the outer vertex at 1.0.
                long labelOffset = SixCoresCard.vertex(radius, center, 1.36f, i11);
                // skillLabels supplies the display name and falls back to the key itself.
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String str4 = (String) ((Map) EvolutionParser.skillLabels).get(str3);
                if (str4 == null) {
                    str4 = str3;
                }
                String upper = str4.toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.label;
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                // Three texts are measured before any is drawn: the name at 10 sp, the score at 20
                // sp in the chart colour, and the grade at 11 sp bold. The upper 32 bits of
                // packedSize are used as the horizontal extent and the lower 32 bits as the
                // vertical extent.
                androidx.compose.ui.text.TextLayoutResult measure = compat.compose.TextMeasures.measure(this.textMeasurer, upper, compat.compose.TextStyleCtor.create(ThemeColors.activeScheme.secondaryText, TextUnitKt.getSp(10), fontWeight, null, fontFamily, null, TextUnitKt.getEm(0.06d), null, 0, 0L, null, null, 0, 0, 16777048), 0, 1020);
                androidx.compose.ui.text.TextLayoutResult measure2 = compat.compose.TextMeasures.measure(this.textMeasurer, String.valueOf(coreStat4.score), compat.compose.TextStyleCtor.create(this.color, TextUnitKt.getSp(20), fontWeight, null, AppFonts.body, null, 0L, null, 0, 0L, null, null, 0, 0, 16777176), 0, 1020);
                androidx.compose.ui.text.font.FontWeight fontWeight2 = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                androidx.compose.ui.text.font.FontFamily fontFamily2 = AppFonts.body;
                androidx.compose.ui.text.TextLayoutResult measure3 = compat.compose.TextMeasures.measure(this.textMeasurer, coreStat4.grade, compat.compose.TextStyleCtor.create(Color2.withAlpha(Color2.Black, 0.86f), TextUnitKt.getSp(11), fontWeight2, null, fontFamily2, null, 0L, null, 0, 0L, null, null, 0, 0, 16777176), 0, 1020);
                // The pill is the grade text plus 10 across and 2 down, both through
                // DrawScopes.j0. j03 is the width of the whole second line: the score width, a gap
                // of 6, and the pill width.
                float j0 = compat.compose.DrawScopes.j0(canvas, 10) + ((int) (compat.compose.TextLayouts.packedSize(measure3) >> 32));
                float j02 = compat.compose.DrawScopes.j0(canvas, 2) + ((int) (compat.compose.TextLayouts.packedSize(measure3) & 0xFFFFFFFFL));
                float j03 = compat.compose.DrawScopes.j0(canvas, 6) + ((int) (compat.compose.TextLayouts.packedSize(measure2) >> 32)) + j0;
                float f = 2;
                float f2 = (float) f;
                // The name and the score line together are centred vertically on the anchor by
                // starting at anchor y minus half their summed heights. The name is also centred
                // horizontally on anchor x.
                A3.f_2.X(canvas, measure, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(labelOffset) - ((int) (compat.compose.TextLayouts.packedSize(measure) >> 32)) / f, F0.c_2.f(labelOffset) - (((int) (compat.compose.TextLayouts.packedSize(measure) & 0xFFFFFFFFL)) + ((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL))) / f2), 0.0f, 250);
                float f3 = (int) (compat.compose.TextLayouts.packedSize(measure) & 0xFFFFFFFFL);
                // The score line is centred as a unit. With score width 24, gap 6 and pill width
                // 30, j03 is 60: the score starts at anchor x − 30 and the pill at anchor x − 30 +
                // 24 + 6 = anchor x, ending at anchor x + 30. The line sits one name height below
                // the block top.
                A3.f_2.X(canvas, measure2, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(labelOffset) - j03 / f, (F0.c_2.f(labelOffset) - (((int) (compat.compose.TextLayouts.packedSize(measure) & 0xFFFFFFFFL)) + ((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL))) / f2) + f3), 0.0f, 250);
                float f4 = (F0.c_2.e(labelOffset) - (j03 / f)) + ((int) (compat.compose.TextLayouts.packedSize(measure2) >> 32)) + compat.compose.DrawScopes.j0(canvas, 6);
                // The pill is filled in the key's domain colour with corner radius 6 and centred
                // vertically on the score line by (score height − pill height) / 2.
                I0.d_2.G0(canvas, EvolutionParser.getDomainColor(str3), androidx.compose.ui.geometry.OffsetKt.Offset(f4, ((((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL)) - j02) / f2) + ((F0.c_2.f(labelOffset) - (((int) (compat.compose.TextLayouts.packedSize(measure) & 0xFFFFFFFFL)) + ((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL))) / f2) + f3)), UiUtilsKt.packFloatsRaw(j0, j02), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(compat.compose.DrawScopes.j0(canvas, 6), compat.compose.DrawScopes.j0(canvas, 6)), null, 240);
                // The grade text shares the pill's top and starts 5 in from its left edge, half of
                // the 10 added to the pill's width.
                A3.f_2.X(canvas, measure3, WaveMath.point(canvas, 1, ((((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL)) - j02) / f2) + ((F0.c_2.f(labelOffset) - (((int) (compat.compose.TextLayouts.packedSize(measure) & 0xFFFFFFFFL)) + ((int) (compat.compose.TextLayouts.packedSize(measure2) & 0xFFFFFFFFL))) / f2) + f3), compat.compose.DrawScopes.j0(canvas, 5) + f4), 0.0f, 250);
            }
            i11 = i12;
        }
        return kotlin.Unit.INSTANCE;
    }
}
