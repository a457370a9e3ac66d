/*
 * Builds the shared default ArcadeState once, when the class loads. A fresh state gets
 * ChartBar.DEFAULT as its default value. Each key in KEYS, here only MetadataKeys.DEFAULT_KEY, is
 * registered with either the repeated handler or the single handler, according to its canRepeat
 * flag. The filled state is then passed to the ArcadeState constructor to form DEFAULTS.
 */
package app.logging;

import metadata.MetadataKey;
import metadata.MetadataKeys;
import app.runtime.LocationHelpers;
import app.ui.PartnerPanelContent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public abstract class DefaultConfig {
    public static final Set<MetadataKey>
            KEYS = Collections.singleton(
            MetadataKeys.DEFAULT_KEY
    );
    public static final ArcadeState DEFAULTS;

    static {
        ArcadeState defaults = new ArcadeState();
        defaults.defaultValue = ChartBar.DEFAULT;
        for (MetadataKey key : KEYS) {
            PartnerPanelContent.requireNotNull(key, "key");
            HashMap repeated = defaults.repeatedHandlers;
            HashMap single = defaults.singleHandlers;
            if (key.canRepeat) {
                SessionHolder value = ArcadeState.REPEATED_HANDLER;

                if (!key.canRepeat) {
                    throw new IllegalArgumentException("key must be repeating");
                } else {
                    // Taking the key out of the other map first means a key handled here ends up
                    // in only one of the two handler maps.
                    single.remove(key);
                    repeated.put(key, value);
                }
            } else {
                CaptureResult value = ArcadeState.SINGLE_HANDLER;

                repeated.remove(key);

                single.put(key, value);
            }
        }
        DEFAULTS = new ArcadeState(defaults);
    }

    public static final LocationHelpers LOCK = new LocationHelpers();
}
