package app.ui.components3;

import app.navigation.Category;
import i7.A_2;
import w7.a_2;
import w7.c_2;

/**
 * Kind 0 goes to Dashboard. Any other kind, not only 1, goes to Chat.
 */
public final class ScreenSwitchAction implements a_2 {
    public final int kind;
    public final Category current;
    public final c_2 onNavigate;

    public ScreenSwitchAction(Category current, c_2 onNavigate, int kind) {
        this.kind = kind;
        this.current = current;
        this.onNavigate = onNavigate;
    }

    @Override
    public Object invoke() {
        // The haptic cue plays before navigating. It is a switch cue when leaving another screen
        // and a plain tap when already on the target. onNavigate is called in both cases.
        switch (this.kind) {
            case 0:
                if (this.current != Category.Dashboard) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.play(AnalyticsEvent.Switch);
                } else {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                this.onNavigate.invoke(Category.Dashboard);
                return A_2.a;
            default:
                if (this.current != Category.Chat) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.play(AnalyticsEvent.Switch);
                } else {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                this.onNavigate.invoke(Category.Chat);
                return A_2.a;
        }
    }
}
