// Kept out of the build: UiLambda's kinds 2 (CodeSessionRoom's sheet), 3 (ForgeSheets' sheet), 4 (ToolCards' MailSentCard),
// kept here with its imports and constructors (the last case, ToolTraceView's BashTrace header, is in UiLambda); they need
// app.borders.Borders, app.input.DragModifier, app.layout.ColumnContentScope, app.ui.forge.BackgroundJobRunner and members
// ToolCardsKt, ForgeGlassKt, AppTheme lack. Nothing in the build constructs these kinds.
package app.ui.screens3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.borders.Borders;
import app.chart.ArtImageKt;
import app.code.ui.AppTheme;
import app.dashboard.ScheduleUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.input.DragModifier;
import app.json2.JsonAccess;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.ColumnContentScope;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.PanelScope;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.EmptyList;
import app.math.UiUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import app.ui.components3.SageLoadingIndicators;
import app.ui.components3.ToolCardsKt;
import app.ui.components3.ToolTraceViewKt;
import app.ui.forge.BackgroundJobRunner;
import app.ui.forge.ForgeGlassKt;
import app.ui.forge.ForgeTheme;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import global.tar.greatsage.R;
import global.tar.greatsage.data.ToolTrace;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Runs one of three composable bodies picked by kind, using captured and flag as that body's
 * input. Captured is read as a Function3 content block for kind 2, a ComposableLambda for kind 3
 * and a kotlinx JsonObject for kind 4, and every other kind returns Unit without emitting
 * anything.
 */
public final class UiLambdaUnbuiltKinds implements Function3 {
    /**
     * Chooses the switch branch in invoke; it is final, so one instance always renders the same
     * body.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch with no check, so a value of the wrong type for the
     * kind fails with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object captured;
    /**
     * For kinds 2 and 3, true caps the sheet height at a fraction of its parent (0.78 or 0.8) and
     * false leaves the height to the content; for kind 4, true picks the reply label and hides the
     * recipient row.
     */
    public final boolean flag;

