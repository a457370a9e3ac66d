/*
 * Picks Android TLS helpers from a fixed candidate list built once in the constructor, then sends
 * each ALPN call to the first helper that claims the socket. Certificate chain cleaning prefers
 * the platform trust-manager extensions and falls back to a trust-root index. Cleartext questions
 * go straight to the system network security policy. Every socket lookup scans the list in the
 * order it was built.
 */
package app.tls;

import android.net.http.X509TrustManagerExtensions;
import android.security.NetworkSecurityPolicy;

import androidx.glance.appwidget.protobuf.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Android TLS platform: ALPN goes through the first supported socket adapter
 * that matches the socket, certificate cleaning uses the trust manager's
 * extensions when available, and cleartext checks defer to the
 * {@link NetworkSecurityPolicy}.
 */
public final class AndroidTlsPlatform extends TlsPlatform {
    /**
     * Read once when the class loads, from a0_2.x0(). The constructor calls the same check again
     * and does not read this field.
     */
    public static final boolean PREFERS_PLATFORM = a0_2.x0();

    public final ArrayList<h8.m_2> platforms;

    public AndroidTlsPlatform() {
        super(0);
        // The first candidate exists only when a0_2.x0() is true. filterNotNull removes the null
        // slot, so the list holds three or four adapters in this fixed order.
        ArrayList activeAdapters = kotlin.collections.ArraysKt.filterNotNull(new h8.m_2[]{
                a0_2.x0() ? new h8.a_2() : null,
                new h8.l_2(h8.f_2.f),
                new h8.l_2(h8.j_2.a),
                new h8.l_2(h8.h_2.a)
        });
        ArrayList<h8.m_2> items = new ArrayList<>();
        for (Object element : activeAdapters) {
            h8.m_2 adapter = (h8.m_2) element;
            // Only adapters whose b() returns true are kept, so a later socket lookup can never
            // land on a rejected adapter.
            if (adapter.b()) {
                items.add(adapter);
            }
        }
        this.platforms = items;
    }

    @Override
    public final a.a_2 buildCertificateCleaner(X509TrustManager trustManager) {
        a.a_2 cleaner = null;
        X509TrustManagerExtensions ext = null;
        // X509TrustManagerExtensions throws IllegalArgumentException for a trust manager it does
        // not support, and that case falls through to the index-based cleaner.
        try {
            ext = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {}

        if (ext != null) {
            cleaner = new h8.b_2(trustManager, ext);
        }

        // The extension-based cleaner is used when the trust manager was accepted; otherwise a
        // cleaner is built from buildTrustRootIndex of the same trust manager.
        return cleaner != null
                ? cleaner
                : new k8.a_2(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iterator = this.platforms.iterator();
        Object element;
        // Linear search that stops at the first adapter whose a(sslSocket) is true, or leaves
        // element null once the list runs out. With no match the call does nothing.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (!((h8.m_2) element).a(sslSocket));
        h8.m_2 matchingAdapter = (h8.m_2) element;
        if (matchingAdapter != null) {
            matchingAdapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String selectedProtocol(SSLSocket socket) {
        Iterator iterator = this.platforms.iterator();

        h8.m_2 adapter;
        do {
            if (!iterator.hasNext()) {
                adapter = null;
                break;
            }

            Object element = iterator.next();
            h8.m_2 candidate = (h8.m_2) element;

            if (candidate.a(socket)) {
                adapter = candidate;
                break;
            }
        } while (true);

        // Returns null when no adapter claims the socket, the same as when nothing was negotiated.
        return adapter != null ? adapter.c(socket) : null;
    }

    @Override
    public final boolean isCleartextPermitted(String hostname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Answered per host by the system policy; no state in this class affects the answer.
        return NetworkSecurityPolicy
                .getInstance()
                .isCleartextTrafficPermitted(hostname);
    }
}
