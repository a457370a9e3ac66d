/*
 * Coroutine body that copies run timing from a CurseUiState into a SkyRenderer without ever
 * suspending. It sets nightBlend from the run length and skyAlpha from a one-hour fade, and skips
 * both once a blast time is set.
 */
package app.ui.screens3;

import app.dashboard.CurseUiState;
import app.dialog.SkyRenderer;
import app.math.UiUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DaysProgressCoroutine extends SuspendLambda implements Function2 {
    public final boolean $drawBeam;
    public final CurseUiState $state;
    public final SkyRenderer $sky;

    public DaysProgressCoroutine(CurseUiState curseUiState, SkyRenderer skyRenderer, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$state = curseUiState;
        this.$sky = skyRenderer;
        this.$drawBeam = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DaysProgressCoroutine(this.$state, this.$sky, this.$drawBeam, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance with the same captures and runs it at once with Unit
        // as the result.
        return ((DaysProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        double coerceInDouble;
        ResultKt.throwOnFailure(obj);
        // Once blastAtMs is non-null, both sky values keep whatever they last held.
        if (this.$state.blastAtMs != null) {
            return Unit.INSTANCE;
        }
        // Seconds as a fraction of a day: 43200 s gives 0.5. Nothing bounds this value, so two
        // days give 2.0.
        this.$sky.nightBlend = this.$state.liveRunSeconds / 86400.0d;
        SkyRenderer skyRenderer = this.$sky;
        if (!this.$drawBeam || this.$state.state == null) {
            coerceInDouble = 0.0d;
        } else {
            // Fades from 1 at the start of the run towards 0 at one hour. For example, 900 s gives
            // 1 − 0.25 = 0.75. The value is passed through coerceInDouble with bounds 0 and 1.
            coerceInDouble = UiUtilsKt.coerceInDouble(1.0d - (this.$state.liveRunSeconds / 3600.0d), 0.0d, 1.0d);
        }
        skyRenderer.skyAlpha = coerceInDouble;
        return Unit.INSTANCE;
    }
}
