// Stands in for: app.ui.screens3.ContactsScreenKt.ContactPoster (a contact's poster: close, edit, remove) as the
// Kotlin files written in compiled form call it (ScreenLambda3, as ContactPosterContent), with composer and
// flags. Kotlin cannot pass a composer to a composable; Java can, so the member hands on to the composable's
// compiled form. In pending/ beside ContactsScreenKt.kt, which it needs (its place is stubs/compat/compose/kt
// once ContactsScreenKt compiles).
package compat.compose.kt;

import androidx.compose.runtime.Composer;

import app.dashboard.ContactItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactComposables {
    private ContactComposables() {
    }

    public static void ContactPosterContent(ContactItem contact, Function0<Unit> onBack, Function0<Unit> onEdit,
            Function0<Unit> onRemove, Composer composer, int changed) {
        app.ui.screens3.ContactsScreenKt.ContactPoster(contact, onBack, onEdit, onRemove, composer, changed);
    }
}
