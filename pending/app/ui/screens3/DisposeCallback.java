package app.ui.screens3;

import app.navigation.NavigationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both classId branches do the same thing: they dispose the held navigation controller. The
 * argument passed to invoke is ignored.
 */
public final class DisposeCallback implements Function1 {
    public final int classId;
    public final NavigationController navigation;

    public DisposeCallback(NavigationController navigationController, int i) {
        this.classId = i;
        this.navigation = navigationController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                NavigationController.dispose(this.navigation);
                return Unit.INSTANCE;
            default:
                NavigationController.dispose(this.navigation);
                return Unit.INSTANCE;
        }
    }
}
