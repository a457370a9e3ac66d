package app.call;

import android.telecom.Call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallAction implements Function0 {
    /**
     * 0 rejects or hangs up, 1 answers, 2 toggles hold, and any other value hangs up.
     */
    public final int actionId;
    public final SageCall call;

    public CallAction(SageCall sageCall, int i) {
        this.actionId = i;
        this.call = sageCall;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                CallManager callManager = CallManager.INSTANCE;
                SageCall sageCall = this.call;
                callManager.getClass();
                Call findCall = CallManager.findCall(sageCall.key);
                if (findCall != null) {
                    // State 2 is Call.STATE_RINGING, so an incoming call that has not been
                    // answered is rejected without a text message. Any other state is
                    // disconnected.
                    if (findCall.getDetails().getState() == 2) {
                        findCall.reject(false, null);
                    } else {
                        findCall.disconnect();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CallManager callManager2 = CallManager.INSTANCE;
                SageCall sageCall2 = this.call;
                callManager2.getClass();
                Call findCall2 = CallManager.findCall(sageCall2.key);
                if (findCall2 != null) {
                    // Video state 0 answers the call as audio only.
                    findCall2.answer(0);
                }
                return Unit.INSTANCE;
            case 2:
                CallManager callManager3 = CallManager.INSTANCE;
                SageCall sageCall3 = this.call;
                CallState callState = CallState.Holding;
                // The hold direction comes from the SageCall's phase, not from the telecom Call's
                // own state. A phase of Holding leads to unhold, and every other phase leads to
                // hold.
                boolean z = sageCall3.phase != callState;
                callManager3.getClass();
                Call findCall3 = CallManager.findCall(sageCall3.key);
                if (findCall3 != null) {
                    if (z) {
                        findCall3.hold();
                    } else {
                        findCall3.unhold();
                    }
                }
                return Unit.INSTANCE;
            // Any id outside 0 to 2, for example 3 or -1, lands here and disconnects even a
            // ringing call, unlike case 0.
            default:
                SageCall sageCall4 = this.call;
                CallManager callManager4 = CallManager.INSTANCE;
                callManager4.getClass();
                Call findCall4 = CallManager.findCall(sageCall4.key);
                if (findCall4 != null) {
                    findCall4.disconnect();
                }
                return Unit.INSTANCE;
        }
    }
}
