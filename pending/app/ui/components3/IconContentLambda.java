/*
 * Replays one SageCharacterCard call as a Function2 over a Composer and an Integer. The
 * constructor stores sixteen call arguments and three flag words, and invoke hands them back
 * unchanged together with the composer it receives. Only the two changed-flag words are reworked
 * on each call, through RecomposeScopeImplKt.updateChangedFlags; contentFlags is forwarded as
 * stored.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment.Vertical;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class IconContentLambda implements Function2 {
    public final float strokeWidth;
    public final MascotMood state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean focusable;
    public final long color;
    public final Vertical shape;
    public final String label;
    public final boolean visible;
    public final String testTag;
    public final OrbState interactionSource;
    public final String description;
    public final boolean hasAction;
    public final float borderWidth;
    public final ComposableLambda content;
    /**
     * changed and changed1 hold the two changed-flag words as given at construction; invoke
     * normalizes them before they reach the card.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to SageCharacterCard exactly as stored, without going through updateChangedFlags.
     */
    public final int contentFlags;

    /**
     * Parameter order follows the SageCharacterCard argument order used in invoke, not the field
     * declaration order, which lists strokeWidth first.
     */
    public IconContentLambda(MascotMood mascotMood, Modifier modifier, float strokeWidth, boolean enabled, boolean checked, boolean focusable, long color, Vertical shape, String label, boolean visible, String testTag, OrbState interactionSource, String description, boolean hasAction, float borderWidth, ComposableLambda content, int changedFlags, int changedFlags2, int contentFlags) {
        this.state = mascotMood;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.enabled = enabled;
        this.checked = checked;
        this.focusable = focusable;
        this.color = color;
        this.shape = shape;
        this.label = label;
        this.visible = visible;
        this.testTag = testTag;
        this.interactionSource = interactionSource;
        this.description = description;
        this.hasAction = hasAction;
        this.borderWidth = borderWidth;
        this.content = content;
        this.changed = changedFlags;
        this.changed1 = changedFlags2;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit of the first flag word, which Compose treats as a request
        // to force recomposition; changed1 gets no such bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        MascotMood mascotMood = this.state;
        Modifier modifier = this.modifier;
        float strokeWidth = this.strokeWidth;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean focusable = this.focusable;
        long color = this.color;
        Vertical shape = this.shape;
        String label = this.label;
        boolean visible = this.visible;
        String testTag = this.testTag;
        OrbState orbState = this.interactionSource;
        String description = this.description;
        boolean hasAction = this.hasAction;
        float borderWidth = this.borderWidth;
        ComposableLambda composableLambda = this.content;
        int contentFlags = this.contentFlags;
        // The composer goes between content and the flag words, matching the card's parameter
        // layout; any result of the card is discarded and Unit is returned.
        ScreenComposables.SageCharacterCard(mascotMood, modifier, strokeWidth, enabled, checked, focusable, color, shape, label, visible, testTag, orbState, description, hasAction, borderWidth, composableLambda, composer, updateChangedFlags, updateChangedFlags2, contentFlags);
        return Unit.INSTANCE;
    }
}
