/*
 * Renders one row of a lazily built list of code models. Each call takes the item scope, the row
 * index, the composer and the change flags, and looks up the model at that index. It then emits a
 * clickable rounded row that holds a logo box, a weighted column with the model name over a
 * details line, and a check-mark badge when the model's key equals the selected key. The four
 * captured fields are set once in the constructor and read on every invocation. Every
 * startReplaceGroup and startReusableNode must be closed by its matching end call in nested order,
 * or the composer's slot table becomes unbalanced.
 */
package app.ui.forge;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.Unit;
import app.border.Borders;
import app.code.ui.CodeRoomComponents;
import app.code.ui.ToolDisplay;
import kotlin.jvm.internal.Lambda;
import app.compose.ComposeUtil;
import app.easing.Easing;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.layout.Arrangements;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScopes;
import app.layout.Rows;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import app.shapes.CornerShape;
import app.shapes.DpConverter;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.RectangleShapes;
import compose.canvas.Gradients;
import global.tar.greatsage.data.code.CodeModel;

import java.util.Arrays;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Passing 4 to the superclass declares the arity, which matches the four Object parameters of
 * invoke.
 */
public final class ModelItemContent extends Lambda implements Function4 {
    /**
     * Indexed by the row index. The index must lie inside the list, or List.get throws.
     */
    public final List<CodeModel> $models;
    /**
     * Compared to each model's key with Intrinsics.areEqual, so a null selected key matches a
     * model whose key is also null.
     */
    public final String $selectedKey;
    public final Function1 $onClick;
    /**
     * When true, the 28-size logo box is still laid out and tinted, but the provider logo inside
     * it is not drawn.
     */
    public final boolean $hideProvider;

    public ModelItemContent(List list, String str, Function1 onClick, boolean z) {
        super(4);
        this.$models = list;
        this.$selectedKey = str;
        this.$onClick = onClick;
        this.$hideProvider = z;
    }

