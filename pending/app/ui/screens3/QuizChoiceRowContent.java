/*
 * Draws one answer choice of a quiz as a full-width row, with a small rounded badge on the left
 * and the choice text filling the rest. The captured selected and wrong flags decide the badge
 * fill and what the badge holds: a selected icon, a wrong icon, or the choice number. The label
 * decides whether the text is shown alone or together with a reading. Nodes are emitted straight
 * through the Composer, so each startReusableNode must be matched by an endNode in order: the row
 * opens first, the badge box opens inside it, and the badge closes before the text goes into the
 * row. Branches that emit different content sit in replace groups with distinct keys, so the
 * composer can tell them apart between recompositions.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.compose.NodeUpdates;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.fonts.FontFamilies;
import app.font.FontWeight;
import app.fonts.GenericFont;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangement;
import app.layout.ColumnScope;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import shapes.DpConverter;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.theme.TextStyles;
import app.ui.components3.Icons;
import app.ui.components3.JapaneseTextKt;
import app.ui.components3.NodeHelpers;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content lambda for a choice row. invoke receives the column scope, the composer and the changed
 * bit flags, and everything it shows comes from the five fields fixed at construction.
 */
public final class QuizChoiceRowContent implements Function3 {
    /**
     * When true, the badge shows the selected icon even if wrong is also true.
     */
    public final boolean selected;
    public final boolean wrong;
    /**
     * A blank label sends the row down the plain-text branch; otherwise it is passed on as the
     * reading shown with the text.
     */
    public final String label;
    public final String text;
    /**
     * Shown in the badge only when neither selected nor wrong is set.
     */
    public final int number;

