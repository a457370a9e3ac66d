/*
 * Builds one horizontal row in the composer: it creates or reuses a layout node, installs its
 * measure policy, composition locals, key hash and padded full-width modifier, then emits the
 * children in a fixed order. The two size 40 calls for leadingContent and trailingContent come
 * first. Then come the text field, whose value depends on enabled, a 4-unit spacer, the
 * conditional placeholder action with its own spacer, and last the send call. Colors are read from
 * ThemeColors.activeScheme on each composition, and the send colors depend on whether text or
 * suggestions are present.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Row content of the chat input bar: two icon buttons, the message field,
 * an optional action button and the send button.
 */
public final class ChatInputContent2 implements Function2 {
    /**
     * Click callbacks for the first two size 40 calls; each is passed unchanged along with the
     * shared shape.
     */
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    public final androidx.compose.foundation.shape.RoundedCornerShape shape;
    public final boolean enabled;
    /**
     * Raw input: used as the field value when enabled is false, and its blankness decides both the
     * action block and canSend.
     */
    public final String text;
    public final String hint;
    public final Function1 onValueChange;
    public final Function0 placeholderContent;
    /**
     * Only its emptiness is read, to decide canSend.
     */
    public final List suggestions;
    public final Function0 sendContent;
    /**
     * Passed only into ChatInputContent for the action content.
     */
    public final float iconSize;

