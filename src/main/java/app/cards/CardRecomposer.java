package app.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coach.PermissiveStageKt;
import global.tar.greatsage.data.PermissiveDebriefCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by PermissiveStageKt.carryCard. The restart lambda of carryCard: calls it again with the
 * captured number and card when its scope is invalidated.
 */
public final class CardRecomposer implements Function2 {
    public final int number;
    public final PermissiveDebriefCard card;
    public final int changed;
    public final int kind;

    public CardRecomposer(int number, PermissiveDebriefCard card, int changed, int kind) {
        this.number = number;
        this.card = card;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored flags with bit 1 set force the restarted call to recompose.
        PermissiveStageKt.carryCard(this.number, this.card, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
