/*
 * Draws the screen body inside a box. First comes a full-size gradient background, then a
 * LazyColumn whose content comes from a remembered LazyContentBuilder. When showHint is true, a
 * session view is added last in the box. The state objects captured at construction are passed to
 * both the builder and the session view, so the list and the overlay work on the same state.
 * Composition groups and trace events are opened and closed in matching pairs around this work.
 */
package app.worry;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import app.layout.Divider;
import androidx.compose.foundation.layout.BoxScope;
import app.chart.SceneInsets;

import androidx.compose.foundation.lazy.LazyDslKt;

import app.ui.screens3.ToggleAction;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import compose.canvas.Color2;
import compose.canvas.Brush;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SceneHostContent implements Function3 {
    public final SceneInsets insets;
    public final float padding;
    public final boolean compact;
    public final CoroutineScope scope;
    public final Context context;
    public final Function0 onBack;
    /**
     * Holds a WorryState; the session view reads its value, and the builder receives the same
     * state object.
     */
    public final MutableState searchText;
    /**
     * Controls whether the session view is shown; the dismiss action also receives it.
     */
    public final MutableState showHint;
    public final MutableState selection;
    public final MutableIntState selectedIndex;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;

    public SceneHostContent(SceneInsets insets, float padding, boolean compact, CoroutineScope scope, Context context, Function0 onBack, MutableState searchText, MutableState showHint, MutableState selection, MutableIntState selectedIndex, MutableState first, MutableState second, MutableState third, MutableState fourth) {
        this.insets = insets;
        this.padding = padding;
        this.compact = compact;
        this.scope = scope;
        this.context = context;
        this.onBack = onBack;
        this.searchText = searchText;
        this.showHint = showHint;
        this.selection = selection;
        this.selectedIndex = selectedIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        BoxScope $this$SceneHost = (BoxScope) obj;
        Composer $composer = (Composer) obj2;
        i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$SceneHost, "$this$SceneHost");
        // When nothing forces this body to run and the composer allows skipping, the whole body is
        // skipped and the previous output is kept.
        if ((i & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-329834427, i, -1, "global.tar.greatsage.ui.screens.kugiri.KugiriScreen.<anonymous> (KugiriScreen.kt:99)");
            }
            Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);

            // Background gradient: clear at the top, darkening towards the bottom.
            Pair[] pairArr = new Pair[3];
            long contentColor = Color2.ContentColor;
            // Stops: contentColor at 42% of the span, black at 45% alpha at 60%, and black at 66%
            // alpha at the end.
            Float firstStop = 0.42f;
            Color2 clearColor = new Color2(contentColor);
            pairArr[0] = new Pair(firstStop, clearColor);
            pairArr[1] = new Pair(Float.valueOf(0.6f), new Color2(Color2.copyAlpha(Color2.black, 0.45f)));
            pairArr[2] = new Pair(Float.valueOf(1.0f), new Color2(Color2.copyAlpha(Color2.black, 0.66f)));
            Divider.draw(androidx.compose.foundation.BackgroundKt.background(fill, Brush.linearGradient(pairArr, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), $composer, 6);
            PaddingValues contentPadding = e0.k0_2.a(22, insets.top(), 22, insets.bottom() + 28);
            // This replace group must be closed with endReplaceGroup before LazyColumn is called,
            // which keeps the remembered builder in its own slot.
            $composer.startReplaceGroup(-1516967111);

            float f = padding;
            Function0 function0 = onBack;
            MutableState mutableState = searchText;
            MutableState mutableState2 = showHint;
            MutableState mutableState3 = selection;
            MutableIntState mutableIntState = selectedIndex;
            MutableState mutableState4 = first;
            MutableState mutableState5 = second;
            MutableState mutableState6 = third;
            MutableState mutableState7 = fourth;
            boolean z = compact;
            CoroutineScope coroutineScope = scope;
            Context context = this.context;
            // Only padding, compact, scope and context are compared; onBack and the state objects
            // are not. A new builder is therefore made only when one of those four changes or when
            // nothing has been remembered yet.
            boolean sem = $composer.changed(f);
            sem |= $composer.changed(z);
            boolean sem2 = sem | $composer.changedInstance(coroutineScope);
            boolean sem3 = sem2 | $composer.changedInstance(context);
            Object rememberedValue = $composer.rememberedValue();
            if (sem3 || rememberedValue == Composer.Companion.getEmpty()) {
                // Remembering the builder means the same content function reaches LazyColumn on
                // later compositions when none of the compared values has changed.
                LazyContentBuilder builder = new LazyContentBuilder(f, function0, mutableState, mutableState2, mutableState3, mutableIntState, z, coroutineScope, context, mutableState4, mutableState5, mutableState6, mutableState7);
                rememberedValue = builder;
                $composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            $composer.endReplaceGroup();
            LazyDslKt.LazyColumn(fill, null, contentPadding, false, null, null, null, false, content, $composer, 6, 250);
            MutableState mutableState8 = showHint;
            // showHint is read during composition, so changing it runs this body again and adds or
            // removes the session view.
            boolean visible = ((Boolean) mutableState8.getValue()).booleanValue();
            if (visible) {
                // The searchText state must hold a WorryState here, because its value is cast
                // without checking.
                WorryState local2 = (WorryState) searchText.getValue();
                $composer.startReplaceGroup(-1516811066);
                Object rememberedValue2 = $composer.rememberedValue();
                // The dismiss action is created once and kept for the life of this group, with no
                // keys compared, so it keeps the first onBack and showHint it captured.
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    ToggleAction toggle = new ToggleAction(onBack, mutableState8, 10);
                    rememberedValue2 = toggle;
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Function0 dismiss = (Function0) rememberedValue2;
                $composer.endReplaceGroup();
                // The session view is added after LazyColumn, so the box draws it above the list.
                WorryTimeKt.WorrySessionView(local2, onBack, dismiss, null, $composer, 432);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
