package app.ui.screens3;

import app.animation.ItemEffectSwitchMap;
import app.animation.LookData;
import app.animation.QuestCeremonyKt;
import app.animation.RelicType;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import compose.canvas.Color2;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Kept outside the build (this file stays in pending/). This is BookCoverPainter's mode 3: a relic's lit rim
 * (QuestCeremonyKt.drawLitRim) with up to 46 particles drawn inward from the edges, chosen by
 * ItemEffectSwitchMap.kindCases. Neither drawLitRim nor kindCases exists anywhere in the tree, and nothing
 * constructs BookCoverPainter with mode 3 (its only construction is SceneContentLambda's mode 1). The branch is
 * kept here, with the four imports only it uses, and goes back into its switch once those two are written.
 */
final class BookCoverPainterUnbuiltKinds {
    public final int mode;
    public final Object source;
    public final Object extra;
    public final float size;

    BookCoverPainterUnbuiltKinds(BookCoverPainter painter) {
        this.mode = painter.mode;
        this.source = painter.source;
        this.extra = painter.extra;
        this.size = painter.size;
    }

    public final Object invoke(Object obj) {
        switch (mode) {
            case 3:
                androidx.compose.ui.graphics.drawscope.DrawScope scene = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scene, "$this$Canvas");
                LookData look = (LookData) extra;
                long rimColor = look.color;
                long rimHot = look.hot;
                // In this mode, size carries the animation progress.
                float progress = size;
                QuestCeremonyKt.drawLitRim(progress, rimColor, rimHot, scene);
                // The particles fade in over the first 0.7 of progress, reaching full strength at
                // 0.7.
                float eased = QuestCeremonyKt.easeOutCubic(UiUtilsKt.coerceInFloat(progress / 0.7f, 0.0f, 1.0f));
                int[] kindCases = ItemEffectSwitchMap.kindCases;
                RelicType kind = (RelicType) source;
                // A kind that maps to 1 in kindCases draws only the rim. Every other kind also
                // draws 46 particles.
                switch (kindCases[kind.ordinal()]) {
                    case 1:
                        break;
                    default:
                        float width = Size2.width(compat.compose.DrawScopes.f(scene));
                        float sceneHeight = Size2.height(compat.compose.DrawScopes.f(scene));
                        for (int particle = 0; particle < 46; particle++) {
                            float period = QuestCeremonyKt.hashNoise(particle, 9) * 2.0f + 3.0f;
                            // phase is the particle's position within its own period, shifted per
                            // particle so they don't move in step. It runs 0..1 when the inputs
                            // are non-negative.
                            float phase = (QuestCeremonyKt.hashNoise(particle, 7) * period + progress) % period / period;
                            // Edge values 0, 1 and 2 pick their own branch, and any other value
                            // takes the last one.
                            int edge = (int) (QuestCeremonyKt.hashNoise(particle, 1) * 4);
                            float along = QuestCeremonyKt.hashNoise(particle, 2);
                            float minTravel = compat.compose.DrawScopes.j0(scene, 60);
                            float travelNoise = QuestCeremonyKt.hashNoise(particle, 3);
                            float travel = (compat.compose.DrawScopes.j0(scene, 80) * travelNoise + minTravel) * phase;
                            // each particle moves inward from one of the four edges
                            long position = edge != 0
                                    ? edge != 1
                                    ? edge != 2 ? OffsetKt.Offset(travel, along * sceneHeight)
                                    : OffsetKt.Offset(along * width, sceneHeight - travel)
                                    : OffsetKt.Offset(width - travel, along * sceneHeight)
                                    : OffsetKt.Offset(along * width, travel);
                            // Alpha is 0 at both ends of each cycle and peaks halfway through,
                            // scaled by eased.
                            float alpha = (float) Math.sin(3.1415927f * phase) * eased;
                            float dotSize = compat.compose.DrawScopes.j0(scene, QuestCeremonyKt.hashNoise(particle, 4) * 3.0f + 2.0f);
                            // The shape is chosen from the raw ordinal, not from kindCases.
                            // Ordinal 2 draws a growing dot, 4 a flame, 5 a streak, 6 a cross, and
                            // any other ordinal a two-layer dot.
                            int ordinal = kind.ordinal();
                            long baseColor = look.color;
                            if (ordinal != 2) {
                                if (ordinal != 4) {
                                    long hotColor = look.hot;
                                    if (ordinal != 5) {
                                        if (ordinal != 6) {
                                            I0.d_2.t(scene, Color2.withAlpha(baseColor, 0.35f * alpha), dotSize * 2.0f, position, null, 0, 120);
                                            I0.d_2.t(scene, Color2.withAlpha(hotColor, alpha), dotSize * 0.6f, position, null, 0, 120);
                                        } else {
                                            long crossColor = Color2.withAlpha(hotColor, alpha);
                                            float arm = dotSize * 1.6f;
                                            long start = F0.c_2.h(position, OffsetKt.Offset(arm, 0.0f));
                                            long end = F0.c_2.i(position, OffsetKt.Offset(arm, 0.0f));
                                            float one = 1;
                                            I0.d_2.p0(scene, crossColor, start, end, compat.compose.DrawScopes.j0(scene, one), 0, null, 0, 496);
                                            I0.d_2.p0(scene, Color2.withAlpha(hotColor, alpha),
                                                    F0.c_2.h(position, OffsetKt.Offset(0.0f, arm)),
                                                    F0.c_2.i(position, OffsetKt.Offset(0.0f, arm)),
                                                    compat.compose.DrawScopes.j0(scene, one), 0, null, 0, 496);
                                            I0.d_2.t(scene, Color2.withAlpha(baseColor, alpha * 0.4f), dotSize * 1.4f, position, null, 0, 120);
                                        }
                                    } else {
                                        double streakAngle = 1.5f * progress + particle;
                                        long streak = F0.c_2.j(F0.c_2.j(OffsetKt.Offset((float) Math.cos(streakAngle),
                                                (float) Math.sin(streakAngle)), dotSize), 2.0f);
                                        I0.d_2.p0(scene, Color2.withAlpha(hotColor, alpha), F0.c_2.h(position, streak), F0.c_2.i(position, streak),
                                                compat.compose.DrawScopes.j0(scene, 2), 1, null, 0, 480);
                                    }
                                } else {
                                    float flicker = Math.abs((float) Math.cos(4.0f * progress + particle));
                                    long flameColor = Color2.withAlpha(ColorKt.Color(4294231362L), alpha);
                                    float halfWidth = dotSize * flicker;
                                    long flameTopLeft = F0.c_2.h(position, OffsetKt.Offset(halfWidth, dotSize));
                                    float flameHeight = 2 * dotSize;
                                    // The width gets +1 so the flame keeps a nonzero width when
                                    // flicker is 0.
                                    I0.d_2.L(scene, flameColor, flameTopLeft, UiUtilsKt.packFloatsRaw(flicker * flameHeight + 1.0f, flameHeight), null, 120);
                                    I0.d_2.L(scene, Color2.withAlpha(ColorKt.Color(4294963376L), alpha),
                                            F0.c_2.h(position, OffsetKt.Offset(halfWidth * 0.4f, dotSize * 0.6f)),
                                            UiUtilsKt.packFloatsRaw(halfWidth * 0.8f + 1.0f, dotSize * 1.2f), null, 120);
                                }
                            } else {
                                I0.d_2.t(scene, Color2.withAlpha(baseColor, alpha * 0.8f), (phase + 1.0f) * dotSize, position, null, 0, 120);
                            }
                        }
                        break;
                }
                return kotlin.Unit.INSTANCE;
            default:
                return null;
        }
    }
}
