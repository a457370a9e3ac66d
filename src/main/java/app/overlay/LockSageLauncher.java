package app.overlay;

import android.content.Context;
import android.content.Intent;

import compat.kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.text2.Strings;

import global.tar.greatsage.service.LockSageActivity;

public final class LockSageLauncher {

    /**
     * Any Throwable from building or starting the intent is caught and logged as "couldn't open: "
     * followed by its message, so the caller never sees the failure.
     */
    public static void launchLockSage(Context context) {
        Object outcome;
        try {
            Intent addFlags = new Intent(context, (Class<?>) LockSageActivity.class).addFlags(805306368);
            context.startActivity(addFlags);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // A Unit outcome yields no exception, so only a caught Throwable reaches the log call.
        Throwable failure = Result.exceptionOrNull(outcome);
        if (failure != null) {
            Strings.logError("couldn't open: ", failure.getMessage(), "LockSage");
        }
    }
}