    public QuizChoiceRowContent(boolean selected, boolean wrong, String label, String text, int number) {
        this.selected = selected;
        this.wrong = wrong;
        this.label = label;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) o1;
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DojoSlab");
        // When bit 4 is set, bit 0 is clear and the composer allows skipping, the whole body is
        // skipped and the row keeps what it emitted last time.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(830159399, changed, -1, "global.tar.greatsage.ui.screens.QuizChoiceRow.<anonymous> (JapaneseTopicQuiz.kt:972)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            // This value is used for both values passed just below, for the wrong icon's size and
            // for the spacer after the badge.
            float gap = 14;
            Modifier padded = androidx.compose.foundation.layout.a_2.m(fillWidth, gap, gap);
            Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // Children are laid out from the start edge and centered vertically, so the badge and
            // the text line up on their middles.
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.START, centerVertically, composer, 48);
            // The key hash, the locals and the materialized modifier are read before the node is
            // started, because they describe this position and are written into the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a fresh layout node is created with the factory; on later
            // passes the existing node at this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, setLocals);
            Function2 setCompositeKey = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant write on every recomposition.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setCompositeKey);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            // The modifier is written last, after the policy, the locals and the key hash, which
            // is the same order the badge box uses below.
            Updater.set_impl_2(rowComposer, materialized, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            Modifier badge = PieceUtils.clip(androidx.compose.foundation.layout.c_2.o(companion, 30), DpConverter.rounded(7));
            boolean selected = this.selected;
            boolean wrong = this.wrong;
            long badgeColor;
            // With neither flag set the badge gets the idle background. With either flag set it
            // gets the accent at 25 percent alpha, so a selected row and a wrong row share the
            // same fill.
            if (!selected && !wrong) {
                QuizColors.INSTANCE.getClass();
                badgeColor = QuizColors.idleBackground();
            } else {
                QuizColors.INSTANCE.getClass();
                badgeColor = Color2.withAlpha(QuizColors.accent(), 0.25f);
            }
            Modifier badgeBackground = androidx.compose.foundation.a_2.b(badge, badgeColor, ColorFactory.rectangle);
            MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.CENTER, false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, badgeBackground);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Opens the badge box with the same factory and setters as the row; only its policy,
            // locals, key and modifier differ.
            Composer boxComposer = NodeUpdates.initNode(composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash2, boxComposer, currentCompositeKeyHash2, setCompositeKey);
            }
            Updater.set_impl_2(boxComposer, materialized2, setModifier);
            // Selected is tested before wrong, so a choice with both flags true shows the selected
            // icon.
            if (selected) {
                composer.startReplaceGroup(-20215669);
                Icons.INSTANCE.getClass();
                ImageVector icon = Icons.selectedIcon;
                QuizColors.INSTANCE.getClass();
                long tint = Color2.CONTENT_COLOR;
                // The selected icon is drawn with the size value 15 and the shared content tint,
                // and has no content description.
                ButtonHelper.icon(icon, null, androidx.compose.foundation.layout.c_2.o(companion, 15), tint, composer, 438, 0);
                composer.endReplaceGroup();
            } else if (wrong) {
                composer.startReplaceGroup(-20112501);
                Icons.INSTANCE.getClass();
                ImageVector icon = Icons.wrongIcon;
                QuizColors.INSTANCE.getClass();
                long tint = Color2.CONTENT_COLOR;
                // The wrong icon uses the gap value 14 for its size, one less than the selected
                // icon.
                ButtonHelper.icon(icon, null, androidx.compose.foundation.layout.c_2.o(companion, gap), tint, composer, 438, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-20009054);
                // The number is shown as its decimal string, so 3 becomes "3"; its range and sign
                // are not checked.
                String numberText = String.valueOf(this.number);
                TextStyles.INSTANCE.getClass();
                // Copies the body style with 13 sp and bold weight.
                androidx.compose.ui.text.TextStyle numberStyle = TextStyle2.copy(TextStyles.body, 0L, TextStyles.sp(13), FontWeight.BOLD, null, null, null, 0L, null, null, 0, 0L, null, null, 16777209);
                QuizColors.INSTANCE.getClass();
                TextComposable.text(numberText, null, Color2.CONTENT_COLOR, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            }
            // closes the badge box and adds the gap before the text
            NodeHelpers.endNodeAndSpacer(composer, companion, gap, composer, 6);
            String reading = this.label;
            // A label of only whitespace also counts as blank, so it too takes the plain-text
            // branch.
            boolean readingBlank = Strings.isBlank(reading);
            // The CJK family is the default. The plain-text branch may clear it, while the reading
            // branch always keeps it.
            GenericFont family = FontFamilies.CJK;
            String text = this.text;
            if (readingBlank) {
                composer.startReplaceGroup(-999942948);
                // Plain text is drawn at 17 sp with a 22 sp line height.
                long fontSize = TextStyles.sp(17);
                long lineHeight = TextStyles.sp(22);
                // the CJK family is only used when the text contains a character above U+3000
                int index = 0;
                // For "Hello" the index runs to 5 without a match, so family becomes null; for
                // "aあ" it stops at index 1 and CJK stays.
                while (true) {
                    if (index >= text.length()) {
                        family = null;
                        break;
                    }
                    if (text.charAt(index) > '\u3000') {
                        break;
                    }
                    index++;
                }
                long textColor;
                // Both branches yield the content color, so in this branch the text color does not
                // follow the selection.
                if (!selected && !wrong) {
                    QuizColors.INSTANCE.getClass();
                    textColor = Color2.CONTENT_COLOR;
                } else {
                    QuizColors.INSTANCE.getClass();
                    textColor = Color2.CONTENT_COLOR;
                }
                // Weight 1 with fill makes the text take all the width left after the badge and
                // the spacer, so the text gets a fixed share of the row.
                TextComposable.text(text, rowScope.weight(companion, 1.0f, true), textColor, fontSize, null, null, family, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129968);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1000466135);
                // With a reading, the main text is larger at 20 sp, the reading is 12 sp, and
                // medium weight is passed along.
                long fontSize = TextStyles.sp(20);
                long readingSize = TextStyles.sp(12);
                androidx.compose.ui.text.font.FontWeight weight = FontWeight.MEDIUM;
                long textColor;
                if (!selected && !wrong) {
                    QuizColors.INSTANCE.getClass();
                    textColor = Color2.CONTENT_COLOR;
                } else {
                    QuizColors.INSTANCE.getClass();
                    textColor = Color2.CONTENT_COLOR;
                }
                long readingColor;
                // The reading is muted on an idle row and is drawn as the content color at 75
                // percent alpha once the choice is selected or wrong.
                if (!selected && !wrong) {
                    QuizColors.INSTANCE.getClass();
                    readingColor = QuizColors.mutedText();
                } else {
                    QuizColors.INSTANCE.getClass();
                    readingColor = Color2.withAlpha(Color2.CONTENT_COLOR, 0.75f);
                }
                JapaneseTextKt.textWithReading(text, reading, rowScope.weight(companion, 1.0f, true), fontSize, readingSize, 5, 0, family, weight, textColor, readingColor, composer, 100690944, 0, 64);
                composer.endReplaceGroup();
            }
            // Closes the row node opened before the badge.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body was skipped or composed.
        return Unit.INSTANCE;
    }
}
