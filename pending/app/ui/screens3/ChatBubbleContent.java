/*
 * Renders the body of one chat bubble as a composable lambda run inside a column scope. It draws
 * an optional reasoning and tool panel with any diff traces, then the cards carried by tool
 * events, then the message markdown in a box with a remembered pointer-input handler. Below that
 * comes a column with message metadata, an optional approval card and, when actions are shown,
 * either an edit-error box or a tappable surface. The MutableState fields are shared with the
 * composable that built this object, so the remembered callbacks read and write the same expanded,
 * selected and error states. Group and node starts must be matched by ends in the same nesting
 * order, and the helper at the end closes the last two.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.ToolTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Function3 whose arguments are the column-scope receiver, the composer and the changed flags;
 * everything else it needs is captured in the final fields at construction.
 */
public final class ChatBubbleContent implements kotlin.jvm.functions.Function3 {
    /**
     * Expanded flag shared with the enclosing composable; together with the actions object it keys
     * the remembered size-change callback.
     */
    public final MutableState $expanded$delegate;
    public final Context $context;
    public final ChatMessage $message;
    /**
     * Passed with the message into the approval card's option callback.
     */
    public final kotlin.jvm.functions.Function2 $onRetry;
    /**
     * Handed to the size-change callback together with the expanded state.
     */
    public final chat.ChatActions $onSelect;
    /**
     * When false, the whole area under the approval card (error box or action surface) is left
     * out.
     */
    public final boolean $showActions;
    /**
     * Selected option shared with the action surface's content and its click action.
     */
    public final MutableState $selectedOption$delegate;
    /**
     * Edit callback that the click action receives along with the message and both states.
     */
    public final kotlin.jvm.functions.Function2 $onEdit;
    /**
     * Edit error text; a non-null value replaces the action surface with an error box.
     */
    public final MutableState $editErr$delegate;

