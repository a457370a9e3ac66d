/*
 * A single Function1 whose branch is picked by the int given at construction. Selector 0 builds an
 * AnimatedContent transform by comparing Category ordinals. Selectors 1 to 4 are integer functions
 * that case 0 creates and passes to N_2 calls inside that transform, and 5 ignores its argument.
 * Selectors 6 to 28, and every other value, draw a fixed shape into an app.text.ImageVectorBuilder
 * through IconDrawing calls. Each path returns a transform, a boxed Integer, a divideBoxed result
 * or Unit.
 */
package app.ui3;

import X.N_2;

import app.navigation.Category;
import app.overlay.OverlayUtilsKt;
import app.ui.components3.IconDrawing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IconPathFactory implements Function1 {
        /**
         * Case selector read by invoke. It is final, so one instance always takes the same branch.
         * The function itself always takes exactly one argument.
         */
        public final int $arity;

        /**
         * Any int is accepted. Values outside 0 to 28 fall to the default branch.
         */
        public IconPathFactory(int i) {
            this.$arity = i;
        }

        /**
         * Casts obj to the type its branch expects. Passing an Integer to a drawing selector
         * throws ClassCastException, and a null receiver in case 0 or any drawing case fails the
         * Kotlin null check.
         */
        @Override
    public final Object invoke(Object obj) {
            int i = this.$arity;
            switch (i) {
                case 0:
                    // The initial and target states are cast to Category, so this branch only
                    // works for content keyed by Category.
                    androidx.compose.animation.AnimatedContentTransitionScope AnimatedContent = (androidx.compose.animation.AnimatedContentTransitionScope) obj;
                    Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
                    // Moving to a category with a higher ordinal pairs enter function 1 with exit
                    // function 2. Moving to the same or a lower ordinal pairs 3 with 4. Both
                    // branches add the same extra parts, built with 250 on the enter side and 200
                    // on the exit side, and togetherWith joins enter and exit into one transform.
                    // Example: ordinal 1 to 3 takes the first branch, while 3 to 1 or 2 to 2 takes
                    // the second.
                    return ((Category) AnimatedContent.getTargetState()).ordinal() > ((Category) AnimatedContent.getInitialState()).ordinal() ? androidx.compose.animation.AnimatedContentKt.togetherWith(N_2.i(new IconPathFactory(1)).plus(N_2.c(Y.f_2.s(250, 0, null, 6), 0.0f, 2)), N_2.l(new IconPathFactory(2)).plus(N_2.d(Y.f_2.s(200, 0, null, 6), 2))) : androidx.compose.animation.AnimatedContentKt.togetherWith(N_2.i(new IconPathFactory(3)).plus(N_2.c(Y.f_2.s(250, 0, null, 6), 0.0f, 2)), N_2.l(new IconPathFactory(4)).plus(N_2.d(Y.f_2.s(200, 0, null, 6), 2)));
                case 1:
                    Integer num = (Integer) obj;
                    // Same as case 4. The Integer and the value 4 go to
                    // OverlayUtilsKt.divideBoxed, whose result is returned as is.
                    return OverlayUtilsKt.divideBoxed(4, num);
                case 2:
                    // Negates, then divides with Java's truncation toward zero: 100 gives -25, 6
                    // gives -1 and 3 gives 0. A null argument throws on unboxing.
                    return Integer.valueOf((-((Integer) obj).intValue()) / 4);
                case 3:
                    // Identical to case 2. It is used as the enter function when the target
                    // ordinal is not higher.
                    return Integer.valueOf((-((Integer) obj).intValue()) / 4);
                case 4:
                    Integer num2 = (Integer) obj;
                    // Identical to case 1. It is used as the exit function when the target ordinal
                    // is not higher.
                    return OverlayUtilsKt.divideBoxed(4, num2);
                case 5:
                    // Ignores its argument and returns Unit.
                    return Unit.INSTANCE;
                case 6:
                    app.text.ImageVectorBuilder addPath = (app.text.ImageVectorBuilder) obj;
                    // The label only names the parameter in the null-check error. Every drawing
                    // branch uses the same label.
                    Intrinsics.checkNotNullParameter(addPath, "$this$ck");
                    // From here on, every coordinate passed lies between 2 and 22. These four
                    // fillRect calls share the first value 3 and end at 19, 14, 8 and 21. The
                    // second and fourth values are 2 apart for the first three calls and 1 apart
                    // for the last.
                    IconDrawing.fillRect(addPath, 3.0f, 5.0f, 19.0f, 7.0f);
                    IconDrawing.fillRect(addPath, 3.0f, 10.0f, 14.0f, 12.0f);
                    IconDrawing.fillRect(addPath, 3.0f, 15.0f, 8.0f, 17.0f);
                    IconDrawing.fillRect(addPath, 3.0f, 19.0f, 21.0f, 20.0f);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                case 7:
                    app.text.ImageVectorBuilder createIcon = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon, "$this$ck");
                    // One strokeRect spans 4 to 20 on both axes. It is followed by two fillRect
                    // calls whose ranges meet at 12: 4 to 12, then 12 to 16.
                    IconDrawing.strokeRect(createIcon, 4.0f, 4.0f, 20.0f, 20.0f);
                    IconDrawing.fillRect(createIcon, 4.0f, 4.0f, 12.0f, 12.0f);
                    IconDrawing.fillRect(createIcon, 12.0f, 12.0f, 16.0f, 16.0f);
                    Unit unit2 = Unit.INSTANCE;
                    return unit2;
                case 8:
                    app.text.ImageVectorBuilder createIcon2 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon2, "$this$ck");
                    // Two strokeRect calls are mirrored about 12 (2 to 10 and 14 to 22), both
                    // spanning 8 to 16. A fillRect from 10 to 14, only 1 unit tall and centred on
                    // 12, joins them.
                    IconDrawing.strokeRect(createIcon2, 2.0f, 8.0f, 10.0f, 16.0f);
                    IconDrawing.strokeRect(createIcon2, 14.0f, 8.0f, 22.0f, 16.0f);
                    IconDrawing.fillRect(createIcon2, 10.0f, 11.5f, 14.0f, 12.5f);
                    Unit unit3 = Unit.INSTANCE;
                    return unit3;
                case 9:
                    app.text.ImageVectorBuilder svgPath = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(svgPath, "$this$ck");
                    // Taken two at a time, the twelve path values start at 12,3 and end at 16,3.
                    // The fillRect from 7 to 17 lies inside the 3 to 21 range of the path.
                    IconDrawing.strokePath(svgPath, 12.0f, 3.0f, 3.0f, 3.0f, 3.0f, 21.0f, 21.0f, 21.0f, 21.0f, 3.0f, 16.0f, 3.0f);
                    IconDrawing.fillRect(svgPath, 7.0f, 7.0f, 17.0f, 17.0f);
                    Unit unit4 = Unit.INSTANCE;
                    return unit4;
                case 10:
                    app.text.ImageVectorBuilder monitor = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(monitor, "$this$ck");
                    // A strokeRect over 3 to 21 by 3 to 17 is followed by a fillRect and a fillDot
                    // both centred on 12. The final path starts at 8,17, which matches the rect's
                    // bottom value.
                    IconDrawing.strokeRect(monitor, 3.0f, 3.0f, 21.0f, 17.0f);
                    IconDrawing.fillRect(monitor, 11.0f, 6.0f, 13.0f, 11.0f);
                    IconDrawing.fillDot(monitor, 12.0f, 14.0f);
                    IconDrawing.strokePath(monitor, 8.0f, 17.0f, 8.0f, 21.0f, 12.0f, 17.0f);
                    Unit unit5 = Unit.INSTANCE;
                    return unit5;
                case 11:
                    app.text.ImageVectorBuilder createIcon3 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon3, "$this$ck");
                    // The ten path values end on the same pair they start with, 12,2. fillSquare
                    // is given the centre 12,12 and 2.5.
                    IconDrawing.strokePath(createIcon3, 12.0f, 2.0f, 22.0f, 12.0f, 12.0f, 22.0f, 2.0f, 12.0f, 12.0f, 2.0f);
                    IconDrawing.fillSquare(createIcon3, 12.0f, 12.0f, 2.5f);
                    Unit unit6 = Unit.INSTANCE;
                    return unit6;
                case 12:
                    app.text.ImageVectorBuilder createIcon4 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon4, "$this$ck");
                    // Four fillRect calls form two columns, 3 to 12 and 14 to 21, with a 2-unit
                    // gap between them.
                    IconDrawing.fillRect(createIcon4, 3.0f, 3.0f, 12.0f, 13.0f);
                    IconDrawing.fillRect(createIcon4, 14.0f, 3.0f, 21.0f, 8.0f);
                    IconDrawing.fillRect(createIcon4, 14.0f, 10.0f, 21.0f, 21.0f);
                    IconDrawing.fillRect(createIcon4, 3.0f, 15.0f, 12.0f, 21.0f);
                    Unit unit7 = Unit.INSTANCE;
                    return unit7;
                case 13:
                    app.text.ImageVectorBuilder createIcon5 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon5, "$this$ck");
                    // Three fillRects, each 4 units wide, start at 2, 8 and 14. A strokeRect only
                    // 2 wide follows, and all four share the range 9 to 15.
                    IconDrawing.fillRect(createIcon5, 2.0f, 9.0f, 6.0f, 15.0f);
                    IconDrawing.fillRect(createIcon5, 8.0f, 9.0f, 12.0f, 15.0f);
                    IconDrawing.fillRect(createIcon5, 14.0f, 9.0f, 18.0f, 15.0f);
                    IconDrawing.strokeRect(createIcon5, 20.0f, 9.0f, 22.0f, 15.0f);
                    Unit unit8 = Unit.INSTANCE;
                    return unit8;
                case 14:
                    app.text.ImageVectorBuilder createIcon6 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon6, "$this$ck");
                    // A single path that returns to its starting pair 12,3.
                    IconDrawing.strokePath(createIcon6, 12.0f, 3.0f, 19.0f, 13.0f, 12.0f, 21.0f, 5.0f, 13.0f, 12.0f, 3.0f);
                    Unit unit9 = Unit.INSTANCE;
                    return unit9;
                case 15:
                    app.text.ImageVectorBuilder createIcon7 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon7, "$this$ck");
                    // Fourteen values, again ending on the starting pair 13,2.
                    IconDrawing.strokePath(createIcon7, 13.0f, 2.0f, 5.0f, 13.0f, 11.0f, 13.0f, 11.0f, 22.0f, 19.0f, 11.0f, 13.0f, 11.0f, 13.0f, 2.0f);
                    Unit unit10 = Unit.INSTANCE;
                    return unit10;
                case 16:
                    app.text.ImageVectorBuilder createIcon8 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon8, "$this$ck");
                    // Two three-pair paths whose second values are offset by 8: 20 to 12 to 20,
                    // then 12 to 4 to 12.
                    IconDrawing.strokePath(createIcon8, 4.0f, 20.0f, 12.0f, 12.0f, 20.0f, 20.0f);
                    IconDrawing.strokePath(createIcon8, 4.0f, 12.0f, 12.0f, 4.0f, 20.0f, 12.0f);
                    Unit unit11 = Unit.INSTANCE;
                    return unit11;
                case 17:
                    app.text.ImageVectorBuilder createIcon9 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon9, "$this$ck");
                    // Three fillRects, each 5 units wide, all ending at 21, with tops at 17, 12
                    // and 5.
                    IconDrawing.fillRect(createIcon9, 3.0f, 17.0f, 8.0f, 21.0f);
                    IconDrawing.fillRect(createIcon9, 9.0f, 12.0f, 14.0f, 21.0f);
                    IconDrawing.fillRect(createIcon9, 15.0f, 5.0f, 20.0f, 21.0f);
                    Unit unit12 = Unit.INSTANCE;
                    return unit12;
                case 18:
                    app.text.ImageVectorBuilder createIcon10 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon10, "$this$ck");
                    // Two two-pair paths joining opposite corners of the 5 to 19 square.
                    IconDrawing.strokePath(createIcon10, 5.0f, 5.0f, 19.0f, 19.0f);
                    IconDrawing.strokePath(createIcon10, 19.0f, 5.0f, 5.0f, 19.0f);
                    Unit unit13 = Unit.INSTANCE;
                    return unit13;
                case 19:
                    app.text.ImageVectorBuilder createIcon11 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon11, "$this$ck");
                    // A fillRect 2 units wide spans 3 to 21. Three 2-unit-tall fillRects follow,
                    // starting at 8 and ending at 20, 15 and 18.
                    IconDrawing.fillRect(createIcon11, 4.0f, 3.0f, 6.0f, 21.0f);
                    IconDrawing.fillRect(createIcon11, 8.0f, 5.0f, 20.0f, 7.0f);
                    IconDrawing.fillRect(createIcon11, 8.0f, 11.0f, 15.0f, 13.0f);
                    IconDrawing.fillRect(createIcon11, 8.0f, 17.0f, 18.0f, 19.0f);
                    Unit unit14 = Unit.INSTANCE;
                    return unit14;
                case 20:
                    app.text.ImageVectorBuilder createIcon12 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon12, "$this$ck");
                    // One three-pair path through 4,12, then 10,18, then 20,6.
                    IconDrawing.strokePath(createIcon12, 4.0f, 12.0f, 10.0f, 18.0f, 20.0f, 6.0f);
                    Unit unit15 = Unit.INSTANCE;
                    return unit15;
                case 21:
                    app.text.ImageVectorBuilder createIcon13 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon13, "$this$ck");
                    // A strokeRect over 3 to 21 is drawn first. A three-pair path through 7,12,
                    // 11,16 and 17,8 sits inside it.
                    IconDrawing.strokeRect(createIcon13, 3.0f, 3.0f, 21.0f, 21.0f);
                    IconDrawing.strokePath(createIcon13, 7.0f, 12.0f, 11.0f, 16.0f, 17.0f, 8.0f);
                    Unit unit16 = Unit.INSTANCE;
                    return unit16;
                case 22:
                    app.text.ImageVectorBuilder createIcon14 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon14, "$this$ck");
                    // Two two-pair paths crossing at 12,12, each running from 4 to 20.
                    IconDrawing.strokePath(createIcon14, 12.0f, 4.0f, 12.0f, 20.0f);
                    IconDrawing.strokePath(createIcon14, 4.0f, 12.0f, 20.0f, 12.0f);
                    Unit unit17 = Unit.INSTANCE;
                    return unit17;
                case 23:
                    app.text.ImageVectorBuilder createIcon15 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon15, "$this$ck");
                    // Only the second path of case 22.
                    IconDrawing.strokePath(createIcon15, 4.0f, 12.0f, 20.0f, 12.0f);
                    Unit unit18 = Unit.INSTANCE;
                    return unit18;
                case 24:
                    app.text.ImageVectorBuilder createIcon16 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon16, "$this$ck");
                    // A path from 20,12 to 4,12, plus a three-pair path whose middle pair is that
                    // same end point, 4,12.
                    IconDrawing.strokePath(createIcon16, 20.0f, 12.0f, 4.0f, 12.0f);
                    IconDrawing.strokePath(createIcon16, 10.0f, 6.0f, 4.0f, 12.0f, 10.0f, 18.0f);
                    Unit unit19 = Unit.INSTANCE;
                    return unit19;
                case 25:
                    app.text.ImageVectorBuilder createIcon17 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon17, "$this$ck");
                    // Mirror of case 24 about 12. The line runs from 4 to 20, and the three-pair
                    // path has its middle pair at 20,12.
                    IconDrawing.strokePath(createIcon17, 4.0f, 12.0f, 20.0f, 12.0f);
                    IconDrawing.strokePath(createIcon17, 14.0f, 6.0f, 20.0f, 12.0f, 14.0f, 18.0f);
                    Unit unit20 = Unit.INSTANCE;
                    return unit20;
                case 26:
                    app.text.ImageVectorBuilder createIcon18 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon18, "$this$ck");
                    // Three pairs with the middle at 17,12. Case 27 mirrors this about 12, with
                    // its middle at 7,12.
                    IconDrawing.strokePath(createIcon18, 9.0f, 4.0f, 17.0f, 12.0f, 9.0f, 20.0f);
                    Unit unit21 = Unit.INSTANCE;
                    return unit21;
                case 27:
                    app.text.ImageVectorBuilder createIcon19 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon19, "$this$ck");
                    IconDrawing.strokePath(createIcon19, 15.0f, 4.0f, 7.0f, 12.0f, 15.0f, 20.0f);
                    Unit unit22 = Unit.INSTANCE;
                    return unit22;
                case 28:
                    app.text.ImageVectorBuilder windows = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(windows, "$this$ck");
                    // A strokeRect over 3 to 21 is followed by two 1-unit fillRects at 12 to 13,
                    // one on each axis, and a fillRect covering 13 to 21 on both axes.
                    IconDrawing.strokeRect(windows, 3.0f, 3.0f, 21.0f, 21.0f);
                    IconDrawing.fillRect(windows, 3.0f, 12.0f, 21.0f, 13.0f);
                    IconDrawing.fillRect(windows, 12.0f, 3.0f, 13.0f, 21.0f);
                    IconDrawing.fillRect(windows, 13.0f, 13.0f, 21.0f, 21.0f);
                    Unit unit23 = Unit.INSTANCE;
                    return unit23;
                default:
                    app.text.ImageVectorBuilder createIcon20 = (app.text.ImageVectorBuilder) obj;
                    Intrinsics.checkNotNullParameter(createIcon20, "$this$ck");
                    // Reached by every selector not listed above, including negatives and values
                    // above 28. It draws one three-pair path through 4,9, 12,17 and 20,9.
                    IconDrawing.strokePath(createIcon20, 4.0f, 9.0f, 12.0f, 17.0f, 20.0f, 9.0f);
                    Unit unit24 = Unit.INSTANCE;
                    return unit24;
            }
        }
}
