/*
 * Lets the Compose runtime replay one ScreenComposables.nowPane call when its scope is
 * invalidated. The constructor captures every argument together with the caller's changed flags,
 * and invoke hands them back with the Composer supplied at recomposition time. The second argument
 * of invoke is never read, and the result is always Unit.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;
import global.tar.greatsage.data.QuestPay;
import global.tar.greatsage.data.SystemQuest;

/**
 * This is the restart block for nowPane. Each field holds one argument of the earlier call.
 */
public final class QuestRefusalContent implements kotlin.jvm.functions.Function2 {
    public final SystemQuest quest;
    public final QuestMove cardState;
    public final long color;
    public final Float fraction;
    public final Float targetFraction;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onSecondaryAction;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    public final QuestPay pay;
    /**
     * Compose changed-state bits of the captured call, three per parameter above bit 0. They are
     * passed on so nowPane can still skip parameters known to be unchanged or static.
     */
    public final int changedFlags;

    public QuestRefusalContent(SystemQuest quest, QuestMove cardState, long color, Float fraction,
            Float targetFraction, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onSecondaryAction, kotlin.jvm.functions.Function1 onDismiss, androidx.compose.ui.Modifier modifier,
            QuestPay pay, int changedFlags) {
        this.quest = quest;
        this.cardState = cardState;
        this.color = color;
        this.fraction = fraction;
        this.targetFraction = targetFraction;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.pay = pay;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORing in bit 0 before updateChangedFlags marks the replay as forced, so nowPane
        // recomposes even when every argument compares equal.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ScreenComposables.nowPane(quest, cardState, color, fraction, targetFraction, onAction, onSecondaryAction,
                onDismiss, modifier, pay, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
