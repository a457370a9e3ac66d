/*
 * Builds the content of one lazy-list item on the meetings screen: a LiveCard when a meeting is
 * captured, otherwise a StartCard with an editable draft. Inputs are captured at construction, but
 * the State objects are read only inside invoke. So each recomposition sees their current values,
 * and reading them subscribes the item to later changes. Callbacks for both cards live in the
 * composer's remembered slots and are rebuilt only when the values they are compared against
 * change.
 */
package app.meetings;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.mast.StateSetter;
import app.ui.PermissionLauncher;
import app.ui.screens3.ActionHandler;
import app.ui.screens3.MediaActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Shape;

public final class MeetingListItemLambda implements Function3 {
    public final Context $context;
    public final CoroutineScope $scope;
    public final State $selected;
    public final State $title;
    public final MutableState<String> $draft;
    public final PermissionLauncher $expanded;
    public final State<String> $liveNotes;
    public final Meeting $meeting;
    public final MutableState<String> $selected$delegate;
    public final MutableState<Boolean> $title$delegate;
    public final State $zoom;

    /**
     * A null meeting is allowed and selects the start-card branch.
     */
    public MeetingListItemLambda(Meeting meeting, State selected, Context context, CoroutineScope coroutineScope, PermissionLauncher expanded, State zoom, State title, MutableState titleDelegate, State liveNotes, MutableState draft, MutableState selectedDelegate) {
        this.$meeting = meeting;
        this.$selected = selected;
        this.$context = context;
        this.$scope = coroutineScope;
        this.$expanded = expanded;
        this.$zoom = zoom;
        this.$title = title;
        this.$title$delegate = titleDelegate;
        this.$liveNotes = liveNotes;
        this.$draft = draft;
        this.$selected$delegate = selectedDelegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws before anything is composed if the item scope receiver is null.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When the flags masked with 17 equal 16 (bit 4 set, bit 0 clear) and the composer allows
        // skipping, the body is skipped and the previous output is kept.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1147662411, intValue, -1, "global.tar.greatsage.ui.screens.meetings.MeetingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:171)");
            }
            State<String> liveNotesState = this.$liveNotes;
            Meeting meeting = this.$meeting;
            Context context = this.$context;
            // The two branches use different replace-group keys, so switching between the cards
            // discards the old card's slots instead of reusing them.
            if (meeting != null) {
                composer.startReplaceGroup(1651555189);
                State state = this.$selected;
                Shape shape = MeetingsScreenKt.screenPadding;
                // Each getValue both supplies a LiveCard argument and registers a read, so a
                // change to selection, zoom, title, the title flag or live notes recomposes this
                // item.
                boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                float floatValue = ((Number) this.$zoom.getValue()).floatValue();
                String str = (String) this.$title.getValue();
                boolean booleanValue2 = ((Boolean) this.$title$delegate.getValue()).booleanValue();
                String liveNotesText = liveNotesState.getValue();
                composer.startReplaceGroup(-778003330);
                // The toggle handler is recreated on first composition or when the selected state
                // object, context, scope or meeting instance differs from last time.
                // $title$delegate is captured but not compared.
                boolean changed = composer.changed(state) | composer.changedInstance(context) | composer.changedInstance(this.$scope);
                boolean changedInstance = changed | composer.changedInstance(meeting);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionHandler(context, this.$scope, this.$title$delegate, state, meeting);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onToggle = (Function0) rememberedValue;
                composer.endReplaceGroup();
                MeetingsScreenKt.LiveCard(meeting, booleanValue, floatValue, str, booleanValue2, liveNotesText, onToggle, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1652170384);
                Shape shape2 = MeetingsScreenKt.screenPadding;
                MutableState<String> mutableState = this.$draft;
                String draftText = mutableState.getValue();
                composer.startReplaceGroup(-777986987);
                Object rememberedValue2 = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The draft setter captures only the draft state, so it is created once and
                // reused.
                if (rememberedValue2 == companion.getEmpty()) {
                    rememberedValue2 = new StateSetter(mutableState, 8);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 function1 = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                // The hint prefers the live notes and falls back to $selected$delegate only on
                // null. For example, null live notes with that state holding "Team sync" gives the
                // hint "Team sync". An empty string does not fall back.
                String hintText = liveNotesState.getValue();
                if (hintText == null) {
                    hintText = this.$selected$delegate.getValue();
                }
                composer.startReplaceGroup(-777984991);
                // A change in the context or the permission launcher replaces the start handler;
                // the draft state it also captures is not compared.
                boolean changedInstance2 = composer.changedInstance(context) | composer.changedInstance(this.$expanded);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue3 == companion.getEmpty()) {
                    rememberedValue3 = new MediaActionHandler(context, this.$expanded, mutableState, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 onStart = (Function0) rememberedValue3;
                composer.endReplaceGroup();
                // Arguments are the flag word, composer, draft text, hint text, start callback and
                // draft setter, in that order.
                MeetingsScreenKt.StartCard(48, composer, draftText, hintText, onStart, function1);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
