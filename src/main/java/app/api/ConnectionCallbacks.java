/*
 * Listener told when a connection becomes ready or is suspended with an int cause.
 */
package app.api;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
