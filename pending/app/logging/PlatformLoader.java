/*
 * Picks the logging platform once, when the class loads. It first builds BuiltinPlatform through
 * its declared no-argument constructor. If that throws one of the caught errors, it loads the
 * first name in PlatformNames.NAMES by reflection instead. If that fails too, an
 * IllegalStateException naming the class and the cause stops PlatformLoader from initializing.
 */
package app.logging;

import platform.BuiltinPlatform;

import java.lang.reflect.InvocationTargetException;

public abstract class PlatformLoader {

    public static final PlatformNames PLATFORM;

    static {
        String[] names = PlatformNames.NAMES;
        PlatformNames platform = null;
        try {
            platform = (PlatformNames) BuiltinPlatform.class.getDeclaredConstructor().newInstance();
        } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            // fall back to loading the platform by name below
        }
        if (platform == null) {
            StringBuilder errors = new StringBuilder();
            String name = names[0];
            try {
                platform = (PlatformNames) Class.forName(name).getConstructor().newInstance();
            } catch (Throwable e) {
                // Unwrapping InvocationTargetException makes the message show what the constructor
                // itself threw.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                StringBuilder message = errors.append('\n').append(name).append(": ").append(cause);
                throw new IllegalStateException(message.insert(0, "No logging platforms found:").toString());
            }
        }
        PLATFORM = platform;
    }
}
