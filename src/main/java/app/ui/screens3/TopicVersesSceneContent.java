/*
 * Composes the body of a SceneHost box: a full-size vertical gradient backdrop, then a scrolling
 * list whose content is a remembered QuestionListContent, and, when messageState holds a string, a
 * rounded text bubble anchored at bottom center. The colors, callbacks, ui state and topic given
 * at construction are forwarded unchanged to QuestionListContent. messageState is read during
 * composition, so setting it to null hides the bubble and setting a new string shows or updates
 * it.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.chart.ArtImageKt;
import app.chart.SceneHost;
import app.dashboard.BibleStudyUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import kotlin.Pair;
import kotlin.Unit;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.Divider;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.platform.ClipboardManager;
import shapes.DpConverter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class TopicVersesSceneContent implements Function3 {
    /**
     * Forwarded as is to QuestionListContent; not used directly here.
     */
    public final ClipboardManager dispatcherHolder;
    /**
     * Supplies the bubble text here and is also passed to QuestionListContent.
     */
    public final MutableState messageState;
    public final BibleStudyUiState uiState;
    public final String topic;
    public final Function0 onAction;
    public final Function1 onSelect;
    /**
     * The three colors are packed longs; bubbleColor also fills the bubble's background.
     */
    public final long highlightColor;
    public final long bubbleColor;
    public final long contentColor;

    public TopicVersesSceneContent(long j9, long j10, long j11, ClipboardManager dispatcherHolder, MutableState mutableState, BibleStudyUiState bibleStudyUiState, String str, Function0 function0, Function1 function1) {
        this.highlightColor = j9;
        this.onAction = function0;
        this.bubbleColor = j10;
        this.contentColor = j11;
        this.topic = str;
        this.uiState = bibleStudyUiState;
        this.dispatcherHolder = dispatcherHolder;
        this.onSelect = function1;
        this.messageState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The SceneHost receiver must not be null.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // With one parameter, mask 6 holds the scope's bits: 4 if the composer sees a change, 2 if
        // not.
        if ((intValue & 6) == 0) {
            intValue |= !composer.changed(sceneHostScope) ? 2 : 4;
        }
        // Skips only when the flags masked with 19 equal 18, meaning the scope is reported
        // unchanged with the low bit clear, and the composer is skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(428700028, intValue, -1, "global.tar.greatsage.ui.screens.TopicVersesScreen.<anonymous> (TopicVersesScreen.kt:87)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            long j9 = Color2.ContentColor;
            Color2 color2 = new Color2(j9);
            long j10 = Color2.Black;
            Color2 color22 = new Color2(Color2.copyWithAlpha(j10, 0.5f));
            Color2 color23 = new Color2(Color2.copyWithAlpha(j10, 0.7f));
            // Gradient stops: ContentColor up to 0.2 of the height, black at 50% alpha by 0.42,
            // and black at 70% at the bottom.
            Divider.render(androidx.compose.foundation.BackgroundKt.background(fillElement, Brush.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.2f), color2), new Pair(Float.valueOf(0.42f), color22), new Pair(Float.valueOf(1.0f), color23)}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            // Only the bottom padding is set: the scene's bottom padding plus 24, so a scene
            // padding of 56 gives 80.
            PaddingValues c9 = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom((PaddingValues) composer.consume(SceneHost.localScene)) + 24, 7);
            composer.startReplaceGroup(-28604068);
            // The list content is rebuilt when any color, either callback, the topic, the ui state
            // instance or dispatcherHolder changes; messageState is not compared, so the state
            // object captured in the first build is kept.
            boolean changed = composer.changed(this.highlightColor) | composer.changed(this.onAction) | composer.changed(this.bubbleColor);
            long j11 = this.contentColor;
            boolean changed2 = changed | composer.changed(j11) | composer.changed(this.topic) | composer.changedInstance(this.uiState) | composer.changedInstance(this.dispatcherHolder) | composer.changed(this.onSelect);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new QuestionListContent(this.highlightColor, this.bubbleColor, j11, this.dispatcherHolder, this.messageState, this.uiState, this.topic, this.onAction, this.onSelect);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            ArtImageKt.scrollingList(fillElement, null, c9, false, null, null, null, false, (Function1) rememberedValue, composer, 6, 250);
            // Reading the state's value here subscribes this scope, so a new message triggers
            // recomposition.
            String str = (String) this.messageState.getValue();
            if (str != null) {
                FontFamily fontFamily = AppFonts.medium;
                long fontSize = TextUnitKt.getSp(14);
                ThemeColors.INSTANCE.getClass();
                long textSecondaryColor = ThemeColors.getTextSecondaryColor();
                // The bubble is aligned to the box's bottom center and lifted by 110 of bottom
                // padding.
                Modifier p4 = androidx.compose.foundation.layout.a_2.p(sceneHostScope.align(modifierCompanion, Alignments.bottomCenter), 0.0f, 0.0f, 0.0f, 110, 7);
                // A corner radius of 999 is passed for the shadow shape.
                Modifier clippedModifier = PieceUtils.withShadowColor(p4, DpConverter.rounded(999));
                long textColor = this.bubbleColor;
                // The message is drawn in 14 sp medium type in the secondary text color over a
                // bubbleColor background.
                TextComposable.text(str, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(clippedModifier, textColor, ColorFactory.rectangle), 18, 9), textSecondaryColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130992);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
