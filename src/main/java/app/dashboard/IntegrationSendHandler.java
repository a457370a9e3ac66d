/*
 * Runs as a coroutine body that reacts to one send result from a messaging integration.
 * invokeSuspend checks the result against each known outcome type in turn. Success, user action,
 * missing contact, missing app and send error are only logged. The two permission outcomes also
 * pass a copied IntegrationUiState, naming the permission, to the view model's _uiState holder.
 * Any other type raises CodedException. invoke builds a fresh copy through create and runs it at
 * once, so each run reads the event and view model captured at construction.
 */
package app.dashboard;

import android.util.Log;
import app.integration.SendResult;
import app.core.CodedException;
import app.integration.AppNotInstalled;
import app.integration.ContactNotFound;
import app.integration.ContactsPermissionNeeded;
import app.integration.DirectSendSuccess;
import app.integration.SendError;
import app.integration.SmsPermissionNeeded;
import app.integration.UserActionNeeded;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IntegrationSendHandler extends SuspendLambda implements Function2 {
    public final SendResult event;
    public final IntegrationViewModel2 viewModel;

    public IntegrationSendHandler(SendResult event, IntegrationViewModel2 viewModel, Continuation continuation) {
        // The arity of 2 matches Function2: invoke takes the coroutine scope and the continuation.
        super(2, continuation);
        this.event = event;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used. The copy keeps the same event and view model and gets
        // only the new continuation.
        return new IntegrationSendHandler(this.event, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        IntegrationSendHandler integrationSendHandler = (IntegrationSendHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        integrationSendHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value carries a failure, this rethrows it before any branch runs.
        ResultKt.throwOnFailure(result);
        SendResult sendResult = this.event;
        boolean sent = sendResult instanceof DirectSendSuccess;
        IntegrationViewModel2 integrationViewModel = this.viewModel;
        if (sent) {
            Boxing.boxInt(Log.d("IntegrationVM", "Message sent successfully"));
        } else if (sendResult instanceof UserActionNeeded) {
            Boxing.boxInt(Log.d("IntegrationVM", "User action needed: ".concat(((UserActionNeeded) sendResult).detail)));
        } else if (sendResult instanceof ContactNotFound) {
            Boxing.boxInt(Log.w("IntegrationVM", "Contact not found: ".concat(((ContactNotFound) sendResult).detail)));
        } else if (sendResult instanceof AppNotInstalled) {
            Boxing.boxInt(Log.w("IntegrationVM", "App not installed: ".concat(((AppNotInstalled) sendResult).detail)));
        } else if (sendResult instanceof ContactsPermissionNeeded) {
            Log.w("IntegrationVM", "Contacts permission needed");
            L7.U_2 uiState = integrationViewModel._uiState;
            IntegrationUiState integrationUiState = (IntegrationUiState) uiState.getValue();
            // getClass throws a NullPointerException here if _uiState is null, before the copy is
            // built.
            uiState.getClass();
            // Mask 127 keeps the first seven fields and sets only the requested permission.
            uiState.k(null, IntegrationUiState.copy$default(integrationUiState, null, null, null, false, false, false, false, "contacts", 127));
        } else if (sendResult instanceof SmsPermissionNeeded) {
            Log.w("IntegrationVM", "SMS permission needed");
            L7.U_2 uiState = integrationViewModel._uiState;
            IntegrationUiState integrationUiState = (IntegrationUiState) uiState.getValue();
            uiState.getClass();
            // Works like the contacts branch, but records sms as the permission to request.
            uiState.k(null, IntegrationUiState.copy$default(integrationUiState, null, null, null, false, false, false, false, "sms", 127));
        } else {
            if (!(sendResult instanceof SendError)) {
                // Reached only for a SendResult that matches none of the seven types checked
                // above.
                throw new CodedException(false);
            }
            Boxing.boxInt(Log.e("IntegrationVM", "Send error: " + ((SendError) sendResult).detail));
        }
        return Unit.INSTANCE;
    }
}
