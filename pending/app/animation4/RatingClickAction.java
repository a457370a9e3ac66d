package app.animation4;

import app.core.threads.CoroutineScope;

import androidx.compose.runtime.MutableState;

import base.Unit;

import androidx.compose.animation.core.Animatable;

import actions.ChatActions;

import functions.Function0;
import functions.Function1;

/**
 * One class serves two rating buttons, told apart by the class id. The captured values are passed
 * to revealCard unchanged.
 */
public final class RatingClickAction implements Function0 {

    public final Animatable $this_RatingButton;
    public final int $r8$classId;
    public final ChatActions $onRate;
    public final Animatable $modifier;
    public final Function1 $confettiOrigin;
    public final MutableState $actionSheet$delegate;
    public final CoroutineScope $scope;

    public RatingClickAction(
            CoroutineScope scope,
            MutableState delegate,
            Animatable $this_RatingButton,
            ChatActions $onRate,
            Function1 confettiOrigin,
            Animatable modifier,
            int r8$classId
    ) {
        this.$r8$classId = r8$classId;
        this.$scope = scope;
        this.$actionSheet$delegate = delegate;
        this.$this_RatingButton = $this_RatingButton;
        this.$onRate = $onRate;
        this.$confettiOrigin = confettiOrigin;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Unit result = Unit.INSTANCE;
        
        // Id 0 sends "again". Any other id, not just 1, sends "good".
        String argumentValue = i == 0 ? "again" : "good";
        
        CoroutineScope spin = this.$scope;
        MutableState resp = this.$actionSheet$delegate;
        Animatable fsJson = this.$this_RatingButton;
        ChatActions ratingsFile = this.$onRate;
        Function1 intentAction = this.$confettiOrigin;
        Animatable canvasDrawTask = this.$modifier;
        // The final revealCard argument is always 0 from this action.
        float f = 0.0f;
        
        FlashcardPlayKt.revealCard(spin, resp, fsJson, ratingsFile, intentAction, canvasDrawTask, argumentValue, f);
        
        return result;
    }
}