    public ChatInputContent2(Function0 leadingContent, androidx.compose.foundation.shape.RoundedCornerShape shape, Function0 trailingContent, boolean enabled, String text, String hint, Function1 onValueChange, Function0 placeholderContent, List suggestions,
            Function0 sendContent, float iconSize) {
        this.leadingContent = leadingContent;
        this.shape = shape;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.text = text;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.placeholderContent = placeholderContent;
        this.suggestions = suggestions;
        this.sendContent = sendContent;
        this.iconSize = iconSize;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer reports it may
        // skip; otherwise the whole row is emitted.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace start is matched by traceEventEnd after endNode, under the same
                // isTraceInProgress check.
                ComposerKt.traceEventStart(-1722121246, i, -1, "global.tar.greatsage.ui.screens.ChatInput.<anonymous>.<anonymous> (ChatScreen.kt:2449)");
            }

            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Full width at fraction 1.0, then the four 6 values passed with it to a_2.o; the
            // result is materialized below and set on the node after the measure policy.
            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 6, 6, 6, 6);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();

            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, padding);

            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            // Reports an invalid applier when the composer has none, before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the node that endNode closes after the send call; on first insertion a node
            // is built from the ComposeUiNode constructor, and on recomposition the existing one
            // is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer1, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composer1, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so unchanged recompositions skip the write.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer1, materializedModifier, ComposeUiNode.Companion.getSetModifier());

            e0.s0 rowScope = e0.s0.a;
            // Shared size for every square call in the row: leading, trailing, action and send.
            float buttonSize = 40;
            androidx.compose.ui.Modifier leadingModifier = androidx.compose.foundation.layout.c_2.o(companion, buttonSize);
            long containerColor = G0.v_2.g;
            ThemeColors.INSTANCE.getClass();
            androidx.compose.material3.IconButtonColors leadingColors = w0.v1_2.j(containerColor, ThemeColors.activeScheme.textSecondaryColor, composer, 6);
            TaskRoomLambdas.INSTANCE.getClass();
            w0.v1_2.c(leadingContent, leadingModifier, true, shape, leadingColors,
                    null, TaskRoomLambdas.progressBar, composer, 1572912);
            w0.v1_2.c(trailingContent, androidx.compose.foundation.layout.c_2.o(companion, buttonSize), true, shape,
                    w0.v1_2.j(containerColor, ThemeColors.activeScheme.textSecondaryColor, composer, 6), null, TaskRoomLambdas.timerDisplay, composer, 1572912);
            // With enabled false the field shows text exactly as given, untrimmed.
            String fieldText = text;
            if (enabled) {
                // Joins the trimmed text and the hint, skipping empty parts
                Iterable iterable = kotlin.collections.CollectionsKt.listOf(new String[]{kotlin.text.StringsKt.trim(text).toString(), hint});
                Collection collection = new ArrayList();
                // Keeps only non-empty strings: text "  hi " with hint "" leaves ["hi"], blank
                // text with hint "next" leaves ["next"], and both empty leave an empty collection.
                for (Object obj : iterable) {
                    Object part = obj;

                    if (((String) part).length() > 0) {
                        collection.add(part);
                    }
                }
                fieldText = j7.q_2.r1(collection, " ", null, null, null, 62);
            }
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.a_2.n(8, 0.0f, 2, rowScope.a(companion, 1.0f, true));
            long fontSize = TextUnitKt.getSp(14);
            ThemeColors.INSTANCE.getClass();
            long textColor = ThemeColors.activeScheme.textPrimaryColor;
            androidx.compose.ui.text.TextStyle textStyle = compat.compose.TextStyleCtor.create(textColor, fontSize, null, null, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777212);
            androidx.compose.ui.graphics.SolidColor brush = compat.compose.Brushes.solidColor(ThemeColors.activeScheme.textTertiaryColor);
            n0.a0_2 keyboardOptions = new n0.a0_2(3, null, 0, 0, 118);
            composer.startReplaceGroup(-1801823780);
            // The callback is rebuilt only when enabled or onValueChange changed or nothing is
            // remembered yet, so otherwise the field gets the same Function1 instance on each
            // recomposition.
            boolean changed = composer.changed(enabled) | composer.changed(onValueChange);
            Object bubbleLambda = composer.rememberedValue();
            if (changed || bubbleLambda == Composer.Companion.getEmpty()) {
                bubbleLambda = new Bubble(enabled, onValueChange, 0);
                composer.updateRememberedValue(bubbleLambda);
            }
            Function1 fn = (Function1) bubbleLambda;
            composer.endReplaceGroup();
            n0.j_2.a(fieldText, fn, fieldModifier, false, enabled, textStyle,
                    keyboardOptions.options, null, false, 6, 0, null, null, null, brush, ComposableLambdaKt.rememberComposableLambda(-1591185759, true, new ComposeContentLambda(fieldText, 0, enabled), composer, 54), composer, 907542528, 196608, 15496);
            float spacing = 4;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, spacing), composer, 6);
            // A replace group keeps the composer's groups balanced whether or not the action block
            // emits anything.
            composer.startReplaceGroup(-1801776188);
            // Shown when text is blank or enabled is true: text "hi" with enabled false hides it
            // and its trailing spacer, while text "" shows it either way.
            if (kotlin.text.StringsKt.isBlank(text) || enabled) {
                androidx.compose.ui.Modifier actionModifier = androidx.compose.foundation.layout.c_2.o(companion, buttonSize);
                // Enabled gives primaryColor behind textPrimaryColor; otherwise G0.v_2.g behind
                // surfaceVariantColor.
                long actionContainerColor = enabled ? ThemeColors.activeScheme.primaryColor : G0.v_2.g;
                long actionContentColor = enabled ? ThemeColors.activeScheme.textPrimaryColor : ThemeColors.activeScheme.surfaceVariantColor;
                androidx.compose.material3.IconButtonColors actionColors = w0.v1_2.j(actionContainerColor, actionContentColor, composer, 0);
                ChatInputContent markdownBlock = new ChatInputContent(enabled, iconSize);
                w0.v1_2.c(placeholderContent, actionModifier, true, shape, actionColors, null, ComposableLambdaKt.rememberComposableLambda(784255715, true, markdownBlock, composer, 54), composer, 1572912);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, spacing), composer, 6);
            }
            composer.endReplaceGroup();

            // Whitespace-only text counts as blank: text "  " with no suggestions gives false and
            // the primaryColor/textSecondaryColor pair, while non-blank text or at least one
            // suggestion gives textPrimaryColor/secondaryColor.
            boolean canSend = !kotlin.text.StringsKt.isBlank(text) || !suggestions.isEmpty();
            androidx.compose.ui.Modifier sendModifier = androidx.compose.foundation.layout.c_2.o(companion, buttonSize);
            long sendContainerColor = canSend ? ThemeColors.activeScheme.textPrimaryColor : ThemeColors.activeScheme.primaryColor;
            long sendContentColor = canSend ? ThemeColors.activeScheme.secondaryColor : ThemeColors.activeScheme.textSecondaryColor;
            androidx.compose.material3.IconButtonColors sendColors = w0.v1_2.j(sendContainerColor, sendContentColor, composer, 0);
            TaskRoomLambdas.INSTANCE.getClass();
            w0.v1_2.c(sendContent, sendModifier, true, shape, sendColors, null, TaskRoomLambdas.actionButtonLabel, composer, 1572912);
            // Closes the node started above; it must stay after the last child so that every row
            // child attaches to that node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }


        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
