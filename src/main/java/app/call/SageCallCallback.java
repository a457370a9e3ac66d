/*
 * Telecom call callback that refreshes the in-call service's notification whenever a call's state
 * or details change. It ignores the new state value and the details content and only triggers
 * updateNotification on the service it was built with.
 */
package app.call;

import android.telecom.Call;

import global.tar.greatsage.ui.screens.call.SageInCallService;
import kotlin.jvm.internal.Intrinsics;

public final class SageCallCallback extends Call.Callback {

    public final SageInCallService service;

    public SageCallCallback(SageInCallService inCallService) {
        super();
        this.service = inCallService;
    }

    @Override
    public final void onStateChanged(Call c, int state) {
        // A null call throws here, before the refresh.
        Intrinsics.checkNotNullParameter(c, "c");
        SageInCallService.Companion companion = SageInCallService.Companion;
        this.service.updateNotification();
    }

    @Override
    public final void onDetailsChanged(Call c, Call.Details details) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(details, "details");
        SageInCallService.Companion companion = SageInCallService.Companion;
        this.service.updateNotification();
    }
}
