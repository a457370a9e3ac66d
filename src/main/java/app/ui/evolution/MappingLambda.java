/*
 * Provides thirty one-argument functions behind one class, chosen by kind. They include list key
 * and field selectors, a Json configuration block, a graphicsLayer block, an AnimatedContent
 * transition builder, a PlayerView factory and several Canvas draw routines. invoke casts its
 * single argument to the type its branch expects. It then either returns a derived value or draws
 * into or configures that argument and returns Unit. Instances hold no state besides kind, so one
 * instance per kind can be shared.
 */
package app.ui.evolution;

import app.dashboard.EvolutionAchievement;
import app.math.UiUtilsKt;
import androidx.media3.ui.PlayerView;
import app.overlay.OverlayUtilsKt;
import kotlinx.serialization.json.JsonBuilder;
import app.pledge.CoolItem;
import app.ui.components3.WaveMath;
import app.worry.Kugiri;
import app.worry.KugiriActivityKt;
import app.worry.KugiriScreenKt;
import app.worry.WorryItem;
import android.content.Context;
import compose.canvas.Color2;
import compose.canvas.Gradients;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Offset;
import geometry.Size2;
import compose.math.PointMath;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.code.CodeChange;
import global.tar.greatsage.data.code.CodeMessage;
import global.tar.greatsage.data.code.CodeModel;
import global.tar.greatsage.data.code.CodePart;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import compose.animation.SpacingModifiers;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.AnimatedContentKt;
import compose.animation.spec.AnimationSpecs;

import java.util.List;
import java.util.Map;
import androidx.compose.animation.EnterExitTransitionKt;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

