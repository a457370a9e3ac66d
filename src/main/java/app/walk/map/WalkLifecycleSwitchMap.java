/*
 * Builds lookup tables once at class load, mapping enum ordinals to dense case numbers so code can
 * switch on lifecycle events and on walk phases.
 */
package app.walk.map;

// Switch tables for lifecycle events and walk phases
public abstract class WalkLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        // The table is sized by the event count; ON_START, ON_RESUME, ON_PAUSE and ON_STOP map to
        // 1 through 4, and every other event keeps 0, the default case.
        int[] lifecycleEvents = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            // A constant missing from the runtime enum raises NoSuchFieldError, which is swallowed
            // so that its slot stays 0.
            lifecycleEvents[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$m_2 = lifecycleEvents;
        int[] phases = new int[WalkPhase.values().length];
        try {
            phases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phases[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phases[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