    /**
     * Stores the captured values as given, with no checks; the argument order differs from the
     * field order.
     */
    public ChatBubbleContent(ChatMessage chatMessage, Context context, MutableState expandedState, chat.ChatActions chatActions, kotlin.jvm.functions.Function2 onRetry, boolean showActions, MutableState selectedState, kotlin.jvm.functions.Function2 onEdit, MutableState errorState) {
        this.$message = chatMessage;
        this.$context = context;
        this.$expanded$delegate = expandedState;
        this.$onSelect = chatActions;
        this.$onRetry = onRetry;
        this.$showActions = showActions;
        this.$selectedOption$delegate = selectedState;
        this.$onEdit = onEdit;
        this.$editErr$delegate = errorState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope SageCharacterCard = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Throws if the receiver scope is null, before any group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(SageCharacterCard, "$this$SageCharacterCard");
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Composes unless the flags masked by 17 equal 16 and the composer allows skipping; for
        // example flags 16 give 16 and may skip, while flags 17 give 17 and always compose.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are written only while a trace is running; the matching end is
                // emitted after the closing helper below.
                ComposerKt.traceEventStart(1586269410, intValue, -1, "global.tar.greatsage.ui.screens.ChatBubble.<anonymous> (ChatScreen.kt:1064)");
            }
            composer.startReplaceGroup(1762938315);
            boolean isBlank = strings.StringHelpers.isBlank(this.$message.reasoning);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The panel shows when reasoning has text or there is at least one tool event; blank
            // reasoning with no events skips both the panel and the diff views.
            if (!isBlank || !this.$message.toolEvents.isEmpty()) {
                ChatMessage chatMessage = this.$message;
                String reasoning = chatMessage.reasoning;
                List toolEvents = chatMessage.toolEvents;
                long reasoningMillis = chatMessage.reasoningMillis;
                composer.startReplaceGroup(1762945831);
                // The extra slot content is built only when tool events exist, otherwise null is
                // passed; its own replace group keeps the slot table stable when that choice
                // flips.
                ComposableLambda rememberComposableLambda = this.$message.toolEvents.isEmpty() ? null : ComposableLambdaKt.rememberComposableLambda(674522827, true, new ScreenContentLambda6(this.$message, 1), composer, 54);
                composer.endReplaceGroup();
                // Draws the panel from the message's reasoning, tool events and reasoning time,
                // plus the optional slot content.
                androidx.glance.appwidget.protobuf.a0_2.P(false, reasoning, toolEvents, reasoningMillis, null, null, rememberComposableLambda, false, composer, 6, 176);
                // Only traces of kind "diff" get their own view
                ArrayList<ToolTrace> diffs = new ArrayList<>();
                for (model.ToolEvent toolEvent : this.$message.toolEvents) {
                    ToolTrace trace = toolEvent.trace;
                    // A trace is kept only when it exists and its kind equals "diff"; areEqual
                    // also accepts a null kind, which simply fails the match.
                    if (trace == null || !kotlin.jvm.internal.Intrinsics.areEqual(trace.getKind(), "diff")) {
                        trace = null;
                    }
                    if (trace != null) {
                        diffs.add(trace);
                    }
                }
                // Each kept diff gets its own view, in tool-event order.
                for (ToolTrace diff : diffs) {
                    app.ui.components3.ToolTraceView.toolTraceView(diff, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 6, 0.0f, 0.0f, 13), composer, ToolTrace.$stable | 48, 0);
                }
            }
            // Closes the reasoning group even when the panel was skipped, so the group structure
            // is the same on every pass.
            composer.endReplaceGroup();
            composer.startReplaceGroup(1762971775);
            // Cards are collected outside the reasoning check, one per tool event that carries a
            // card, in event order; events with no card add nothing.
            ArrayList<kotlinx.serialization.json.JsonObject> cards = new ArrayList<>();
            for (model.ToolEvent toolEvent : this.$message.toolEvents) {
                kotlinx.serialization.json.JsonObject card = toolEvent.card;
                if (card != null) {
                    cards.add(card);
                }
            }
            for (kotlinx.serialization.json.JsonObject toolCardView : cards) {
                app.ui.components3.ToolCardsKt.ToolCardView(toolCardView, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 8, 0.0f, 4, 5), composer, 48);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1762986229);
            // Both checks run (bitwise or, not short-circuit) so the composer records each key; a
            // new handler is made when the context or message instance changes, or on first
            // composition when the slot is empty.
            boolean changedInstance = composer.changedInstance(this.$context) | composer.changedInstance(this.$message);
            Context context = this.$context;
            ChatMessage chatMessage2 = this.$message;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Built from the current context and message so the handler acts on this bubble.
                rememberedValue = new CopyToClipboardCoroutine(context, chatMessage2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue;
            composer.endReplaceGroup();
            // Remembering the handler above keeps one instance across recompositions while its
            // keys hold, so the modifier built here stays equal between passes.
            androidx.compose.ui.Modifier modifierB = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, unit, function2);
            ChatMessage chatMessage3 = this.$message;
            androidx.compose.ui.Alignment topStart = app.flow.Alignments.topStart;
            androidx.compose.ui.layout.MeasurePolicy measurePolicyE = app.layout.Divider.boxPolicy(topStart, false);
            // The key hash, locals and materialized modifier are gathered before the node starts
            // and applied to it right after.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierB);
            app.node.ComposeNodes.companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = app.node.NodeSetters.create;
            // invalidApplier throws, so a composer with no applier stops here before any node is
            // emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A reusable node is started, then created on first insertion or reused on later
            // passes; endNode below must close it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = app.node.NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = app.node.NodeSetters.setLocalMap;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = app.node.NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged nodes skip the setter.
            if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                app.text.Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = app.node.NodeSetters.setModifier;
            Updater.set_impl_2(composerConstructor_impl, modifierD, setModifier);
            // The markdown text is the only child of the box.
            app.ui.components3.MarkdownTextKt.MarkdownText(chatMessage3.content, null, 0L, 0L, 0L, 0, false, composer, 0, 126);
            // Closes the box; the column below is a sibling, not a child.
            composer.endNode();
            androidx.compose.ui.Modifier modifierFillMaxWidth$default = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            composer.startReplaceGroup(1763002664);
            // The size-change callback is remembered and rebuilt only when the expanded state or
            // the actions object changes.
            boolean zChanged = composer.changed(this.$expanded$delegate) | composer.changed(this.$onSelect);
            chat.ChatActions chatActions = this.$onSelect;
            MutableState expandedState = this.$expanded$delegate;
            Object rememberedValue2 = composer.rememberedValue();
            if (zChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new app.island.DispatchLambda(3, chatActions, expandedState);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue2;
            composer.endReplaceGroup();
            // The column fills the width and reports each size change to that callback.
            androidx.compose.ui.Modifier modifierE = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(modifierFillMaxWidth$default, function1);
            ChatMessage chatMessage4 = this.$message;
            kotlin.jvm.functions.Function2 onRetry = this.$onRetry;
            boolean showActions = this.$showActions;
            MutableState selectedState = this.$selectedOption$delegate;
            kotlin.jvm.functions.Function2 onEdit = this.$onEdit;
            MutableState errorState = this.$editErr$delegate;
            // Column children stack from the top and align to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = layout.ColumnPolicies.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), app.flow.Alignments.start, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierE);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Same open sequence as the box: the helper receives the column policy, the locals and
            // their setters, and the key hash and modifier follow.
            Composer composerK = motion.Easing.startNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (composerK.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerK.rememberedValue(), currentCompositeKeyHash2)) {
                app.text.Oscillator.applyKeyHash(currentCompositeKeyHash2, composerK, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(composerK, modifierD2, setModifier);
            // The glow from the LocalSparkGlow composition local colors the metadata when one is
            // provided; otherwise the theme's secondary text color is used.
            app.chart.InkSet inkSet = (app.chart.InkSet) composer.consume(app.chart.SparkTheme.LocalSparkGlow);
            long metaColor;
            if (inkSet != null) {
                metaColor = inkSet.glow;
            } else {
                app.theme.ThemeColors.INSTANCE.getClass();
                metaColor = app.theme.ThemeColors.activeScheme.secondaryText;
            }
            ChatComponents.messageMeta(chatMessage4, metaColor, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 4, 0.0f, 0.0f, 13), composer, 384);
            composer.startReplaceGroup(-1455060265);
            Collection approvalOptions = chatMessage4.approvalOptions;
            // The approval card appears only for a non-null, non-empty option list; a null or
            // empty list draws nothing.
            if (approvalOptions != null && !approvalOptions.isEmpty()) {
                String str = chatMessage4.approvalTitle;
                String str2 = chatMessage4.approvalBody;
                List list = chatMessage4.approvalOptions;
                String str3 = chatMessage4.approvalId;
                composer.startReplaceGroup(-1455052689);
                // The option callback is rebuilt when onRetry changes or the message instance
                // changes, so it always acts on this message.
                boolean zChanged2 = composer.changed(onRetry) | composer.changedInstance(chatMessage4);
                Object rememberedValue3 = composer.rememberedValue();
                if (zChanged2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new app.island.DispatchLambda(4, onRetry, chatMessage4);
                    composer.updateRememberedValue(rememberedValue3);
                }
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue3;
                composer.endReplaceGroup();
                // Shows the title, body, options and approval id with that callback.
                app.ui.components3.ApprovalCardKt.ApprovalCard(str, str2, list, str3, function12, null, null, composer, 0, 96);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1455046602);
            // With actions hidden, neither the error box nor the surface is composed.
            if (showActions) {
                float f = 6;
                // The value taken from the error state picks the branch: non-null text draws the
                // error box, and null draws the action surface.
                if (((String) com.google.mediapipe.tasks.components.containers.a_2.k(modifierCompanion, f, composer, 6, errorState)) != null) {
                    composer.startReplaceGroup(2138262680);
                    androidx.compose.ui.Modifier modifierShaped = app.ui.kit.PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), shapes.DpConverter.rounded(8));
                    app.theme.ThemeColors.INSTANCE.getClass();
                    androidx.compose.ui.Modifier modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(modifierShaped, app.theme.ThemeColors.getTertiaryColor(), compose.canvas.ColorFactory.rectangle), 10, f);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicyE2 = app.layout.Divider.boxPolicy(topStart, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierD3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierM);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerD = app.text2.Strings.startNode(composer, measurePolicyE2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
                    if (composerD.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerD.rememberedValue(), currentCompositeKeyHash3)) {
                        app.text.Oscillator.applyKeyHash(currentCompositeKeyHash3, composerD, currentCompositeKeyHash3, setKeyHash);
                    }
                    Updater.set_impl_2(composerD, modifierD3, setModifier);
                    // The state is read again here; checkNotNull throws if it became null since
                    // the branch check.
                    String str4 = (String) errorState.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(str4);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    // The error text uses the theme's error color at 12 sp.
                    app.ui5.TextComposable.text(str4, null, app.theme.ThemeColors.activeScheme.errorText, fontSize, null, null, null, 0L, null, null, androidx.compose.ui.unit.TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2138842101);
                    composer.startReplaceGroup(-1455023648);
                    // The click action is rebuilt when the selected state, edit callback, message
                    // or error state changes, so it never holds stale references.
                    boolean zChanged3 = composer.changed(selectedState) | composer.changed(onEdit) | composer.changedInstance(chatMessage4) | composer.changed(errorState);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (zChanged3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Action tag 1 wraps the edit callback, message and both states; the new
                        // instance is stored before it is used.
                        CallbackAction callbackAction = new CallbackAction(onEdit, chatMessage4, selectedState, errorState, 1);
                        composer.updateRememberedValue(callbackAction);
                        rememberedValue4 = callbackAction;
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue4;
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier modifierG = androidx.compose.foundation.a_2.g(modifierCompanion, false, null, function0, 7);
                    app.ui.components3.OrbDefaults.INSTANCE.getClass();
                    shapes.CornerShape shape = app.ui.components3.OrbDefaults.spacing12;
                    app.theme.ThemeColors.INSTANCE.getClass();
                    // Surface with the shared shape and tertiary color; its remembered content
                    // reads the selected state.
                    app.ui5.SurfaceKt.surface(modifierG, shape, app.theme.ThemeColors.getTertiaryColor(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1780141755, true, new ScreenLambdaDispatch(selectedState, 0), composer, 54), composer, 12582912, 120);
                    composer.endReplaceGroup();
                }
            }
            // Also closes the pending group and the column node
            if (app.text.Oscillator.closeNodeTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer jumps over this group and keeps what it drew before.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
