/*
 * Composable content for one item in a LazyColumn of strings: it takes the string at the given
 * index and draws it as a bordered, rounded, italic, clickable label. The click handler is an
 * ActionLambda3 remembered across recompositions. It captures the focus manager, the view model,
 * the verse, the title, the two mutable states and the highlight state. The handler is rebuilt
 * only when one of those inputs or the label changes. Skipping and tracing follow the Compose
 * change-flag protocol.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import app.shapes.DpConverter;
import androidx.compose.ui.graphics.Shape;
import app.theme.AppFonts;
import app.tls.ComposeHelpers;
import app.ui.kit.PieceUtils;
import app.ui.components3.TimeUtils;
import app.ui5.TextComposable;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextItemContent extends Lambda implements Function4 {
        /**
         * Strings shown by the rows, indexed by the item index that LazyColumn passes in.
         */
        public final List<String> asr;
        /**
         * Border color as a packed long, passed straight to borderWithColor.
         */
        public final long borderColor;
        public final State highlightState;
        public final FocusManager handler;
        public final AssistantViewModel sender;
        public final BibleVerse entry;
        public final String title;
        public final long textColor;
        /**
         * Passed unchanged into the click handler; this class never reads or writes the value.
         */
        public final MutableState expanded;
        public final MutableState selected;

        /**
         * The FocusManager parameter is stored as handler.
         */
        public TextItemContent(List<String> list, long j, State state, FocusManager navigationController, AssistantViewModel assistantViewModel, BibleVerse bibleVerse, String str, long j2, MutableState mutableState, MutableState mutableState2) {
            super(4);
            this.asr = list;
            this.borderColor = j;
            this.highlightState = state;
            this.handler = navigationController;
            this.sender = assistantViewModel;
            this.entry = bibleVerse;
            this.title = str;
            this.textColor = j2;
            this.expanded = mutableState;
            this.selected = mutableState2;
        }

        @Override // kotlin.jvm.functions.Function4
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            LazyItemScope itemScope = (LazyItemScope) obj;
            int i = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int intValue = ((Number) obj4).intValue();
            // When the caller left the scope's change bits empty, they are filled in from
            // composer.changed: 4 means changed, 2 means the same.
            if ((intValue & 6) == 0) {
                intValue = (composer.changed(itemScope) ? 4 : 2) | intValue;
            }
            // The index slot is filled the same way: 32 means changed, 16 means the same.
            if ((intValue & 48) == 0) {
                intValue |= composer.changed(i) ? 32 : 16;
            }
            // Skips only when the masked flags equal 146, which includes the "same" marks 2 for
            // the scope and 16 for the index, and the composer is able to skip.
            if ((intValue & 147) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-632812321, intValue, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                }
                // i must lie within asr's bounds, or get throws IndexOutOfBoundsException.
                final String str = this.asr.get(i);
                composer.startReplaceGroup(-641008100);
                final FontFamily fontFamily = AppFonts.fontFamily;
                final long intToSp = TextUnitKt.getSp(14);
                // A radius of 999 makes a pill shape at any realistic height, and the same shape
                // is used for the shadow and for the 1-unit border.
                Modifier withShadowColor = PieceUtils.withShadowColor(Modifier.Companion, DpConverter.roundedShape(999));
                Shape shapeB = DpConverter.roundedShape(999);
                Modifier modifierBorderWithColor = ComposeHelpers.borderWithColor(withShadowColor, 1, this.borderColor, shapeB);
                composer.startReplaceGroup(-297762467);
                // The checks are joined with | rather than ||, so every changed call runs; each
                // call records its value in the composer, and short-circuiting would leave later
                // inputs unrecorded.
                boolean changedInstance = composer.changed(this.highlightState) | composer.changedInstance(this.handler) | composer.changedInstance(this.sender) | composer.changed(this.entry) | composer.changed(this.title) | composer.changed(str);
                Object rememberedValue = composer.rememberedValue();
                // An empty remembered value means first composition, so the handler is built then
                // and again whenever any tracked input changes.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    final MutableState mutableState = this.expanded;
                    final MutableState mutableState2 = this.selected;
                    FocusManager navigationController = this.handler;
                    AssistantViewModel assistantViewModel = this.sender;
                    final BibleVerse bibleVerse = this.entry;
                    // The new handler is stored in the composer, so later recompositions reuse it
                    // until an input changes.
                    Object actionLambda3 = new ActionLambda3(navigationController, mutableState, mutableState2, this.highlightState, bibleVerse, assistantViewModel, str, this.title);
                    composer.updateRememberedValue(actionLambda3);
                    rememberedValue = actionLambda3;
                }
                // This closes the group opened for the remembered handler; it has to pair with the
                // start call above.
                composer.endReplaceGroup();
                // FontStyle 1 renders the label in italics
                TextComposable.text(str, androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(modifierBorderWithColor, false, 0.0f, (Function0) rememberedValue, 7), 14, 8), this.textColor, intToSp, compat.compose.FontStyles.fontStyle(1), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130976);
                // Closes the outer replace group opened before the font and shape setup.
                composer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
