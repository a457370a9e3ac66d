/*
 * Static setup for the AEAD primitive that runs once, when the class is loaded. It builds a
 * catalog keyed by primitive class and rejects duplicate classes. It then registers
 * AeadKeyTypeManager.INSTANCE with ItemBinding and, unless AudiobookPlaybackHolder.flag is set,
 * also registers a CapturedFrame wrapper. A GeneralSecurityException from either registration
 * stops class initialization.
 */
package crypto.aead;

import factory.IconEntry;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import keyset.FrameTask;
import keyset.ItemBinding;

import proto.ConfigEntry;
import proto.PaletteProvider;

import registry.AudiobookPlaybackHolder;

import wrapper.CapturedFrame;

public abstract class AeadConfig {
    public static final int DEFAULT_INDEX = 0;

    static {
        IconEntry[] primitiveEntries = {new IconEntry(FrameTask.class, 11)};

        // Each primitive class may appear only once among the factories.
        Map fullPrimitiveCatalog = new HashMap();
        IconEntry myTinkAeadEntry = primitiveEntries[0];

        // With the single entry here, the map starts empty, so the duplicate check passes and the
        // FrameTask entry is stored.
        boolean tinkExists = fullPrimitiveCatalog.containsKey(myTinkAeadEntry.type);
        Class entryType = myTinkAeadEntry.type;
        if (tinkExists) {
            String errorMessage = "KeyTypeManager constructed with duplicate factories for primitive " + entryType.getCanonicalName();
            throw new IllegalArgumentException(errorMessage);
        }
        fullPrimitiveCatalog.put(entryType, myTinkAeadEntry);

        Class primaryType = primitiveEntries[0].type;
        Map<Class, IconEntry> immutablePrimitives = Collections.unmodifiableMap(fullPrimitiveCatalog);
        int configNameFieldNumber = ConfigEntry.CONFIG_NAME_FIELD_NUMBER;

        try {
            ItemBinding.registerKeyManager(AeadKeyTypeManager.INSTANCE);

            // The wrapper is registered only while the flag reads false; when it reads true, only
            // the key manager is registered.
            if (!AudiobookPlaybackHolder.flag.get()) {
                IconEntry[] modernEntries = {new IconEntry(FrameTask.class, 11)};
                CapturedFrame modernWrapper = new CapturedFrame(
                        PaletteProvider.class,
                        modernEntries,
                        8
                );
                ItemBinding.registerWrapper(modernWrapper, true);
            }
        } catch (GeneralSecurityException e) {

            // Rethrowing as ExceptionInInitializerError makes loading this class fail instead of
            // continuing after a failed registration.
            throw new ExceptionInInitializerError(e);
        }
    }
}
