/*
 * Declares a client for a remote API: connecting and disconnecting, checks on connection state, a
 * listener for failed connections, scope requests, account and option setup, and queries for
 * priority, features and package name.
 */
package app.api;

import app.api.auth.ConnectionFailedListener;
import app.api.auth.Scope;
import app.api.model.Feature;
import app.ui.animation.DataBuilder;

import java.util.Set;

public interface ApiClient {
    Set getScopes();

    void setAccountName(String accountName);

    void addCallback(ConnectionFailedListener connectionFailedListener);

    boolean isConnecting();

    void connect();

    void requestScopes(Scope scope, Set scopes);

    void disconnect();

    boolean isConnected();

    void setOptions(DataBuilder dataBuilder);

    int getPriority();

    Feature[] getFeatures();

    String getPackageName();

    boolean isReady();
}
