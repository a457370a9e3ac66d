/*
 * Renders a chat turn that is still in progress as a column with 6-unit spacing. A status header
 * comes first. It receives the label (or "Thinking"), the detail and a flag for whether no text
 * has arrived yet. Then comes either the whole text as markdown or, when steps exist, each segment
 * in order: text segments cleaned of bracket markers, and tool steps shown as a row, an image
 * placeholder and a result card. An approval card closes the column when extra items are present.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.collections.EmptyList;
import app.dashboard.TurnSegment;
import app.dashboard.StepSeg;
import app.dashboard.TextSegment;
import app.dashboard.ToolStep;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.images.GeneratingImageKt;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.ui.components3.ApprovalCardKt;
import app.ui.components3.MarkdownTextKt;
import app.ui.components3.ToolCardsKt;

import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InFlightTurnCard implements Function3
{
	public final String text;
	public final List steps;
	public final String label;
	public final String detail;
	public final List extraItems;
	public final String extraTitle;
	public final String extraSubtitle;
	public final Function1 onItemAction;
	public final Function0 onAction;
	
	public InFlightTurnCard(final String text, final List steps, final String label, final String detail, final List extraItems, final String extraTitle, final String extraSubtitle, final Function1 onItemAction, final Function0 onAction) {
		this.text = text;
		this.steps = steps;
		this.label = label;
		this.detail = detail;
		this.extraItems = extraItems;
		this.extraTitle = extraTitle;
		this.extraSubtitle = extraSubtitle;
		this.onItemAction = onItemAction;
		this.onAction = onAction;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2, final Object o3) {
		final Composer composer = (Composer)o2;
		final int intValue = ((Number)o3).intValue();
		// The low bits of the changed mask together with the composer's skipping state decide
		// whether the previous output can stand.
		if ((intValue & 0x11) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-230845101, intValue, -1, "global.tar.greatsage.ui.screens.InFlightTurn.<anonymous> (ChatScreen.kt:2145)");
			}
			final float spacing = 6;
			final HorizontalOrVertical arrangement = Arrangement.spacedBy(spacing);
			final Modifier.Companion modifier = Modifier.Companion;
			// The steps from here on emit a layout node: the measure policy, key hash, locals and
			// modifier are gathered first, and the node is then created on first insertion or
			// reused afterwards.
			final MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.start, composer, 6);
			boolean awaitingText = false;
			final int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
			final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
			final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
			final Function0 factory = NodeSetters.constructor;
			if (composer.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			}
			else {
				composer.useNode();
			}
			final Composer nodeComposer = Updater.constructor_impl(composer);
			Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
			Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
			final Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
			// The key hash is written only on insertion or when the remembered value differs, so
			// an unchanged node is not updated again.
			if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
				Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
			}
			Updater.set_impl_2(nodeComposer, materialized, NodeSetters.setModifier);
			final String text = this.text;
			final int length = text.length();
			final List steps = this.steps;
			// still waiting when there is no text yet and no text segment among the steps
			checkText: {
				if (length == 0) {
					scanSteps: {
						if (steps == null || !steps.isEmpty()) {
							final Iterator iterator = steps.iterator();
							do {
								if (!iterator.hasNext()) {
									break scanSteps;
								}
							} while (!((TurnSegment) iterator.next() instanceof TextSegment));
							break checkText;
						}
					}
					awaitingText = true;
				}
			}
			final EmptyList emptyItems = EmptyList.INSTANCE;
			final String label = this.label;
			final String shownLabel = label == null ? "Thinking" : label;
			androidx.glance.appwidget.protobuf.a0_2.P(true, this.detail, emptyItems, 0L, null, shownLabel, null, awaitingText, composer, 3462, 80);
			// Each branch opens its own keyed replace group, so switching between plain text and
			// segments does not reuse the other branch's slots.
			if (steps.isEmpty()) {
				composer.startReplaceGroup(963218270);
				if (text.length() > 0) {
					MarkdownTextKt.MarkdownText(text, null, 0L, 0L, 0L, 0, true, composer, 1572864, 62);
				}
				composer.endReplaceGroup();
			}
			else {
				composer.startReplaceGroup(963370170);
				for (final TurnSegment segment : (List<TurnSegment>) steps) {
					if (segment instanceof TextSegment) {
						composer.startReplaceGroup(-1907471387);
						String segmentText = ((TextSegment) segment).text;
						// The two patterns run only when the text contains '[', markerPattern
						// first and then trailingPattern on its result. A segment left empty after
						// stripping renders nothing.
						if (StringsKt.contains(segmentText, '[', false)) {
							final String stripped = ChatRows.markerPattern.replace(segmentText, "");
							segmentText = ChatRows.trailingPattern.replace(stripped, "");
						}
						if (segmentText.length() > 0) {
							MarkdownTextKt.MarkdownText(segmentText, null, 0L, 0L, 0L, 0, true, composer, 1572864, 62);
						}
						composer.endReplaceGroup();
					}
					else {
						if (!(segment instanceof StepSeg)) {
							// A segment that is neither text nor a step throws here rather than
							// being skipped.
							throw OverlayUtilsKt.unexpectedBranch(composer, 77014983);
						}
						composer.startReplaceGroup(-1907241801);
						final StepSeg stepSeg = (StepSeg) segment;
						ChatRows.toolCallRow(stepSeg.step, null, false, composer, 8, 6);
						composer.startReplaceGroup(77028277);
						final ToolStep step = stepSeg.step;
						// The placeholder shows only while the step is a "generate_image" call
						// whose status is "running". It sits under the row with 6 units of top
						// padding.
						if (Intrinsics.areEqual(step.tool, "generate_image") && Intrinsics.areEqual(step.status, "running")) {
							final Modifier paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, spacing, 0.0F, 0.0F, 13);
							GeneratingImageKt.generatingImage(step.detail, paddedModifier, composer, 48);
						}
						composer.endReplaceGroup();
						final kotlinx.serialization.json.JsonObject result = step.card;
						// A step with no card draws only its row.
						if (result != null) {
							ToolCardsKt.ToolCardView(result, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, spacing, 0.0F, 2, 5), composer,
									48);
						}
						composer.endReplaceGroup();
					}
				}
				composer.endReplaceGroup();
			}
			composer.startReplaceGroup(-1077272858);
			final List extraItems = this.extraItems;
			// The approval card appears only for a non-null, non-empty list and receives both
			// callbacks held by this card.
			if (extraItems != null && !extraItems.isEmpty()) {
				ApprovalCardKt.ApprovalCard(this.extraTitle, this.extraSubtitle, extraItems, null, this.onItemAction, null, this.onAction, composer, 3072, 32);
			}
			// The boolean result decides whether the trace section opened above is closed.
			if (Oscillator.endNodeWithTrace(composer)) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
