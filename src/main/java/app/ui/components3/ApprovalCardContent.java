package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import animation.ColorAnimation;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.mast.MastActionRunner;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import app.walk.map.CallbackWrapper;
import app.motion.Easing;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SageEvent;
import java.util.List;
import layout.Arrangement;
import layout.ColumnLayout;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import shapes.DpConverter;
import app.animation.SpringSpec;
import text.search.StringUtils;
import app.typography.TextStyle2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ApprovalCardContent implements Function2 {
    public final String title;
    public final boolean decided;
    public final String description;
    public final boolean answeredInChat;
    public final String selectedValue;
    public final Function0 onDismiss;
    public final long accentColor;
    public final List options;
    public final Function1 onOptionSelected;

    public ApprovalCardContent(String str, boolean z, String str2, boolean z2, String str3, Function0 function0, long j, List list, Function1 function1) {
        this.title = str;
        this.decided = z;
        this.description = str2;
        this.answeredInChat = z2;
        this.selectedValue = str3;
        this.onDismiss = function0;
        this.accentColor = j;
        this.options = list;
        this.onOptionSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-677105421, intValue, -1, "global.tar.greatsage.ui.components.ApprovalCard.<anonymous> (ApprovalCard.kt:77)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierM = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 14, 12);
            float f = 10;
            HorizontalOrVertical spacingDpH = Arrangement.spacedBy(f);
            String str = this.title;
            boolean z = this.decided;
            String str2 = this.description;
            boolean z2 = this.answeredInChat;
            String str3 = this.selectedValue;
            Function0 function0 = this.onDismiss;
            long cColor = this.accentColor;
            Iterable<SageEvent.ActionOption> iterable = this.options;
            Function1 function1 = this.onOptionSelected;
            androidx.compose.ui.Alignment.Horizontal verticalAlignment = Alignments.START;
            MeasurePolicy measurePolicyA = ColumnLayout.columnMeasurePolicy(spacingDpH, verticalAlignment, composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierM);
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Function2 nodeSetter = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(composerConstructor_impl, measurePolicyA, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.SET_LOCALS;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(composerConstructor_impl, modifierD, nodeSetter4);
            MeasurePolicy measurePolicyB = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(8), Alignments.CENTER_VERTICALLY, composer, 54);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerL = Easing.initRow(composer, measurePolicyB, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
            if (composerL.getInserting() || !Intrinsics.areEqual(composerL.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash2, composerL, currentCompositeKeyHash2, nodeSetter3);
            }
            Updater.set_impl_2(composerL, modifierD2, nodeSetter4);
            float f2 = 6;
            Divider.draw(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifierCompanion, f2), RoundedCornerShapeKt.getCircleShape()), z ? cColor : ThemeColors.activeScheme.pendingAccent, ColorFactory.RECTANGLE), composer, 0);
            String strStatus = z2 ? "ANSWERED IN CHAT" : z ? "DECIDED" : "YOUR CALL";
            androidx.compose.ui.text.TextStyle textStyle2A = TextStyle2.copy(TextStyles.tabularHeadlineStyle, 0L, TextUnitKt.getSp(9), null, null, null, null, TextUnitKt.getSp(1.2d), null, null, 0, 0L, null, null, 16777085);
            TextComposable.text(strStatus, null, z ? cColor : ThemeColors.activeScheme.textDim, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A, composer, 0, 0, 65530);
            composer.endNode();
            composer.startReplaceGroup(-1346880472);
            if (str != null && !StringsKt.isBlank(str)) {
                long jIntToSp = TextUnitKt.getSp(14);
                long jIntToSp2 = TextUnitKt.getSp(20);
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.strong;
                FontFamily fontFamily = AppFonts.primary;
                long textMain = z ? ThemeColors.activeScheme.textSecondary : ThemeColors.activeScheme.textPrimary;
                TextComposable.text(str, null, textMain, jIntToSp, null, fontWeight, fontFamily, 0L, null, null, jIntToSp2, 0, false, 0, 0, null, null, composer, 1772544, 6, 129938);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1346870171);
            if (str2 != null && !StringsKt.isBlank(str2)) {
                Modifier modifierWithShadowColor = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), DpConverter.rounded(8));
                long alphaColor = ThemeColors.activeScheme.textSecondary;
                MeasurePolicy measurePolicyB2 = RowLayout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignments.TOP, composer, 0);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(modifierWithShadowColor, ThemeColors.getBackgroundColor(), ColorFactory.RECTANGLE), f, 8));
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerL2 = Easing.initRow(composer, measurePolicyB2, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
                if (composerL2.getInserting() || !Intrinsics.areEqual(composerL2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.applyCompositeKeyHash(currentCompositeKeyHash3, composerL2, currentCompositeKeyHash3, nodeSetter3);
                }
                Updater.set_impl_2(composerL2, modifierD3, nodeSetter4);
                Divider.draw(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 2), 1.0f), ThemeColors.activeScheme.border, ColorFactory.RECTANGLE), composer, 0);
                TextComposable.text(StringUtils.trim(str2).toString(), androidx.compose.foundation.layout.a_2.p(modifierCompanion, f, 0.0f, 0.0f, 0.0f, 14), alphaColor, TextUnitKt.getSp(11), null, null, AppFonts.secondary, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, 1575984, 6, 129968);
                composer.endNode();
            }
            composer.endReplaceGroup();
            MeasurePolicy measurePolicyA2 = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(2), verticalAlignment, composer, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerK = Easing.initColumn(composer, measurePolicyA2, nodeSetter, currentCompositionLocalMap4, nodeSetter2);
            if (composerK.getInserting() || !Intrinsics.areEqual(composerK.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash4, composerK, currentCompositeKeyHash4, nodeSetter3);
            }
            Updater.set_impl_2(composerK, modifierD4, nodeSetter4);
            composer.startReplaceGroup(-1890612013);
            for (SageEvent.ActionOption actionOption : iterable) {
                boolean zB = Intrinsics.areEqual(str3, actionOption.getValue());
                boolean zB2 = Intrinsics.areEqual(actionOption.getStyle(), "danger");
                long optionColor;
                if (zB && zB2) {
                    optionColor = ThemeColors.activeScheme.danger;
                } else if (zB) {
                    optionColor = cColor;
                } else if (z) {
                    optionColor = ThemeColors.activeScheme.textDim;
                } else if (zB2) {
                    optionColor = ThemeColors.activeScheme.danger;
                } else {
                    optionColor = ThemeColors.activeScheme.textPrimary;
                }
                State optionInk = ColorAnimation.animate(optionColor, SpringSpec.tween(200, 0, null, 6), "optionInk", composer, 432, 8);
                HorizontalOrVertical horizontalH = Arrangement.spacedBy(10);
                Modifier modifierWithShadowColor2 = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), DpConverter.rounded(8));
                boolean z3 = !z;
                composer.startReplaceGroup(1050587952);
                boolean zChanged = composer.changed(function1) | composer.changed(actionOption);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new MastActionRunner(24, function1, actionOption);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                Modifier modifierM2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(modifierWithShadowColor2, z3, null, (Function0) objRememberedValue, 6), 6, 8);
                MeasurePolicy measurePolicyB3 = RowLayout.rowMeasurePolicy(horizontalH, Alignments.CENTER_VERTICALLY, composer, 54);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierD5 = ComposedModifierKt.materializeModifier(composer, modifierM2);
                Function0 nodeFactory2 = NodeSetters.CONSTRUCTOR;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
                Updater.set_impl_2(composerConstructor_impl2, measurePolicyB3, NodeSetters.SET_MEASURE_POLICY);
                Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap5, NodeSetters.SET_LOCALS);
                Function2 nodeSetter5 = NodeSetters.SET_COMPOSITE_KEY_HASH;
                if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    Oscillator.applyCompositeKeyHash(currentCompositeKeyHash5, composerConstructor_impl2, currentCompositeKeyHash5, nodeSetter5);
                }
                Updater.set_impl_2(composerConstructor_impl2, modifierD5, NodeSetters.SET_MODIFIER);
                OptionMarker.render(zB, ((Color2) optionInk.getValue()).value, z && !zB, composer, 0);
                String label = actionOption.getLabel();
                long jSp = TextUnitKt.getSp(13.5d);
                FontFamily fontFamily2 = AppFonts.primary;
                androidx.compose.ui.text.font.FontWeight fontWeight2 = zB ? FontWeight.strong : FontWeight.NORMAL;
                TextComposable.text(label, null, ((Color2) optionInk.getValue()).value, jSp, null, fontWeight2, fontFamily2, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130962);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(-1346807718);
            if (z2) {
                Intrinsics.checkNotNull(str3);
                // answers typed in chat carry a marker prefix that is stripped before quoting
                String strK = Strings.join("“", StringsKt.removePrefix(str3, "\u0000typed:"), "”");
                long jIntToSp3 = TextUnitKt.getSp(12);
                FontFamily fontFamily3 = AppFonts.primary;
                TextComposable.text(strK, null, ThemeColors.activeScheme.textSecondary, jIntToSp3, null, null, fontFamily3, 0L, null, null, 0L, 0, false, 3, 0, null, null, composer, 1575936, 3072, 122802);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1346799982);
            if (!z && function0 != null) {
                Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                MeasurePolicy measurePolicyB4 = RowLayout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), Alignments.TOP, composer, 6);
                int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                Modifier modifierD6 = ComposedModifierKt.materializeModifier(composer, modifierF);
                Function0 nodeFactory3 = NodeSetters.CONSTRUCTOR;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
                Updater.set_impl_2(composerConstructor_impl3, measurePolicyB4, NodeSetters.SET_MEASURE_POLICY);
                Updater.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap6, NodeSetters.SET_LOCALS);
                Function2 nodeSetter6 = NodeSetters.SET_COMPOSITE_KEY_HASH;
                if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                    Oscillator.applyCompositeKeyHash(currentCompositeKeyHash6, composerConstructor_impl3, currentCompositeKeyHash6, nodeSetter6);
                }
                Updater.set_impl_2(composerConstructor_impl3, modifierD6, NodeSetters.SET_MODIFIER);
                long jIntToSp4 = TextUnitKt.getSp(12);
                FontFamily fontFamily4 = AppFonts.primary;
                long textDim = ThemeColors.activeScheme.textDim;
                Modifier modifierWithShadowColor3 = PieceUtils.withShadowColor(modifierCompanion, RoundedCornerShapeKt.getCircleShape());
                composer.startReplaceGroup(-1890553658);
                boolean zChanged2 = composer.changed(function0);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new CallbackWrapper(function0, 4);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                composer.endReplaceGroup();
                TextComposable.text("Not now", androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(modifierWithShadowColor3, false, null, (Function0) objRememberedValue2, 7), 10, 5), textDim, jIntToSp4, null, null, fontFamily4, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130992);
                composer.endNode();
            }
            if (Oscillator.closeAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
