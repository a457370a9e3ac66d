package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is ContactSaveAction's variant 1 (launches
 * LoadStateCoroutine, lost from the first commit), built only by its (scope, ..., Context, Y7.s_2 client, ...)
 * constructor, which nothing in the tree calls (the constructions are ContactFormSheetLambda's variant 0 and
 * CoolStuffContent's variant 2). Moved from ContactSaveAction.java verbatim; it goes back into the switch once
 * LoadStateCoroutine is written.
 */
final class ContactSaveActionUnbuiltKinds {
    public final int variant;
    public final Object callback;
    public final MutableState nameState;
    public final MutableState descriptionState;
    public final Object context;
    public final Object payload;
    public final MutableState emailState;
    public final MutableState phoneState;
    public final Object whatsappState;
    public final Object instagramState;

    ContactSaveActionUnbuiltKinds(ContactSaveAction action) {
        this.variant = action.variant;
        this.callback = action.callback;
        this.nameState = action.nameState;
        this.descriptionState = action.descriptionState;
        this.context = action.context;
        this.payload = action.payload;
        this.emailState = action.emailState;
        this.phoneState = action.phoneState;
        this.whatsappState = action.whatsappState;
        this.instagramState = action.instagramState;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object whatsappRef = this.whatsappState;
        Object callbackRef = this.callback;
        Object payloadRef = this.payload;
        Object contextRef = this.context;
        Object instagramRef = this.instagramState;
        switch (this.variant) {
            case 1:
                ProvidableCompositionLocal toggleLocal = SettingsScreenKt.LocalPageTitle;
                MutableState busyState = this.nameState;
                // The busy flag is set and the previous result cleared before launching. The
                // coroutine receives both states and runs after this returns.
                busyState.setValue(Boolean.TRUE);
                MutableState resultState = this.descriptionState;
                resultState.setValue(null);
                I7.C_2.u((kotlinx.coroutines.CoroutineScope) callbackRef, null, null, new LoadStateCoroutine((Context) contextRef, (Y7.s_2) payloadRef, this.emailState, this.phoneState, (MutableState) whatsappRef, (MutableState) instagramRef, resultState, busyState, null), 3);
                return unit;
        }
        return unit;
    }
}
