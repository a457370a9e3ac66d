/*
 * Builds the top bar inside the given row scope. A Row node laid out with a start arrangement and
 * vertical centering holds a live indicator dot and a status text, and the mast tap button follows
 * after that node closes. The dot and the text both come from the captured MastStore.Status, while
 * the actions callback is only handed to MastParts.Tap. Node setup follows a fixed order: start a
 * reusable node, create or reuse it, apply the setters, emit the children, then end the node.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.ui.components3.OrbDefaults;
import global.tar.greatsage.data.MastStore;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.scene3.GlassDrawing;
import androidx.compose.ui.graphics.Shape;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;

/** AppBar: a glass strip, live indicator dot, status line and the mast button. */
public final class MastTopBarContent implements Function3 {
    public final Function0 actions;
    /**
     * May be null; a null status turns the dot off and shows an ellipsis.
     */
    public final MastStore.Status status;

    public MastTopBarContent(Function0 actions, MastStore.Status status) {
        this.actions = actions;
        this.status = status;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Same skip rule as the icon lambdas: changed 16 with a skipping composer leaves the
        // previous bar in place.
        if (((intValue & 17) ^ 16) != 0 || !composer.getSkipping()) {
            boolean live = false;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1011073846, intValue, -1, "global.tar.greatsage.ui.screens.mast.TopBar.<anonymous> (MastScreen.kt:216)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Shape shape = OrbDefaults.spacing8;
            // The strip starts as GlassDrawing.worldGlass on shape spacing8. The same shape is
            // passed again with Color2.backdrop at 28% alpha, and 10 and 5 go to the outermost
            // call.
            Modifier m = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(GlassDrawing.worldGlass(modifierCompanion, shape, null, 0.0f, 0.0f, composer, 54, 30), Color2.withAlpha(Color2.backdrop, 0.28f), shape), 10, 5);
            Vertical v1 = Alignments.centerVertically;
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();

            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(arrangement, v1, composer, 48);

            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();

            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, m);

            Function0 constructor = NodeSetters.constructor;

            // A node can only be created through an applier, so a missing one is sent to
            // invalidApplier before startReusableNode.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On first composition a new layout node is built from NodeSetters.constructor. On
            // later passes the existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer nodeComposer = Updater.constructor_impl(composer);

            Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocals);

            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // value, which avoids a write on every recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.setNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }

            Updater.set_impl_2(nodeComposer, materializeModifier, NodeSetters.setModifier);
            MastStore.Status status = this.status;
            // The dot is live only for a connected, non-blind status. Paper mode does not affect
            // it, so a connected paper account shows a live dot beside " PAPER".
            if (status != null) {
                if (status.getConnected() && !status.getBlind()) {
                    live = true;
                }
            }
            MastParts.LiveDot(0, 0L, composer, live);

            String statusText;
            // The checks run in priority order: blind beats paper, and paper beats connected. For
            // example, connected, not blind, not paper, with login "trader" gives " LIVE ·
            // trader"; the same with a null login gives " LIVE".
            if (status == null) {
                statusText = " …";
            } else if (status.getBlind()) {
                statusText = " BLIND";
            } else if (status.getPaper()) {
                statusText = " PAPER";
            } else if (status.getConnected()) {
                StringBuilder sb = new StringBuilder(" LIVE");
                String login = status.getLogin();
                sb.append(login == null ? "" : " · " + login);
                statusText = sb.toString();
            } else {
                statusText = " OFFLINE";
            }
            androidx.compose.ui.text.TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
            long headerColor = AppColors.headerText;
            Modifier p = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 2, 0.0f, 0.0f, 0.0f, 14);
            TextComposable.Text(statusText, p, headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composer, 432, 1572864, 65528);
            // The row node ends here, so the Tap button that follows is emitted next to the row in
            // the caller's scope, not inside it. Moving endNode below Tap would put the button
            // into the row.
            composer.endNode();
            MastParts.Tap(null, actions, ComposableLambdaHolder.content, composer, 384, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
