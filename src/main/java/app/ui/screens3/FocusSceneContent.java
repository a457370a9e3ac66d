/*
 * Draws the body of a focus scene inside a box host. It lays down a full-size vertical scrim and
 * then a lazy column whose item content is a LazyColumnContent built from the captured values. It
 * adds an extra layer while stateC is true, and a block passed to a_2.d that depends on whether
 * stateD holds a FocusAppRow. Every input arrives through the constructor and is only read here,
 * while the mutable states are handed on to the objects built inside invoke. The replace groups
 * must open and close in the order written so the slot table lines up across recompositions.
 */
package app.ui.screens3;

import android.content.SharedPreferences;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Pair;
import kotlin.Unit;
import app.chart.ArtImageKt;
import app.dashboard.FocusAppRow;
import app.dashboard.FocusUiState;
import app.dashboard.SageViewModel2;
import app.motion.SpringSpec;
import app.motion.Easing;
import animation.SpacingModifiers;
import compose.canvas.Brush;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusSceneContent implements Function3 {

    public final              float               scale;
    public final              float               offset;
    public final              int                 count;
    public final              int                 columns;
    public final              int                 rows;
    public final              int                 flags;
    public final              long                duration;
    public final              SharedPreferences   prefs;
    public final              MutableLongState    timeA;
    public final              MutableLongState    timeB;
    public final              MutableLongState    timeC;
    public final              MutableState        stateA;
    public final              MutableState        stateB;
    public final              MutableState        stateC;
    public final              MutableState        stateD;
    public final              PaddingValues       padding;
    public final              FocusAppRow         app;
    public final              FocusUiState        uiState;
    public final              SageViewModel2      viewModel;
    public final              String              label;
    public final              String              subtitle;
    public final              List                items;
    public final              List                options;
    public final              Function1           onAction;
    public final              boolean             compact;

    /**
     * Stores each argument by reference without checks. LazyColumnContent is later built from the
     * same values in the same order, except that subtitle and label swap places there.
     */
    public FocusSceneContent(float scale, float offset, int count, int columns, int rows, int flags, long duration,
            SharedPreferences prefs, MutableLongState timeA, MutableLongState timeB, MutableLongState timeC,
            MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, PaddingValues padding,
            FocusAppRow app, FocusUiState uiState, SageViewModel2 viewModel, String label, String subtitle, List items,
            List options, Function1 onAction, boolean compact) {
        this.padding = padding;
        this.compact = compact;
        this.label = label;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.scale = scale;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.count = count;
        this.offset = offset;
        this.duration = duration;
        this.items = items;
        this.options = options;
        this.columns = columns;
        this.rows = rows;
        this.flags = flags;
        this.app = app;
        this.prefs = prefs;
        this.timeA = timeA;
        this.timeB = timeB;
        this.timeC = timeC;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws at once if the box scope receiver is null, before any composition work starts.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // The body runs unless the flags masked with 17 equal 16 and the composer is skipping. For
        // example, flags 16 with skipping allowed go straight to skipToGroupEnd, while flags 17
        // always run the body.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2104823051, intValue, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous> (FocusScreen.kt:184)");
            }
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The gradient stops are fractions of the height: transparent up to 0.36, black at
            // 0.42 alpha by 0.5, and black at 0.6 alpha at the bottom.
            ContentBox.box(androidx.compose.foundation.BackgroundKt.background(fillElement, Brush.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.36f), new Color2(Color2.Transparent)), new Pair(Float.valueOf(0.5f), new Color2(Color2.withAlpha(Color2.Black, 0.42f))), new Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(Color2.Black, 0.6f)))}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            // Only the bottom value is set, to the host padding's bottom plus 28, so a bottom of
            // 16 becomes 44.
            PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom(this.padding) + 28, 7);
            composer.startReplaceGroup(1964333155);
            // Every captured value the list content reads, apart from the time and state holders,
            // is checked here. If any of them changed, or nothing is stored yet, a new
            // LazyColumnContent replaces the remembered one. A value added to LazyColumnContent
            // must also be added to this check, or the remembered lambda keeps its old copy.
            boolean changed = composer.changed(this.compact) | composer.changed(this.label);
            changed = composer.changed(this.padding) | changed;
            changed = changed | composer.changedInstance(this.uiState);
            changed = changed | composer.changedInstance(this.viewModel) | composer.changed(this.scale) | composer.changed(this.onAction)
                    | composer.changed(this.subtitle) | composer.changed(this.count) | composer.changed(this.offset) | composer.changed(this.duration)
                    | composer.changedInstance(this.items) | composer.changedInstance(this.options) | composer.changed(this.columns)
                    | composer.changed(this.rows) | composer.changed(this.flags) | composer.changedInstance(this.app)
                    | composer.changedInstance(this.prefs);
            Object listContent = composer.rememberedValue();
            if (changed || listContent == Composer.Companion.getEmpty()) {
                listContent = new LazyColumnContent(this.scale, this.offset, this.count, this.columns, this.rows, this.flags, this.duration, this.prefs, this.timeA, this.timeB, this.timeC, this.stateA, this.stateB, this.stateC, this.stateD, this.padding, this.app, this.uiState, this.viewModel, this.subtitle, this.label, this.items, this.options, this.onAction, this.compact);
                composer.updateRememberedValue(listContent);
            }
            Function1 content = (Function1) listContent;
            composer.endReplaceGroup();
            // The remembered lambda becomes the lazy column's content, sized by the same
            // fillElement and emitted after the scrim box.
            ArtImageKt.lazyColumn(fillElement, null, contentPadding, false, null, null, null, false, content, composer, 6, 250);
            composer.startReplaceGroup(1964632786);
            // The surrounding replace group is opened whether or not stateC is true, so the
            // conditional block below keeps a stable place in the slot table either way.
            if (((Boolean) this.stateC.getValue()).booleanValue()) {
                composer.startReplaceGroup(1964633774);
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // Particle and CaptureError are created only when their slots are empty, so they
                // keep the stateB and stateC references from the first composition in which stateC
                // was true.
                if (rememberedValue == companion.getEmpty()) {
                    rememberedValue = new Particle(this.stateB, this.stateC, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                Object o = Easing.rememberedInGroup(composer, 1964635327);
                if (o == companion.getEmpty()) {
                    o = new CaptureError(this.stateC, 29);
                    composer.updateRememberedValue(o);
                }
                composer.endReplaceGroup();
                // Both remembered callbacks go to b_2.j, the CaptureError one first, with flags
                // 54.
                android.support.v4.media.session.b_2.j((Function0) o, function1, composer, 54);
            }
            composer.endReplaceGroup();
            // The boolean passed to a_2.d is true exactly when stateD holds a FocusAppRow. The
            // enter and exit transitions are built from tween(160, ...), and the content is a
            // remembered lambda over stateD and viewModel.
            androidx.compose.animation.a_2.d((FocusAppRow) this.stateD.getValue() != null, null, SpacingModifiers.enterTransition(SpringSpec.tween(160, 0, null, 6), 0.0f, 2), SpacingModifiers.exitTransition(SpringSpec.tween(160, 0, null, 6), 2), null, ComposableLambdaKt.rememberComposableLambda(-1835532851, true, new ScreenLambda4(14, this.stateD, this.viewModel), composer, 54), composer, 200064, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
