/*
 * Draws the meetings screen inside a SceneHost box: a full-size gradient backdrop first, then
 * either one open meeting's page or the scrolling list of meetings. The choice rests on the
 * MutableState<Meeting> captured as $meeting. A non-null value opens MeetingPage, whose callbacks
 * are built on that same state; null shows the list built by MeetingLazyListContent. The callbacks
 * and list content are kept in remembered slots, and the list content is rebuilt only when one of
 * its compared inputs changes.
 */
package app.meetings;

import app.mast.StateSetter;
import app.pledge.StateSetterAction;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.chart.ArtImageKt;
import app.ui.PermissionLauncher;
import compose.canvas.Color2;
import compose.canvas.Gradients;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.Divider;
import androidx.compose.foundation.layout.BoxScope;
import layout.ScreenInsets;
import layout.Spacing;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import app.motion.Easing;

import java.util.List;

public final class MeetingsSceneLambda implements Function3 {
    public final State $loading;
    /**
     * Holds the open meeting, where null means the list is shown; both the page callbacks and the
     * list content receive this state.
     */
    public final MutableState<Meeting> $meeting;
    public final State $meetingsLoading;
    public final List $payloads;
    public final Context $context;
    public final MutableState $deleteTarget;
    public final State $error;
    public final State $exportMode;
    public final CoroutineScope $load;
    public final MutableState $previewKey;
    public final PermissionLauncher $recording;
    public final MutableState $retry;
    public final float $spacing;
    public final ScreenInsets $value;
    /**
     * Read only to test for null, which sets MeetingPage's third argument.
     */
    public final Meeting $visibleMeeting;
    public final Meeting $activeMeeting;
    public final MutableState $$dirty;
    public final MutableState $selected$delegate;

    public MeetingsSceneLambda(float spacing, Meeting visibleMeeting, ScreenInsets insets, Meeting activeMeeting, List list, State meetingsLoading, State exportMode, State loading, State error, Context context, CoroutineScope coroutineScope, PermissionLauncher recording, MutableState meetingState, MutableState retry, MutableState previewKey, MutableState deleteTarget, MutableState dirty, MutableState selectedDelegate) {
        this.$spacing = spacing;
        this.$visibleMeeting = visibleMeeting;
        this.$value = insets;
        this.$activeMeeting = activeMeeting;
        this.$payloads = list;
        this.$meetingsLoading = meetingsLoading;
        this.$exportMode = exportMode;
        this.$loading = loading;
        this.$error = error;
        this.$context = context;
        this.$load = coroutineScope;
        this.$recording = recording;
        this.$meeting = meetingState;
        this.$retry = retry;
        this.$previewKey = previewKey;
        this.$deleteTarget = deleteTarget;
        this.$$dirty = dirty;
        this.$selected$delegate = selectedDelegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws if the SceneHost receiver is null.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // The body runs unless the flags masked with 17 equal 16 and the composer allows skipping,
        // in which case the else branch skips to the group's end.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-690358560, intValue, -1, "global.tar.greatsage.ui.screens.meetings.MeetingsScreen.<anonymous> (MeetingsScreen.kt:146)");
            }
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Three stops at 0.4, 0.58 and 1.0: the content colour, then black at 40% alpha, then
            // black at 62% alpha.
            Pair[] pairArr = {new Pair(Float.valueOf(0.4f), new Color2(Color2.ContentColor)), new Pair(Float.valueOf(0.58f), new Color2(Color2.withAlpha(Color2.Black, 0.4f))), new Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(Color2.Black, 0.62f)))};
            // Drawn before either branch, so the backdrop sits beneath the page or the list.
            Divider.draw(androidx.compose.foundation.BackgroundKt.background(modifier, Gradients.fromStops(pairArr, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            MutableState<Meeting> mutableState = this.$meeting;
            Meeting value = mutableState.getValue();
            // Opened before the branch and closed at a different point in each branch, so both
            // paths leave the group stack balanced.
            composer.startReplaceGroup(-1452879330);
            if (value != null) {
                boolean noVisibleMeeting = this.$visibleMeeting == null;
                composer.startReplaceGroup(-1452875472);
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // All three callbacks capture only the meeting state, so each is created once when
                // its slot is empty and reused after that.
                if (rememberedValue == companion.getEmpty()) {
                    rememberedValue = new StateSetterAction(mutableState, 23);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                // Each further callback slot is fetched through Easing.nextRememberedValue with
                // its own group key and checked against the empty marker, like the first.
                Object onChange = Easing.nextRememberedValue(composer, -1452874290);
                if (onChange == companion.getEmpty()) {
                    onChange = new StateSetter(mutableState, 7);
                    composer.updateRememberedValue(onChange);
                }
                Function1 function1 = (Function1) onChange;
                Object onClose = Easing.nextRememberedValue(composer, -1452873168);
                if (onClose == companion.getEmpty()) {
                    onClose = new StateSetterAction(mutableState, 24);
                    composer.updateRememberedValue(onClose);
                }
                composer.endReplaceGroup();
                // MeetingPage receives the open meeting, spacing, the no-visible-meeting flag and
                // the three remembered callbacks.
                MeetingsScreenKt.MeetingPage(value, this.$spacing, noVisibleMeeting, function0, function1, (Function0) onClose, composer, 224256);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                // The content padding is built from a fixed 18 for two arguments and the insets'
                // top and bottom, with 28 added to the bottom.
                PaddingValues contentInsets = e0.k0_2.a((float) 18, this.$value.top(), (float) 18, this.$value.bottom() + 28);
                HorizontalOrVertical itemSpacing = Spacing.gap(10);
                composer.startReplaceGroup(-1452860861);
                State loadingState = this.$meetingsLoading;
                // A change in the active meeting, payload list, spacing, the four loading, export
                // and error states, context, scope or launcher rebuilds the list content. Retry,
                // preview key, delete target, the dirty and selected states and the meeting state
                // are captured at build time but not compared.
                boolean changed = composer.changedInstance(this.$activeMeeting) | composer.changedInstance(this.$payloads) | composer.changed(this.$spacing) | composer.changed(loadingState) | composer.changed(this.$exportMode) | composer.changed(this.$loading) | composer.changed(this.$error) | composer.changedInstance(this.$context) | composer.changedInstance(this.$load) | composer.changedInstance(this.$recording);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // The list content takes every captured value, including the meeting state
                    // that decides which branch this scene shows.
                    MeetingLazyListContent content = new MeetingLazyListContent(this.$payloads, this.$activeMeeting, this.$spacing, loadingState, this.$context, this.$load, this.$recording, this.$exportMode, this.$loading, this.$retry, this.$error, this.$previewKey, this.$deleteTarget, this.$$dirty, this.$selected$delegate, mutableState);
                    composer.updateRememberedValue(content);
                    rememberedValue2 = content;
                }
                Function1 function12 = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                // The remembered content is passed to scrollingList with the full-size modifier,
                // padding and item gap.
                ArtImageKt.scrollingList(modifier, null, contentInsets, false, itemSpacing, null, null, false, function12, composer, 24582, 234);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
