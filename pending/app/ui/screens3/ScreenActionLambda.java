package app.ui.screens3;

import app.dashboard.LibraryViewModel;

import global.tar.greatsage.data.LibraryBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen's remembered action, picked by kind. Lost from the first commit; written from its one
 * caller in this package, ScreenContentLambda14 (the library's book overlay), which builds kind 28
 * only: the overlay's audiobook button selects the shown book in the library view model, which
 * loads its audiobook (selectBook launches the AudiobookLoader for the slug).
 */
public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                ((LibraryViewModel) this.first).selectBook(((LibraryBook) this.second).getSlug());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ScreenActionLambda: no action of kind " + this.kind);
        }
    }
}