    @Override
    public final Object invoke(Object obj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty;
        // The low flag bits (mask 6) describe the item parameter. If the caller has left them
        // unset, the composer is asked instead, storing 4 for changed and 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for the index slot under mask 0x30: 32 means changed and 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // With mask 0x93 the row is skipped only when both slots report unchanged (2 and 16), bit
        // 128 is set and bit 0 is clear. For example, dirty = 2|16|128 = 146 skips when the
        // composer is skipping, while a changed index (32) or the force bit (1) forces
        // composition.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            final CodeModel codeModel = this.$models.get(index);
            // This group wraps the whole row and is closed by the final endReplaceGroup at the
            // bottom of this branch.
            composer.startReplaceGroup(-1573008305);
            // This single flag drives the background tint, the border colour, the name's font
            // weight and whether the check mark is emitted.
            boolean areEqual = Intrinsics.areEqual(codeModel.getKey(), this.$selectedKey);
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedRow = androidx.compose.foundation.layout.a_2.n(0.0F, 3, 1,
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F));
            // The same radius shapes the clip and the border, and is also passed to modelLogo.
            float cornerRadius = 16;
            Modifier clippedRow = PieceUtils.withShadowColor(paddedRow, DpConverter.roundedShape(cornerRadius));
            // A selected row uses the base colour at alpha 0.12 for its fill and 0.3 for its
            // 1-wide border. An unselected row uses the content colour for both.
            long rowBackground = areEqual ? Color2.copy(Color2.baseColor, 0.12F) : Color2.ContentColor;
            Gradients rectangle = RectangleShapes.rectangle;
            Modifier borderedRow = Borders.border(androidx.compose.foundation.a_2.b(clippedRow, rowBackground, rectangle), 1,
                    areEqual ? Color2.copy(Color2.baseColor, 0.3F) : Color2.ContentColor,
                    DpConverter.roundedShape(cornerRadius));
            composer.startReplaceGroup(-604921558);
            final Function1 function1 = this.$onClick;
            // The bitwise | makes both checks run on every composition, so each records its value
            // in the slot table. A short-circuit || would skip the second record and misalign
            // later slots.
            boolean zChanged = composer.changed(function1) | composer.changedInstance(codeModel);
            Object objRememberedValue = composer.rememberedValue();
            // The click lambda is rebuilt only on first composition (empty slot) or when the
            // callback or the model instance changes. Otherwise the remembered instance is reused,
            // so the clickable modifier sees a stable value.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        function1.invoke(codeModel);
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onRowClick = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            Modifier clickableRow = ForgeGlassKt.clickableGlass(borderedRow, onRowClick);
            // 11 serves both as the second padding argument of the row and as the width of the
            // spacer between the logo and the text column.
            float rowSpacing = 11;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(clickableRow, 12, rowSpacing);
            Vertical rowVertical = Alignments.rowVertical;
            MeasurePolicy rowPolicy = Rows.rowPolicy(Arrangements.rowArrangement, rowVertical, composer, 48);
            // Standard layout-node emission: capture the key hash, the local map and the
            // materialized modifier, then create the node on insertion or reuse the existing one.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierM = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 nodeFactory = NodeSetters.factory;
            // In Compose, invalidApplier throws. A composer without an applier cannot host layout
            // nodes.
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
            Function2 nodeSetter = NodeSetters.setMeasurePolicy;
            // The measure policy and locals are set through the Updater, which applies a setter
            // only when the value differs from the one stored.
            Updater.set_impl_2(composerConstructor_impl, rowPolicy, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.setLocals;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.setKeyHash;
            // The key-hash setter runs on insertion, or when the stored hash no longer matches the
            // current one, so an unchanged node is not touched.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeUtil.updateKey(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.setModifier;
            Updater.set_impl_2(composerConstructor_impl, modifierM, nodeSetter4);
            // The row scope is needed later to give the text column its weight.
            RowScopes rowScope = RowScopes.INSTANCE;
            Modifier logoSize = androidx.compose.foundation.layout.c_2.o(companion, 28);
            CornerShape circle = DpConverter.defaultShape;
            // The logo box is 28 in size, clipped to the default shape and filled with the base
            // colour at alpha 0.08.
            Modifier logoBox = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(logoSize, circle),
                    Color2.copy(Color2.baseColor, 0.08F), rectangle);
            Alignment boxAlignment = Alignments.boxAlignment;
            MeasurePolicy measurePolicyE = Boxes.boxPolicy(boxAlignment, false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierM2 = ComposedModifierKt.materializeModifier(composer, logoBox);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The box node receives the same measure-policy and locals setters as the row, passed
            // to a helper instead of being called inline.
            Composer composerConstructor_impl2 = Strings.layoutNode(composer, measurePolicyE, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                ComposeUtil.updateKey(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, nodeSetter3);
            }
            Updater.set_impl_2(composerConstructor_impl2, modifierM2, nodeSetter4);
            // A replace group surrounds the conditional logo, so showing or hiding it does not
            // shift the slots of the sibling nodes that follow.
            composer.startReplaceGroup(1642637388);
            if (!this.$hideProvider) {
                CodeRoomComponents.modelLogo(codeModel.getProviderID(), codeModel.getModelID(), cornerRadius, composer, 384);
            }
            composer.endReplaceGroup();
            // Closes the logo box node.
            composer.endNode();
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(companion, rowSpacing), composer, 6);
            // Weight 1 with fill true lets the text column take all the width the logo, spacer and
            // badge leave, which pushes the check mark to the row's end.
            Modifier textColumn = rowScope.weight(companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.columnArrangement, Alignments.columnHorizontal, composer, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierM3 = ComposedModifierKt.materializeModifier(composer, textColumn);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = Easing.layoutNode(composer, columnPolicy, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                ComposeUtil.updateKey(currentCompositeKeyHash3, composerConstructor_impl3, currentCompositeKeyHash3, nodeSetter3);
            }
            Updater.set_impl_2(composerConstructor_impl3, modifierM3, nodeSetter4);
            // The name is drawn at 14 sp in the surface colour, bold-styled when selected and
            // regular otherwise.
            String name = codeModel.getName();
            ForgeTheme forgeTheme = ForgeTheme.INSTANCE;
            long sp = TextUnitKt.getSp(14);
            TextComposable.text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ForgeTheme.buildLabelStyleDefaults(forgeTheme, sp, ForgeTheme.surfaceColor,
                            areEqual ? FontWeight.selected : FontWeight.regular, 0L, 8),
                    composer, 0, 3120, 55294);
            long context = codeModel.getContext();
            String[] strVarArr = new String[3];
            // Each part of the details line is null when it does not apply. A non-positive context
            // omits the context part.
            strVarArr[0] = context > 0L ? Strings.appendWord(ToolDisplay.formatCount(codeModel.getContext()), " context") : null;
            // Only when both costs are not above zero does this read "free". Otherwise both costs
            // are formatted to two decimals with the default locale. For example, costIn 3.0 and
            // costOut 15.0 give "$3.00 / $15.00", and negative costs also fall into "free".
            strVarArr[1] = !(codeModel.getCostIn() > 0.0d) && !(codeModel.getCostOut() > 0.0d) ? "free" : Strings.joinAll("$", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(codeModel.getCostIn())}, 1)), " / $", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(codeModel.getCostOut())}, 1)));
            strVarArr[2] = codeModel.getReasoning() ? "thinks" : null;
            // Null parts are dropped before joining. For example, zero context, zero costs and no
            // reasoning give just "free", while all three parts give "<count> context  ·  $3.00 /
            // $15.00  ·  thinks".
            String joinWith = CollectionUtils.joinWith(ArraysKt.filterNotNull(strVarArr), "  ·  ", null, null, null, 62);
            TextComposable.text(joinWith, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ForgeTheme.buildWeightedTextStyle(forgeTheme, TextUnitKt.getSp(10.5), ForgeTheme.accentColor, null, 0L, 12),
                    composer, 0, 0, 65534);
            // Closes the text column node.
            composer.endNode();
            // A replace group surrounds the optional check badge, for the same slot-stability
            // reason as the logo group.
            composer.startReplaceGroup(1037859607);
            if (areEqual) {
                // The badge is a 20-size shape in the container colour holding an 11 sp check mark
                // in the muted colour.
                Modifier checkBox = androidx.compose.foundation.a_2.b(
                        PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(companion, 20), circle),
                        ForgeTheme.containerColor, rectangle);
                MeasurePolicy measurePolicyE2 = Boxes.boxPolicy(boxAlignment, false);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierM4 = ComposedModifierKt.materializeModifier(composer, checkBox);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl4 = Strings.layoutNode(composer, measurePolicyE2, nodeSetter, currentCompositionLocalMap4, nodeSetter2);
                if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                    ComposeUtil.updateKey(currentCompositeKeyHash4, composerConstructor_impl4, currentCompositeKeyHash4, nodeSetter3);
                }
                Updater.set_impl_2(composerConstructor_impl4, modifierM4, nodeSetter4);
                TextComposable.text("✓", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle2.copy(ForgeTheme.buildLabelStyleDefaults(forgeTheme, TextUnitKt.getSp(11), Color2.mutedColor, FontWeight.checkMark, 0L, 8),
                                0L, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16769023),
                        composer, 6, 0, 65534);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the row node opened before the logo box. The endReplaceGroup after it matches
            // the startReplaceGroup issued right after the model lookup.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
