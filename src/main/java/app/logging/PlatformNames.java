/*
 * Holds the single fallback class name that PlatformLoader loads by reflection.
 */
package app.logging;

public abstract class PlatformNames {
    public static final String[] NAMES;
    static {
        NAMES = new String[]{"com.google.common.flogger.backend.system.DefaultPlatform"};
    }
}
