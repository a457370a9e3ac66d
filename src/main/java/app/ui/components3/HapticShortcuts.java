/*
 * Named shortcuts that each forward one AnalyticsEvent to HapticPlayer.perform through a shared
 * application context; until that context is set, every call does nothing.
 */
package app.ui.components3;

import android.content.Context;

/** One-line cue calls; they do nothing until {@link #appContext} is set. */
public final class HapticShortcuts {
    /**
     * play copies this into a local before checking it, so a concurrent reset to null cannot slip
     * in between the check and the use.
     */
    public static volatile Context appContext;
    public static final HapticShortcuts INSTANCE = new HapticShortcuts();

    public static void celebrate() {
        play(AnalyticsEvent.Celebrate);
    }

    public static void done() {
        play(AnalyticsEvent.Done);
    }

    public static void error() {
        play(AnalyticsEvent.Error);
    }

    public static void play(AnalyticsEvent event) {
        Context context = HapticShortcuts.appContext;
        if (context != null) {
            HapticPlayer.INSTANCE.perform(context, event);
        }
    }

    public static void tap() {
        play(AnalyticsEvent.Tap);
    }

    public static void tick() {
        play(AnalyticsEvent.Tick);
    }

    public static void wake() {
        play(AnalyticsEvent.Wake);
    }
}
