/*
 * Composable lambda body for one preset slab, invoked with a BoxScope receiver, the Composer and
 * change flags. It emits a node whose measure policy e0.p0_2.b builds from Arrangement start and
 * vertical centering. Inside that node come the preset's jp text, an e0.f_2.b call, a nested node
 * built from Arrangement top and start alignment, and a chevron icon. The nested node holds an
 * optional lesson label, the title and an optional setting line. Each node follows the same order:
 * check the applier, call startReusableNode, then createNode when inserting or useNode otherwise,
 * apply measure policy, locals, key hash and modifier through an updater, and call endNode after
 * its children.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.dashboard.KaiwaPreset;
import app.theme.TextStyles;
import app.ui.components3.Icons;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * A Function3 whose arguments are the BoxScope receiver, the Composer and the changed flags; all
 * displayed content comes from the three fields.
 */
public final class KaiwaSlab implements kotlin.jvm.functions.Function3 {
    public final KaiwaPreset content;
    /**
     * Changes only the label text, and only when todayLesson is true.
     */
    public final boolean countsForQuest;
    /**
     * Chooses between the lesson label and the setting line; the two are never both emitted.
     */
    public final boolean todayLesson;

    /**
     * The parameter order is preset, todayLesson, countsForQuest, unlike the field order, so
     * callers passing two booleans must keep them in this order.
     */
    public KaiwaSlab(
            KaiwaPreset kaiwaPreset,
            boolean todayLesson,
            boolean countsForQuest) {
        this.content = kaiwaPreset;
        this.todayLesson = todayLesson;
        this.countsForQuest = countsForQuest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope slabScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slabScope, "$this$DojoSlab");
        // When the flags masked with 17 equal 16 and the composer reports skipping, skipToGroupEnd
        // keeps the prior output and none of the emission below runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are both guarded by isTraceInProgress, so a trace started
            // here is ended at the bottom of the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-480575579, changed, -1, "global.tar.greatsage.ui.screens.KaiwaPicker.<anonymous>.<anonymous>.<anonymous> (JapaneseKaiwa.kt:472)");
            }
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            float padding = 16;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, 14);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The node factory is fetched once and reused for the nested column node.
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must come before createNode or useNode, and each node opened this
            // way needs its own endNode after its children: the first endNode closes the column
            // and the second closes the row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowUpdater, localMap, setCompositionLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so recompositions with an unchanged hash skip the write.
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), keyHash)) {
                L0.L_2.u(keyHash, rowUpdater, keyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
            e0.s0 rowScope = e0.s0.a;
            KaiwaPreset kaiwaPreset = this.content;
            String jp = kaiwaPreset.jp;
            androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getSerif();
            long jpSize = TextUnitKt.getSp(20);
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            app.theme.ThemeColors.INSTANCE.getClass();
            long primaryText = app.theme.ThemeColors.activeScheme.primaryText;
            w0.u3_2.b(jp, androidx.compose.foundation.layout.c_2.t(92, 0.0F, 2, modifier), primaryText, jpSize, null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130960);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 10), composer, 6);
            androidx.compose.ui.Modifier columnModifier = rowScope.a(modifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // setUpNode receives the same policy and locals setters that the row applied one at a
            // time; its returned Composer serves as the column's updater for the key hash and
            // modifier steps that follow.
            Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setCompositionLocals);
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
            // The conditional label sits in its own keyed replace group, which must be ended
            // before the title whether or not todayLesson is true.
            composer.startReplaceGroup(-2079618348);
            boolean todayLesson = this.todayLesson;
            if (todayLesson) {
                // The quest suffix appears only when countsForQuest is true. When it is false, the
                // label is just "TODAY'S LESSON".
                String str =
                        this.countsForQuest
                                ? "TODAY'S LESSON · COUNTS FOR THE QUEST"
                                : "TODAY'S LESSON";
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularBodyStyle;
                w0.u3_2.b(str, null, app.theme.ThemeColors.activeScheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530);
            }
            composer.endReplaceGroup();
            long titleSize = TextUnitKt.getSp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            // The title is set in 16 sp semibold and colored with G0.v_2.d rather than a theme
            // scheme color.
            long titleColor = G0.v_2.d;
            w0.u3_2.b(kaiwaPreset.title, null, titleColor, titleSize, null, semiBold, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199680, 3120, 120786);
            // A second keyed group wraps the setting line and is likewise always ended, even when
            // nothing inside it runs.
            composer.startReplaceGroup(-2079605564);
            if (!todayLesson) {
                String setting = kaiwaPreset.setting;
                // A blank setting emits nothing, so the title is the last child of the column.
                if (!kotlin.text.StringsKt.isBlank(setting)) {
                    // Keeps the text before the first ". Sage", or the whole setting if there is
                    // no match, so "At a cafe. Sage orders" shows as "At a cafe".
                    String settingLine = kotlin.text.StringsKt.substringBefore(setting, ". Sage", setting);
                    long settingSize = TextUnitKt.getSp(13);
                    w0.u3_2.b(settingLine, null, app.theme.ThemeColors.activeScheme.mutedText, settingSize, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818);
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
            Icons.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector chevron = Icons.chevronRightIcon;
            long mutedText = app.theme.ThemeColors.activeScheme.mutedText;
            // The chevron reuses the padding value 16 in its modifier and takes the mutedText
            // color of the active scheme.
            w0.k1_2.b(chevron, null, androidx.compose.foundation.layout.c_2.o(modifier, padding), mutedText, composer, 438, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
