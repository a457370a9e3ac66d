/*
 * No-argument action that navigates to Dashboard when kind is 0 and to Chat for any other kind. It
 * calls HapticShortcuts.play with AnalyticsEvent.Switch when the target differs from the current
 * screen, and HapticShortcuts.tap when they are the same.
 */
package app.ui.components3;

import app.navigation.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenSwitchAction implements Function0 {
    public final int kind;
    public final Category current;
    public final Function1 onNavigate;

    /**
     * Arguments come as current, onNavigate, kind; kind is stored first but passed last.
     */
    public ScreenSwitchAction(Category current, Function1 onNavigate, int kind) {
        this.kind = kind;
        this.current = current;
        this.onNavigate = onNavigate;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.current != Category.Dashboard) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.play(AnalyticsEvent.Switch);
                } else {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                // Navigation runs even when Dashboard is already current, so onNavigate must cope
                // with a repeat of the same screen.
                this.onNavigate.invoke(Category.Dashboard);
                return kotlin.Unit.INSTANCE;
            default:
                if (this.current != Category.Chat) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.play(AnalyticsEvent.Switch);
                } else {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                this.onNavigate.invoke(Category.Chat);
                return kotlin.Unit.INSTANCE;
        }
    }
}
