/*
 * Runs one of three view-model actions picked by kind: 0 returns the model's baseUrl and authToken
 * as a Pair, 1 calls resetLoadFlag, and any other value calls closeSession, with the last two
 * returning Unit.
 */
package app.reader;

import app.dashboard.LibraryViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeAction implements Function0 {
    public final int kind;
    public final LibraryViewModel viewModel;

    public NoticeAction(LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LibraryViewModel model = this.viewModel;
                // Both fields are read at call time, so the Pair reflects the model's values when
                // invoked, not when constructed.
                String baseUrl = model.baseUrl;
                String token = model.authToken;
                return new Pair(baseUrl, token);
            }
            case 1:
                this.viewModel.resetLoadFlag();
                return Unit.INSTANCE;
            default:
                this.viewModel.closeSession();
                return Unit.INSTANCE;
        }
    }
}
