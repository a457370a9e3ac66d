/*
 * Turns a shared Compose State value into one call action chosen by branch. Branches 0–2 read the
 * state as a Function0 and run it. Branches 3–6 read it as CallAudio and change the live call
 * through CallManager.callService. Any other branch returns the state's number as a Double.
 */
package app.island;

import android.telecom.InCallService;

import androidx.compose.runtime.State;

import app.call.CallAudio;
import app.call.CallManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallControlAction implements Function0 {
    /**
     * Picks the switch case in invoke; the constructor does not check its range, and any value
     * outside 0–6 takes the numeric default path.
     */
    public final int branch;
    public final State state;

    public CallControlAction(State state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is read inside invoke rather than in the constructor, so each call acts on the
        // value current at that moment.
        switch (this.branch) {
            case 0:
                ((Function0) this.state.getValue()).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.state.getValue()).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.state.getValue()).invoke();
                return Unit.INSTANCE;
            case 3:
                // Toggles mute by sending the opposite of the current muted flag; it does nothing
                // when no InCallService is bound.
                boolean mute = !((CallAudio) this.state.getValue()).muted;
                InCallService inCallService = CallManager.callService;
                if (inCallService != null) {
                    inCallService.setMuted(mute);
                }
                return Unit.INSTANCE;
            case 4:
                boolean speaker = ((CallAudio) this.state.getValue()).speaker;
                InCallService inCallService2 = CallManager.callService;
                if (inCallService2 != null) {
                    // These are the Android CallAudioState route constants. If the speaker is on,
                    // it switches to wired-headset-or-earpiece (5). Otherwise it switches to
                    // speaker (8).
                    inCallService2.setAudioRoute(speaker ? 5 : 8);
                }
                return Unit.INSTANCE;
            case 5:
                boolean mute2 = !((CallAudio) this.state.getValue()).muted;
                InCallService inCallService3 = CallManager.callService;
                if (inCallService3 != null) {
                    inCallService3.setMuted(mute2);
                }
                return Unit.INSTANCE;
            case 6:
                boolean speaker2 = ((CallAudio) this.state.getValue()).speaker;
                InCallService inCallService4 = CallManager.callService;
                if (inCallService4 != null) {
                    inCallService4.setAudioRoute(speaker2 ? 5 : 8);
                }
                return Unit.INSTANCE;
            default:
                // Here the state must hold a Number; its float value is widened to Double, so 0.5f
                // is returned as 0.5.
                return Double.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
