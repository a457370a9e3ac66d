/*
 * Zero-argument callback that writes into a captured MutableState from a captured contact: kind 0
 * stores the contact's id string, and every other kind stores the whole ContactItem.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.dashboard.ContactItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StateSetter implements Function0 {
    public final int kind;
    public final ContactItem contactItem;
    public final MutableState state;

    public StateSetter(ContactItem contactItem, MutableState mutableState, int kind) {
        this.kind = kind;
        this.contactItem = contactItem;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ContactItem contactItem = this.contactItem;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // A null contactItem fails here in kind 0, while other kinds would store null; the
                // state must accept whichever value its kind writes.
                String id = contactItem.id;
                List contacts = ContactsScreenKt.relationships;
                mutableState.setValue(id);
                return unit;
            default:
                List contacts2 = ContactsScreenKt.relationships;
                mutableState.setValue(contactItem);
                return unit;
        }
    }
}
