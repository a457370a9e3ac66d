/*
 * Holds the captured inputs for one of four click handlers and runs that handler when invoked.
 * Each constructor fixes variant and packs its arguments into shared fields whose names fit only
 * some handlers, so invoke casts each field back to the type the matching constructor stored
 * there. Variant 0 gathers eight form values into a map for a callback. Variants 1 and 2 mark a
 * busy state, clear a result state and hand a scope plus a new work object to I7.C_2.u. Variant 3
 * does the same without clearing a result.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.mast.TradeActionRunner;
import app.pledge.CoolStuffScreenKt;
import app.pledge.LogCoolAction;

import global.tar.greatsage.data.MastStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class ContactSaveAction implements Function0 {
    // Selects which of the four handlers this instance runs; the other fields are reused per handler.
    public final int variant;
    /**
     * Holds the save callback for variant 0, the coroutine scope for variants 1 and 2, and the
     * completion callback for variant 3.
     */
    public final Object callback;
    public final MutableState nameState;
    public final MutableState descriptionState;
    /**
     * Holds the telegram state for variant 0; the other variants store a Context here.
     */
    public final Object context;
    /**
     * Holds the relationship state for variant 0, the Y7.s_2 client for variant 1, a
     * MutableDoubleState for variant 2 and the trade for variant 3.
     */
    public final Object payload;
    public final MutableState emailState;
    public final MutableState phoneState;
    /**
     * Holds the coroutine scope, not a state, for variant 3.
     */
    public final Object whatsappState;
    /**
     * Holds a plain String rather than a MutableState for variant 3.
     */
    public final Object instagramState;

    public ContactSaveAction(Function1 onSave, MutableState nameState, MutableState descriptionState, MutableState emailState, MutableState phoneState, MutableState whatsappState, MutableState instagramState, MutableState telegramState, MutableState relationshipState) {
        this.variant = 0;
        this.callback = onSave;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.whatsappState = whatsappState;
        this.instagramState = instagramState;
        this.context = telegramState;
        this.payload = relationshipState;
    }

    public ContactSaveAction(kotlinx.coroutines.CoroutineScope scope, MutableState nameState, MutableState descriptionState, Context context, Y7.s_2 client, MutableState emailState, MutableState phoneState, MutableState whatsappState, MutableState instagramState) {
        this.variant = 1;
        this.callback = scope;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.context = context;
        this.payload = client;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.whatsappState = whatsappState;
        this.instagramState = instagramState;
    }

    public ContactSaveAction(kotlinx.coroutines.CoroutineScope scope, MutableState nameState, MutableState descriptionState, Context context, MutableState emailState, MutableState phoneState, MutableState whatsappState, MutableDoubleState doubleState, MutableState instagramState) {
        this.variant = 2;
        this.callback = scope;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
        this.context = context;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.whatsappState = whatsappState;
        this.payload = doubleState;
        this.instagramState = instagramState;
    }

    public ContactSaveAction(kotlinx.coroutines.CoroutineScope scope, MutableState nameState, String text, Context context, MastStore.Trade trade, Function1 onDone, MutableState descriptionState, MutableState emailState, MutableState phoneState) {
        this.variant = 3;
        this.whatsappState = scope;
        this.nameState = nameState;
        this.instagramState = text;
        this.context = context;
        this.payload = trade;
        this.callback = onDone;
        this.descriptionState = descriptionState;
        this.emailState = emailState;
        this.phoneState = phoneState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object whatsappRef = this.whatsappState;
        Object callbackRef = this.callback;
        Object payloadRef = this.payload;
        Object contextRef = this.context;
        Object instagramRef = this.instagramState;
        switch (this.variant) {
            case 0:
                List options = ContactsScreenKt.relationships;
                Function1 onSave = (Function1) callbackRef;
                Pair[] entries = new Pair[8];
                MutableState name = this.nameState;
                // Each of the first five values is saved with surrounding whitespace trimmed off.
                entries[0] = new Pair("name", kotlin.text.StringsKt.trim((String) name.getValue()).toString());
                MutableState description = this.descriptionState;
                entries[1] = new Pair("description", kotlin.text.StringsKt.trim((String) description.getValue()).toString());
                MutableState email = this.emailState;
                entries[2] = new Pair("email", kotlin.text.StringsKt.trim((String) email.getValue()).toString());
                MutableState phone = this.phoneState;
                entries[3] = new Pair("phone", kotlin.text.StringsKt.trim((String) phone.getValue()).toString());
                MutableState whatsapp = (MutableState) whatsappRef;
                entries[4] = new Pair("whatsapp", kotlin.text.StringsKt.trim((String) whatsapp.getValue()).toString());
                MutableState instagram = (MutableState) instagramRef;
                // Instagram and telegram handles are trimmed and then lose every leading '@'; for
                // example "  @@kai " becomes "@@kai" and then "kai".
                entries[5] = new Pair("instagram", kotlin.text.StringsKt.trimStart(kotlin.text.StringsKt.trim((String) instagram.getValue()).toString(), '@'));
                MutableState telegram = (MutableState) contextRef;
                entries[6] = new Pair("telegram", kotlin.text.StringsKt.trimStart(kotlin.text.StringsKt.trim((String) telegram.getValue()).toString(), '@'));
                MutableState relationship = (MutableState) payloadRef;
                // The relationship is the only value stored without trimming.
                entries[7] = new Pair("relationship", (String) relationship.getValue());
                // The eight keys are distinct, so the map keeps all eight entries, and the
                // callback receives it as the only result of this handler.
                Map map = kotlin.collections.MapsKt.mapOf(entries);
                onSave.invoke(map);
                return unit;
            case 1:
                ProvidableCompositionLocal toggleLocal = SettingsScreenKt.LocalPageTitle;
                MutableState busyState = this.nameState;
                // Busy is raised and the old result cleared before the work object is created, so
                // both changes are already in the state when I7.C_2.u is called.
                busyState.setValue(Boolean.TRUE);
                MutableState resultState = this.descriptionState;
                resultState.setValue(null);
                // The work object also receives the result and busy states, the same instances
                // that were set just above.
                I7.C_2.u((kotlinx.coroutines.CoroutineScope) callbackRef, null, null, new LoadStateCoroutine((Context) contextRef, (Y7.s_2) payloadRef, this.emailState, this.phoneState, (MutableState) whatsappRef, (MutableState) instagramRef, resultState, busyState, null), 3);
                return unit;
            case 2:
                List tiers = CoolStuffScreenKt.tiers;
                MutableState busyState2 = this.nameState;
                // Same order as variant 1: busy goes on and the result is cleared before the call.
                busyState2.setValue(Boolean.TRUE);
                MutableState resultState2 = this.descriptionState;
                resultState2.setValue(null);
                MutableState firstState = this.emailState;
                MutableState secondState = this.phoneState;
                MutableState thirdState = (MutableState) whatsappRef;
                // The double state travelled in payload and the last state in instagramState, so
                // both are cast back from those fields here.
                I7.C_2.u((kotlinx.coroutines.CoroutineScope) callbackRef, null, null, new LogCoolAction((Context) contextRef, firstState, secondState, thirdState, (MutableDoubleState) payloadRef, (MutableState) instagramRef, resultState2, busyState2, null), 3);
                return unit;
            default:
                MutableState busyState3 = this.nameState;
                // Unlike variants 1 and 2, no result state is cleared here; descriptionState,
                // emailState and phoneState are passed to TradeActionRunner as they are.
                busyState3.setValue(Boolean.TRUE);
                // The scope is read from whatsappState, the text from instagramState and the
                // completion callback from callback, matching how the fourth constructor filled
                // them.
                I7.C_2.u((kotlinx.coroutines.CoroutineScope) whatsappRef, null, null, new TradeActionRunner((String) instagramRef, (Context) contextRef, (MastStore.Trade) payloadRef, (Function1) callbackRef, this.descriptionState, this.emailState, busyState3, this.phoneState, null), 3);
                return unit;
        }
    }
}