    /**
     * Stores the three values as given; the other constructor sets the same fields and differs
     * only in parameter order.
     */
    public UiLambdaUnbuiltKinds(Object captured, boolean flag, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * Same result as the first constructor; only the order of flag and captured in the signature
     * differs.
     */
    public UiLambdaUnbuiltKinds(boolean flag, Object captured, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean emptyFlag;
        boolean hasValue;
        int i = 2;
        switch (this.kind) {
            case 2:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // Fails at once when the AnimatedVisibility receiver is null, before any group or
                // node is opened, so the composer is left untouched.
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                // Trace events are emitted only while a trace is in progress; this start is paired
                // with the traceEventEnd after the node closes, so both checks must stay together.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1520566287, intValue3, -1, "global.tar.greatsage.ui.screens.code.Sheet.<anonymous>.<anonymous> (CodeSessionRoom.kt:738)");
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                // With flag true the sheet takes 78% of the parent's height; with flag false
                // Modifier.Companion adds nothing, so the height follows the column's children.
                Modifier sized = fullWidth.then(this.flag ? androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifierCompanion, 0.78f) : modifierCompanion);
                // The same 16 is used for the corner shape of the clip, for the border's shape and
                // as the argument to a_2.l, so changing it moves all three together.
                float radius = 16;
                Modifier clipped = PieceUtils.withShadowColor(sized, DpConverter.cornerShape(radius, radius));
                AppTheme.INSTANCE.getClass();
                // Read from the inside out: the AppTheme sheet background is drawn on the clipped
                // modifier, then a 1-wide sheetBorder border with the same 16 corner shape wraps
                // it, then ContentBox.innerPadding and outerPadding, then a_2.l with 16. Modifiers
                // apply in chain order, so reordering these calls changes what the border and
                // background cover.
                Modifier sheetModifier = androidx.compose.foundation.layout.a_2.l(ContentBox.outerPadding(ContentBox.innerPadding(Borders.border(androidx.compose.foundation.a_2.b(clipped, AppTheme.sheetBackground(), ColorFactory.rect), 1, AppTheme.sheetBorder(), DpConverter.cornerShape(radius, radius)))), radius);
                // Column measure policy for the sheet node, laying children out with
                // Arrangements.topArrangement and Alignments.centerVertically.
                MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.topArrangement, Alignments.centerVertically, composer, 0);
                // The key hash, composition locals and materialized modifier are read before
                // startReusableNode, so they come from the parent's context and are then written
                // onto the new node.
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, sheetModifier);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory = NodeSetters.constructor;
                // Guards against a missing applier before any node is started; invalidApplier
                // throws rather than letting node creation fail later.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Opens the column node; this startReusableNode must be matched by the endNode
                // after the content, or later groups end up nested inside this node.
                composer.startReusableNode();
                // On first composition a new node is built from NodeSetters.constructor; on
                // recomposition the existing node in the slot table is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // Writes the measure policy, locals, key and modifier onto the node in that order
                // through the Updater wrapper.
                Composer constructor_impl = Updater.constructor_impl(composer);
                Updater.set_impl_2(constructor_impl, columnPolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, NodeSetters.setLocals);
                Function2 nodeSetter = NodeSetters.setCompositeKey;
                // reconcileKey runs only while the node is being inserted or when the remembered
                // value differs from the current hash; an unchanged hash on recomposition skips
                // it.
                if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    Oscillator.reconcileKey(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetter);
                }
                Updater.set_impl_2(constructor_impl, materialized, NodeSetters.setModifier);
                ColumnContentScope columnScope = ColumnContentScope.INSTANCE;
                // The captured block runs with ColumnContentScope.INSTANCE as receiver, this
                // composer and 6 as its int. It runs between the start and end of the node, so
                // everything it emits becomes a child of the sheet column.
                Integer num = 6;
                ((Function3) this.captured).invoke(columnScope, composer, num);
                // Closes the column node opened above, after the captured content has run.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 3:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Composer sheetComposer = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility2, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1361039091, intValue4, -1, "global.tar.greatsage.ui.screens.forge.ForgeSheet.<anonymous>.<anonymous> (ForgeSheets.kt:87)");
                }
                Modifier.Companion modifierCompanion2 = Modifier.Companion;
                Modifier fullWidth2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f);
                // With flag true the sheet takes 80% of the parent's height; otherwise it wraps
                // its content.
                Modifier sized2 = fullWidth2.then(this.flag ? androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifierCompanion2, 0.8f) : modifierCompanion2);
                // 28 is the corner radius for the glass surface's shape only; the handle and
                // padding use their own numbers.
                float radius2 = 28;
                // Glass surface over the sized modifier, built with the 28 corner shape and 0.42f;
                // it takes the composer because it is itself a composable call.
                Modifier glassModifier = ForgeGlassKt.glassSurface(sized2, DpConverter.cornerShape(radius2, radius2), 0.42f, null, sheetComposer, 384, 4);
                Unit unit = Unit.INSTANCE;
                // The replace group holds one remembered slot. On first composition the slot is
                // empty, so a new BackgroundJobRunner(2, null) is stored; later compositions read
                // back the same instance, so the block handed to DragModifier keeps its identity
                // across recompositions. The stored value is cast to Function2, so it must
                // implement that interface.
                sheetComposer.startReplaceGroup(1403294990);
                Object rememberedValue = sheetComposer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new BackgroundJobRunner(2, null);
                    sheetComposer.updateRememberedValue(rememberedValue);
                }
                Function2 pointerBlock = (Function2) rememberedValue;
                sheetComposer.endReplaceGroup();
                // Chain from the inside out: glass surface, then DragModifier.install with Unit
                // and the remembered block, then ContentBox inner and outer padding, then a_2.m
                // with 16 and 10.
                Modifier sheetModifier2 = androidx.compose.foundation.layout.a_2.m(ContentBox.outerPadding(ContentBox.innerPadding(DragModifier.install(glassModifier, unit, pointerBlock))), 16, 10);
                MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.topArrangement, Alignments.centerVertically, sheetComposer, 0);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(sheetComposer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = sheetComposer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(sheetComposer, sheetModifier2);
                ComposeNodes.Companion.getClass();
                Function0 nodeFactory2 = NodeSetters.constructor;
                if (sheetComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                sheetComposer.startReusableNode();
                if (sheetComposer.getInserting()) {
                    sheetComposer.createNode(nodeFactory2);
                } else {
                    sheetComposer.useNode();
                }
                Composer constructor_impl2 = Updater.constructor_impl(sheetComposer);
                // The setters are held in locals because the nested handle box below writes the
                // same properties through them.
                Function2 nodeSetter2 = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(constructor_impl2, columnPolicy2, nodeSetter2);
                Function2 nodeSetter3 = NodeSetters.setLocals;
                Updater.set_impl_2(constructor_impl2, currentCompositionLocalMap2, nodeSetter3);
                Function2 nodeSetter4 = NodeSetters.setCompositeKey;
                if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.reconcileKey(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, nodeSetter4);
                }
                Function2 nodeSetter5 = NodeSetters.setModifier;
                Updater.set_impl_2(constructor_impl2, materialized2, nodeSetter5);
                ColumnContentScope columnScope2 = ColumnContentScope.INSTANCE;
                // Full-width modifier for the box holding the drag handle, passed through a_2.p
                // with 12 and 7 as its last arguments.
                Modifier handleRowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f), 0.0f, 0.0f, 0.0f, 12, 7);
                // Box policy from Divider with Alignments.boxAlignment and false; this node holds
                // only the handle bar.
                MeasurePolicy boxPolicy = Divider.boxPolicy(Alignments.boxAlignment, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(sheetComposer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = sheetComposer.getCurrentCompositionLocalMap();
                // The handle box is opened inside the column before the captured content runs, so
                // the handle is always the column's first child.
                Modifier materialized3 = ComposedModifierKt.materializeModifier(sheetComposer, handleRowModifier);
                if (sheetComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                sheetComposer.startReusableNode();
                if (sheetComposer.getInserting()) {
                    sheetComposer.createNode(nodeFactory2);
                } else {
                    sheetComposer.useNode();
                }
                // Strings.constructorWithPolicy receives the composer, the box policy and the
                // locals with the same setters the column used. It returns the composer that the
                // key and modifier writes below use.
                Composer constructorWithPolicy = Strings.constructorWithPolicy(sheetComposer, boxPolicy, nodeSetter2, currentCompositionLocalMap3, nodeSetter3);
                if (constructorWithPolicy.getInserting() || !Intrinsics.areEqual(constructorWithPolicy.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.reconcileKey(currentCompositeKeyHash3, constructorWithPolicy, currentCompositeKeyHash3, nodeSetter4);
                }
                Updater.set_impl_2(constructorWithPolicy, materialized3, nodeSetter5);
                Modifier handleSize = androidx.compose.foundation.layout.c_2.p(modifierCompanion2, 38, 4);
                ForgeTheme.INSTANCE.getClass();
                // The handle bar: handleSize and ForgeTheme.noCorner go through
                // PieceUtils.withShadowColor, are filled with Color2.shade at 0.3 alpha on
                // ColorFactory.rect, and are drawn by Divider.render.
                Divider.render(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(handleSize, ForgeTheme.noCorner), Color2.withAlpha(Color2.shade, 0.3f), ColorFactory.rect), sheetComposer, 6);
                // Closes the handle box; without this, the captured content would be emitted
                // inside the box instead of below the handle in the column.
                sheetComposer.endNode();
                // After the handle, the captured content is called as a ComposableLambda with
                // ColumnContentScope.INSTANCE as receiver and 6, and then the column node is
                // closed.
                Integer num2 = 6;
                ((ComposableLambda) this.captured).invoke(columnScope2, sheetComposer, num2);
                sheetComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Returns the Unit.INSTANCE held in unit, the same value passed to
                // DragModifier.install.
                return unit;
            case 4:
                ColumnContentScope Shell = (ColumnContentScope) obj;
                Composer shellComposer = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                // Fails at once when the Shell receiver is null.
                Intrinsics.checkNotNullParameter(Shell, "$this$Shell");
                // When the masked int equals 16 and the composer reports that it can skip, the
                // whole card body is skipped and no trace events are emitted; otherwise everything
                // below runs.
                if ((intValue5 & 17) == 16 && shellComposer.getSkipping()) {
                    shellComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1096935819, intValue5, -1, "global.tar.greatsage.ui.components.MailSentCard.<anonymous>.<anonymous> (ToolCards.kt:324)");
                    }
                    // With flag true the card is labelled "Reply sent", with flag false "Email
                    // sent", both with the ic_tt_send drawable.
                    ToolCardsKt.eyebrow(R.drawable.ic_tt_send, this.flag ? "Reply sent" : "Email sent", null, true, shellComposer, 3072, 4);
                    ToolCardsKt.gap(0.0f, shellComposer, 0, 1);
                    // The replace group wraps the recipient row so the slot layout stays aligned
                    // whether or not the row is emitted.
                    shellComposer.startReplaceGroup(149258572);
                    // The recipient row is drawn only when flag is false. The subject, body and
                    // attachment reads below cast captured to JsonObject for both values of flag,
                    // so kind 4 always needs a JsonObject.
                    if (!this.flag) {
                        kotlinx.serialization.json.JsonObject payload = (kotlinx.serialization.json.JsonObject) this.captured;
                        MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.startArrangement, Alignments.startCenter, shellComposer, 48);
                        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(shellComposer, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = shellComposer.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(shellComposer, Modifier.Companion);
                        ComposeNodes.Companion.getClass();
                        Function0 nodeFactory3 = NodeSetters.constructor;
                        if (shellComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        shellComposer.startReusableNode();
                        if (shellComposer.getInserting()) {
                            shellComposer.createNode(nodeFactory3);
                        } else {
                            shellComposer.useNode();
                        }
                        Composer constructor_impl3 = Updater.constructor_impl(shellComposer);
                        Updater.set_impl_2(constructor_impl3, rowPolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(constructor_impl3, currentCompositionLocalMap4, NodeSetters.setLocals);
                        Function2 nodeSetter6 = NodeSetters.setCompositeKey;
                        if (constructor_impl3.getInserting() || !Intrinsics.areEqual(constructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                            Oscillator.reconcileKey(currentCompositeKeyHash4, constructor_impl3, currentCompositeKeyHash4, nodeSetter6);
                        }
                        Updater.set_impl_2(constructor_impl3, materialized4, NodeSetters.setModifier);
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
                        ThemeColors.INSTANCE.getClass();
                        long primaryText = ThemeColors.activeScheme.primaryText;
                        Modifier.Companion modifierCompanion3 = Modifier.Companion;
                        // Fixed "To" label in the primary text colour and the tabular body style,
                        // placed ahead of the avatar.
                        TextComposable.text("To", androidx.compose.foundation.layout.c_2.s(modifierCompanion3, 28), primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, shellComposer, 54, 1572864, 65528);
                        String jsonString = ToolCardsKt.getJsonString(payload, "to");
                        // Avatar built from the "to" and "avatar" fields at size 26; a missing
                        // "to" shows "?", while a missing "avatar" is passed on as null.
                        ToolCardsKt.personFace(jsonString == null ? "?" : jsonString, ToolCardsKt.getJsonString(payload, "avatar"), 26, shellComposer, 384);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion3, 8), shellComposer, 6);
                        // The name text reads "to" again but falls back to "" instead of "?".
                        String jsonString2 = ToolCardsKt.getJsonString(payload, "to");
                        if (!(1.0f > 0.0d)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // LayoutWeightElement with weight minFloat(1.0f, Float.MAX_VALUE), which
                        // is 1.0, and fill false lets the name take the row's leftover width,
                        // keeping the count label at the end. The name is set in 13.5 sp Regular
                        // in the secondary text colour.
                        TextComposable.text(jsonString2 == null ? "" : jsonString2, new LayoutWeightElement(UiUtilsKt.minFloat(1.0f, Float.MAX_VALUE), false), ThemeColors.activeScheme.secondaryText, TextUnitKt.getSp(13.5d), null, FontWeight.Regular, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, shellComposer, 199680, 3120, 120784);
                        Double jsonDouble = ToolCardsKt.jsonDouble(payload, "others");
                        // "others" is read as a double and truncated toward zero, and a missing
                        // value gives 0. For example, 3.0 becomes 3 and shows a count label, while
                        // 0.7 becomes 0 and shows none.
                        int intValue6 = jsonDouble != null ? (int) jsonDouble.doubleValue() : 0;
                        // The count label has its own replace group because it appears and
                        // disappears with the value.
                        shellComposer.startReplaceGroup(387837237);
                        if (intValue6 > 0) {
                            TextComposable.text(Strings.prefixCount(intValue6, "  +"), null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, shellComposer, 3072, 0, 131058);
                        }
                        shellComposer.endReplaceGroup();
                        // Closes the recipient row node; the outer replace group ends right after.
                        shellComposer.endNode();
                    }
                    shellComposer.endReplaceGroup();
                    // The subject is drawn only when the "subject" string is present, after a gap
                    // of 10.
                    String jsonString3 = ToolCardsKt.getJsonString((kotlinx.serialization.json.JsonObject) this.captured, "subject");
                    shellComposer.startReplaceGroup(149278372);
                    if (jsonString3 != null) {
                        ToolCardsKt.gap(10, shellComposer, 6, 0);
                        ToolCardsKt.title(jsonString3, 1, shellComposer, 48, 0);
                    }
                    shellComposer.endReplaceGroup();
                    // The body follows after a gap of 6, and only when the "body" string is
                    // present; with neither subject nor body, the attachments or footer come next
                    // directly.
                    String jsonString4 = ToolCardsKt.getJsonString((kotlinx.serialization.json.JsonObject) this.captured, "body");
                    shellComposer.startReplaceGroup(149279970);
                    if (jsonString4 != null) {
                        ToolCardsKt.gap(6, shellComposer, 6, 0);
                        ToolCardsKt.body(6, 48, 4, 0L, shellComposer, jsonString4);
                    }
                    shellComposer.endReplaceGroup();
                    Object attachmentsElement = ((kotlinx.serialization.json.JsonObject) this.captured).get("attachments");
                    // Anything other than a JSON array under "attachments", including a missing
                    // key, gives null here and ends up as an empty list.
                    kotlinx.serialization.json.JsonArray attachmentsArray = attachmentsElement instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) attachmentsElement : null;
                    List list2 = null;
                    if (attachmentsArray != null) {
                        ArrayList arrayList = new ArrayList();
                        // Only primitive elements with non-null string content are kept; objects
                        // and nested arrays are dropped. For ["a.pdf", {"n":1}, "b.png"] the list
                        // becomes ["a.pdf", "b.png"].
                        for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) attachmentsArray) {
                            kotlinx.serialization.json.JsonPrimitive primitive = element instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) element : null;
                            String stringContent = primitive != null ? JsonAccess.stringContent(primitive) : null;
                            if (stringContent != null) {
                                arrayList.add(stringContent);
                            }
                        }
                        list2 = arrayList;
                    }
                    // A missing array becomes EmptyList.INSTANCE, so the emptiness check below
                    // never sees null.
                    if (list2 == null) {
                        list2 = EmptyList.INSTANCE;
                    }
                    shellComposer.startReplaceGroup(149285294);
                    // The chip row, with 6 spacing between chips and a gap of 10 above it, is
                    // emitted only when at least one attachment name survives the filter.
                    if (!list2.isEmpty()) {
                        ToolCardsKt.gap(10, shellComposer, 6, 0);
                        MeasurePolicy chipRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(6), Alignments.rowAlignment, shellComposer, 6);
                        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(shellComposer, 0);
                        CompositionLocalMap currentCompositionLocalMap5 = shellComposer.getCurrentCompositionLocalMap();
                        Modifier materialized5 = ComposedModifierKt.materializeModifier(shellComposer, Modifier.Companion);
                        Function0 nodeFactory4 = NodeSetters.constructor;
                        if (shellComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        shellComposer.startReusableNode();
                        if (shellComposer.getInserting()) {
                            shellComposer.createNode(nodeFactory4);
                        } else {
                            shellComposer.useNode();
                        }
                        Composer constructor_impl4 = Updater.constructor_impl(shellComposer);
                        Updater.set_impl_2(constructor_impl4, chipRowPolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(constructor_impl4, currentCompositionLocalMap5, NodeSetters.setLocals);
                        Function2 nodeSetter7 = NodeSetters.setCompositeKey;
                        if (constructor_impl4.getInserting() || !Intrinsics.areEqual(constructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                            Oscillator.reconcileKey(currentCompositeKeyHash5, constructor_impl4, currentCompositeKeyHash5, nodeSetter7);
                        }
                        Updater.set_impl_2(constructor_impl4, materialized5, NodeSetters.setModifier);
                        // With five attachment names, take(list2, 3) yields the first three, so
                        // three chips are drawn and the other two are neither counted nor shown
                        // anywhere on the card.
                        shellComposer.startReplaceGroup(387851582);
                        // Only the first three attachments are shown as chips
                        for (String attachment : (List<String>) CollectionsKt.take(list2, 3)) {
                            float chipRadius = 8;
                            // Each chip is a row with an 8-radius rounded shape, the ThemeColors
                            // chip background and a_2.m with 8 and 5.
                            Modifier chipModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(Modifier.Companion, DpConverter.roundedShape(chipRadius)), ThemeColors.chipBackground(), ColorFactory.rect), chipRadius, 5);
                            MeasurePolicy chipPolicy = RowLayout.measurePolicy(Arrangements.startArrangement, Alignments.startCenter, shellComposer, 48);
                            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(shellComposer, 0);
                            CompositionLocalMap currentCompositionLocalMap6 = shellComposer.getCurrentCompositionLocalMap();
                            Modifier materialized6 = ComposedModifierKt.materializeModifier(shellComposer, chipModifier);
                            Function0 nodeFactory5 = NodeSetters.constructor;
                            if (shellComposer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            // Each chip opens its own node and closes it after its icon and text,
                            // so the chips become siblings inside the chip row.
                            shellComposer.startReusableNode();
                            if (shellComposer.getInserting()) {
                                shellComposer.createNode(nodeFactory5);
                            } else {
                                shellComposer.useNode();
                            }
                            Composer constructor_impl5 = Updater.constructor_impl(shellComposer);
                            Updater.set_impl_2(constructor_impl5, chipPolicy, NodeSetters.setMeasurePolicy);
                            Updater.set_impl_2(constructor_impl5, currentCompositionLocalMap6, NodeSetters.setLocals);
                            Function2 nodeSetter8 = NodeSetters.setCompositeKey;
                            if (constructor_impl5.getInserting() || !Intrinsics.areEqual(constructor_impl5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash6))) {
                                Oscillator.reconcileKey(currentCompositeKeyHash6, constructor_impl5, currentCompositeKeyHash6, nodeSetter8);
                            }
                            Updater.set_impl_2(constructor_impl5, materialized6, NodeSetters.setModifier);
                            // Paperclip icon in the primary text colour with a null content
                            // description, placed before the name text.
                            ButtonHelper.icon(ArtImageKt.loadPainter(R.drawable.ic_tt_paperclip, 0, shellComposer), null, androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 12), ThemeColors.activeScheme.primaryText, shellComposer, 432, 0);
                            // The name is shown through Strings.join with " " and the attachment,
                            // in the muted colour at 11 sp.
                            TextComposable.text(Strings.join(" ", attachment), null, ThemeColors.activeScheme.mutedText, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, shellComposer, 3072, 3120, 120818);
                            shellComposer.endNode();
                        }
                        shellComposer.endReplaceGroup();
                        // Closes the chip row after the last chip; the replace group around the
                        // loop has already ended.
                        shellComposer.endNode();
                    }
                    shellComposer.endReplaceGroup();
                    // The footer follows a gap of 10 for both replies and sent emails, whatever
                    // fields are present.
                    ToolCardsKt.gap(10, shellComposer, 6, 0);
                    ToolCardsKt.delivered(0, 1, shellComposer, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Reached both after a skip and after a full render.
                return Unit.INSTANCE;
            // Any kind other than 2, 3 or 4 emits nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