// Single-argument lambdas (key selectors, draw blocks, factories); kind selects which.
public final class MappingLambda implements Function1 {
    /**
     * Values 0 to 28 pick a branch; anything else, including negatives, takes the default slug
     * selector.
     */
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean falseValue = false;
        // Returned by every branch that acts through a side effect, such as drawing or configuring
        // a builder.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
            {
                Skill skill = (Skill) value;
                Intrinsics.checkNotNullParameter(skill, "it");
                // As a Comparable key, false orders before true, so sorting by this puts earned
                // skills ahead of unearned ones.
                return !skill.earned;
            }
            case 1:
            {
                EvolutionAchievement achievement = (EvolutionAchievement) value;
                Intrinsics.checkNotNullParameter(achievement, "it");
                return achievement.name;
            }
            case 2:
            {
                Skill skill = (Skill) value;
                Intrinsics.checkNotNullParameter(skill, "it");
                // Any rarity not found in rarityRanks ranks 4.
                Integer rank = (Integer) ((Map) SkillsKt.rarityRanks).get(skill.rarity);
                return rank == null ? Integer.valueOf(4) : rank;
            }
            case 3:
            {
                Skill skill = (Skill) value;
                Intrinsics.checkNotNullParameter(skill, "it");
                // Negating lets an ascending sort list higher progress first: progress 80 gives
                // -80, which precedes -20 from progress 20.
                return -skill.progress;
            }
            case 4:
            {
                EvolutionAchievement achievement = (EvolutionAchievement) value;
                Intrinsics.checkNotNullParameter(achievement, "it");
                // The prefix keeps these keys apart from kind 1's plain names; an achievement
                // named Gold yields Gold there and s-Gold here.
                return "s-" + achievement.name;
            }
            case 5:
            {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                long ringColor = Color2.withAlpha(Color2.Ink, 0.45F);
                float minSize = Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope));
                float two = 2;
                // The disc's radius is 0.8 of half the smaller side; a 200 by 300 px canvas gives
                // radius 80.
                DrawScope.drawCircle(scope, ringColor, minSize / two * 0.8F, 0L, null, 0, 124);
                // stroke and gap are 12 and 9 dp converted to pixels, so all later geometry scales
                // with screen density.
                float stroke = compat.compose.DrawScopeCalls.toPx(scope, 12);
                float gap = compat.compose.DrawScopeCalls.toPx(scope, 9);
                float centerX = Offset.getX(compat.compose.DrawScopeCalls.getCenter(scope));
                long center = WaveMath.offsetPosition(scope, 3, Offset.getY(compat.compose.DrawScopeCalls.getCenter(scope)), centerX);
                long highlight = Color2.Paper;
                long highlightFaded = Color2.withAlpha(highlight, 0.7F);
                float arcX = Offset.getX(center) - 0.32F * stroke;
                float arcY = Offset.getY(center);
                float halfGap = gap / two;
                // Start 180 with sweep 180 traces the upper half of an oval, outlined rather than
                // filled, drawn with a 1.8 dp line. Its box is 0.64 by 0.75 stroke, which is 7.68
                // by 9 px when stroke is 12 px.
                DrawScope.drawArc(scope, highlightFaded, 180.0F, 180.0F, false,
                        OffsetKt.Offset(arcX, arcY - halfGap - 0.5F * stroke),
                        UiUtilsKt.packFloatsRaw(0.64F * stroke, 0.75F * stroke),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(scope, (float) 1.8), 0.0F, 0, 0, null, 30), 832);
                long trackColor = Color2.withAlpha(highlight, 0.7F);
                long tip = PointMath.lerp(halfGap, Offset.getX(center) - stroke / two, center);
                long arcSize = UiUtilsKt.packFloatsRaw(stroke, gap);
                float radius = compat.compose.DrawScopeCalls.toPx(scope, two);
                // The bar is stroke wide and gap tall with 2 dp corners, and it is drawn after the
                // arc, so it paints over any overlap.
                DrawScope.drawRoundRect(scope, trackColor, tip, arcSize,
                        CornerRadiusKt.CornerRadius(radius, radius), null, 240);
                return unit;
            }
            case 6:
            {
                String s = (String) value;
                Intrinsics.checkNotNullParameter(s, "it");
                return "+".concat(s);
            }
            case 7:
            {
                CodePart part = (CodePart) value;
                Intrinsics.checkNotNullParameter(part, "it");
                return part.getText();
            }
            case 8:
            {
                CodeMessage message = (CodeMessage) value;
                Intrinsics.checkNotNullParameter(message, "it");
                return message.getId();
            }
            case 9:
            {
                GraphicsLayerScope layer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Alpha 1 keeps the layer fully opaque.
                layer.setAlpha(1);
                return unit;
            }
            case 10:
            {
                Pair[] stops = new Pair[2];
                LayoutNodeDrawScope scope = (LayoutNodeDrawScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
                // Content is drawn first so the gradient rectangle paints over it.
                scope.drawContent();
                Float zeroStop = 0.0F;
                long contentColor = Color2.ContentColor;
                Color2 contentTint = new Color2(contentColor);
                stops[0] = new Pair(zeroStop, contentTint);
                // The second stop is 28 dp as a fraction of the larger side; at 2 px per dp, a 560
                // px side gives 56 / 560 = 0.1.
                Float fraction = compat.compose.DrawScopeCalls.toPx(scope, 28) / Size2.maxDimension(compat.compose.DrawScopeCalls.getSize(scope.getDrawContext()));
                long ink = Color2.Ink;
                Color2 inkTint = new Color2(ink);
                stops[1] = new Pair(fraction, inkTint);
                DrawScope.drawRect(scope, Gradients.gradientBrush(stops, 0.0F, 0.0F, 14), 0L, 0L, 0.0F, null, 6, 62);
                return unit;
            }
            case 11:
                // Only rejects a null string; otherwise it does nothing.
                Intrinsics.checkNotNullParameter((String) value, "it");
                return unit;
            case 12:
            {
                JsonBuilder config = (JsonBuilder) value;
                Intrinsics.checkNotNullParameter(config, "$this$Json");
                // Lenient mode lets this Json instance accept input that strict mode rejects, such
                // as unquoted keys and string values.
                config.setLenient(true);
                return unit;
            }
            case 13:
            {
                CodeChange change = (CodeChange) value;
                Intrinsics.checkNotNullParameter(change, "it");
                return change.getPath();
            }
            case 14:
            {
                CodeModel model = (CodeModel) value;
                Intrinsics.checkNotNullParameter(model, "it");
                return model.getKey();
            }
            case 15:
                // Kinds 15 and 16 are identical, as are 22 and 28; each calls divideBoxed with 2
                // or 3 as the first argument.
                return OverlayUtilsKt.divideBoxed(2, (Integer) value);
            case 16:
                return OverlayUtilsKt.divideBoxed(2, (Integer) value);
            case 17:
            {
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) value, "$this$AnimatedContent");
                // Enter and exit specs come from identical helper calls, and togetherWith combines
                // them into one ContentTransform that fades the old content out to alpha 0.
                EnterTransition enter = SpacingModifiers.enter(AnimationSpecs.spec(260, 0, null, 6), 0.0F, 2);
                ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecs.spec(260, 0, null, 6), 0.0f);
                return AnimatedContentKt.togetherWith(enter, exit);
            }
            case 18:
                // The cast accepts null, so a null Integer returns false and any non-null value
                // returns true.
                return (Integer) value != null ? true : falseValue;
            case 19:
            {
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // Each call builds a new view for the given context, with no playback controls, a
                // transparent shutter (colour int 0), and the last frame kept when the player
                // resets.
                PlayerView view = new PlayerView(context);
                view.setUseController(false);
                view.setResizeMode(0);
                view.setShutterBackgroundColor(0);
                view.setKeepContentOnPlayerReset(true);
                return view;
            }
            case 20:
            {
                CoolItem item = (CoolItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.imageUrl;
            }
            case 21:
            {
                CoolItem item = (CoolItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.name;
            }
            case 22:
                return OverlayUtilsKt.divideBoxed(3, (Integer) value);
            case 23:
            {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) value;
                float canvasSize = OverlayUtilsKt.checkedDensityValue(scope, "$this$Canvas");
                // Stroke is 4.5% of the canvas and the corner radius 6%; a 100 px canvas gives 4.5
                // px and 6 px.
                float stroke = 0.045F * canvasSize;
                float half = stroke / 2;
                // Insetting by half the stroke keeps the outline inside the canvas: at 100 px the
                // rect starts at (2.25, 2.25) and spans 95.5 px.
                long topLeft = OffsetKt.Offset(half, half);
                float inner = canvasSize - stroke;
                long innerSize = UiUtilsKt.packFloatsRaw(inner, inner);
                float cornerPx = 0.06F * canvasSize;
                Float zero = 0.0F;
                long cornerRadius = CornerRadiusKt.CornerRadius(cornerPx, cornerPx);
                Stroke strokeStyle = compat.compose.Strokes.stroke(stroke, 0.0F, 0, 0, null, 30);
                DrawScope.drawRoundRect(scope, KugiriActivityKt.inkColor, topLeft, innerSize, cornerRadius, strokeStyle, 224);
                Float x0 = 0.18F;
                Pair tickA = new Pair(x0, zero);
                Float x1 = 0.71F;
                Pair tickB = new Pair(x1, zero);
                Float y2 = 1.0F;
                Float y3 = 0.33F;
                Pair tickC = new Pair(y2, y3);
                Float x4 = 0.42F;
                Float y4 = 1.0F;
                Pair tickD = new Pair(x4, y4);
                Float y5 = 0.62F;
                Pair tickE = new Pair(zero, y5);
                Float x6 = 0.9F;
                Float y6 = 1.0F;
                // Dots placed at fractions of the canvas size.
                for (Pair pair : (List<Pair>) ArraysKt.asList(new Pair[]{tickA, tickB, tickC, tickD, tickE,
                        new Pair(x6, y6)})) {
                    // Each pair has one coordinate at 0 or 1, so every dot lands on a canvas edge;
                    // at 100 px the first dot sits at (18, 0) with radius 2.475.
                    float x = ((Number) pair.getFirst()).floatValue();
                    float y = ((Number) pair.getSecond()).floatValue();
                    DrawScope.drawCircle(scope, Color2.Ink, stroke * 0.55F,
                            OffsetKt.Offset(x * canvasSize, y * canvasSize), null, 0, 120);
                }
                return unit;
            }
            case 24:
            {
                ((Boolean) value).getClass();
                int index = KugiriScreenKt.initialIndex;
                return unit;
            }
            case 25:
            {
                Kugiri kugiri = (Kugiri) value;
                Intrinsics.checkNotNullParameter(kugiri, "it");
                return kugiri.id;
            }
            case 26:
            {
                WorryItem item = (WorryItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.topic;
            }
            case 27:
            {
                WorryItem item = (WorryItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.id;
            }
            case 28:
                return OverlayUtilsKt.divideBoxed(3, (Integer) value);
            default:
            {
                LibraryBook book = (LibraryBook) value;
                // Kind 29 and any out-of-range kind land here and require a LibraryBook.
                Intrinsics.checkNotNullParameter(book, "it");
                return book.getSlug();
            }
        }
    }
}
