/*
 * Combines a set of keyed FrameTask primitives into a single FrameTask. Encryption uses the set's
 * primary entry and puts that entry's prefix in front of its ciphertext. Decryption splits off a
 * 5-byte prefix and tries each entry filed under it. It then tries the raw-prefix entries on the
 * whole input. Both monitors end up as DioramaUpdateScope.defaultHolder, whichever constructor
 * branch runs.
 */
package crypto.aead;

import app.ui.screens.TaskScreenKt;

import app.core.ArcadeState;
import app.core.ChartBar;
import app.core.DioramaUpdateScope;

import monitor.ArrowsButton;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import keyset.BookPalette;
import keyset.FrameTask;
import keyset.Prefixes;

import meta.Annotations;

import primitives.Builder;

public final class PrefixedAead implements FrameTask {
    public final ArrowsButton decryptMonitor;
    public final ArrowsButton encryptMonitor;
    public final Builder primitiveSet;

    public PrefixedAead(Builder primitiveSet) {
        this.primitiveSet = primitiveSet;
        // Only a non-empty annotation list triggers the scope lookup and the Navigation call; the
        // monitors are assigned the same way in both branches.
        boolean noAnnotations = ((Annotations) primitiveSet.annotations).entries.isEmpty();
        ArrowsButton monitor = DioramaUpdateScope.defaultHolder;
        if (!noAnnotations) {
            ArcadeState activeDioramaScope = (ArcadeState) ChartBar.instance.current.get();
            // Uses ChartBar.fallback when no current scope is set.
            ArcadeState dioramaScope = activeDioramaScope == null ? ChartBar.fallback : activeDioramaScope;
            DioramaUpdateScope.Navigation(primitiveSet);
            dioramaScope.getClass();
            this.encryptMonitor = monitor;
            this.decryptMonitor = monitor;
        } else {
            this.encryptMonitor = monitor;
            this.decryptMonitor = monitor;
        }
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            byte[] prefix = ((BookPalette) this.primitiveSet.primary).prefix;
            // The prefix is copied before concatenation, so the primary entry's own array is not
            // passed on; a null prefix is passed as null.
            byte[] pointy_ciphertext = TaskScreenKt.concatByteArrays(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((FrameTask) ((BookPalette) this.primitiveSet.primary).primitive).encrypt(plaintext, associatedData));
            int keyId = ((BookPalette) this.primitiveSet.primary).keyId;
            this.encryptMonitor.getClass();
            return pointy_ciphertext;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            // A failure from the primary primitive is rethrown unchanged once the monitor has been
            // touched.
            throw e;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] prefix;
        byte[] prefix2;
        // Keys whose 5-byte prefix matches are tried first, then keys without a prefix.
        if (ciphertext.length > 5) {
            prefix = Arrays.copyOf(ciphertext, 5);
            prefix2 = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator lazySignal = ((List<BookPalette>) this.primitiveSet.getEntries(prefix)).iterator();
            while (lazySignal.hasNext()) {
                try {
                    byte[] list = ((FrameTask) ((BookPalette) lazySignal.next()).primitive).decrypt(prefix2, associatedData);
                    this.decryptMonitor.getClass();
                    return list;
                } catch (GeneralSecurityException e) {
                    // A failure is logged, and the loop moves on to the next entry with the same
                    // prefix.
                    AeadKeyTypeManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw-prefix entries receive the full ciphertext, including the bytes split off as a
        // prefix above.
        Iterator lazySignal2 = ((List<BookPalette>) this.primitiveSet.getEntries(Prefixes.RAW_PREFIX)).iterator();
        while (lazySignal2.hasNext()) {
            try {
                byte[] list2 = ((FrameTask) ((BookPalette) lazySignal2.next()).primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return list2;
            } catch (GeneralSecurityException e5) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached when no entry decrypts, including when the set has no matching entries and no
        // raw entries.
        throw new GeneralSecurityException("decryption failed");
    }
}
