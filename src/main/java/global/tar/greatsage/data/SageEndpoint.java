/*
 * Holds the backend host, port and base URLs as constants.
 */
package global.tar.greatsage.data;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SageEndpoint {
	public static final int $stable = 0;
	public static final String HOST = "api.service.example";
	public static final int PORT = 443;
	public static final boolean TLS = true;
	public static final SageEndpoint INSTANCE = new SageEndpoint();
	/**
	 * The URL strings repeat the host instead of being built from HOST, so changing the host means
	 * editing all four. The https and wss schemes match PORT 443 and TLS true.
	 */
	public static final String HTTP = "https://api.service.example";
	public static final String WS = "wss://api.service.example";
	public static final String PFP = "https://api.service.example/pfp";

	private SageEndpoint() {}
}
