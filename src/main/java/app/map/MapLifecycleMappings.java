package app.map;

import androidx.lifecycle.Lifecycle;

/**
 * The map view's lifecycle switch table (used by the map kind of app.ui.screens3.LifecycleEventHandler):
 * by event ordinal, 1 start, 2 resume, 3 pause, 4 stop; every other event 0 (nothing to do).
 */
public final class MapLifecycleMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] table = new int[Lifecycle.Event.values().length];
        table[Lifecycle.Event.ON_START.ordinal()] = 1;
        table[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        table[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        table[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = table;
    }

    private MapLifecycleMappings() {
    }
}
