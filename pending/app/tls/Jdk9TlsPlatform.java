/*
 * Negotiates application protocols through the standard JSSE API that exists from Java 9.
 * Protocols are written into the socket's parameters, and the chosen one is read back from the
 * socket afterwards. A static flag records at class load whether that API is expected to exist,
 * using the spec version or, failing that, a reflective probe.
 */
package app.tls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * JDK 9+ TLS platform: ALPN through {@link SSLParameters}.
 */
public final class Jdk9TlsPlatform extends TlsPlatform {
    public static final boolean SUPPORTS_ALPN;

    static {
        // For example, "11" parses to 11 and sets the flag. "1.8" is not an int, so version is
        // null and the reflective probe decides instead.
        String property = System.getProperty("java.specification.version");
        Integer version;
        if (property != null) {
            version = kotlin.text.StringsKt.toIntOrNull(property);
        } else {
            version = null;
        }
        boolean supported = false;
        if (version != null) {
            if (version.intValue() >= 9) {
                supported = true;
            }
        } else {
            // No numeric spec version: probe for the ALPN getter instead.
            try {
                // Only the existence of the method matters. getMethod throws NoSuchMethodException
                // when it is absent, which leaves the flag false.
                SSLSocket.class.getMethod("getApplicationProtocol", null);
                supported = true;
            } catch (NoSuchMethodException e) {}
        }
        SUPPORTS_ALPN = supported;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocols, "protocols");
        // The parameters are edited as a whole and only take effect when written back with
        // setSSLParameters at the end.
        SSLParameters sslParameters = sslSocket.getSSLParameters();

        // HTTP/1.0 is not offered through ALPN.
        ArrayList offered = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // For example, [HTTP_1_0, HTTP_1_1, HTTP_2] keeps the last two, in the caller's order.
            if ((okhttp3.Protocol) item != okhttp3.Protocol.HTTP_1_0) {
                offered.add(item);
            }
        }

        // offered is a list, so its real size sets the capacity. The names keep the caller's
        // order, which is the order handed to setApplicationProtocols.
        ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(offered, 10));
        for (Object item : offered) {
            okhttp3.Protocol protocol = (okhttp3.Protocol) item;

            names.add(protocol.Q);
        }

        sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String selectedProtocol(SSLSocket socket) {
        String selected;
        try {
            String applicationProtocol = socket.getApplicationProtocol();

            // A null result and an empty string both mean nothing was negotiated, and both map to
            // null.
            selected = (applicationProtocol == null ? true : applicationProtocol.equals(""))
                    ? null : applicationProtocol;
        } catch (UnsupportedOperationException ignored) {
            selected = null;
        }

        return selected;
    }

    public Jdk9TlsPlatform() {
        super(0);
    }
}
