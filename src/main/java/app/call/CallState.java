/*
 * Names the six phases a call can be in, Ringing through Ended.
 */
package app.call;

public enum CallState {
    Ringing,
    Dialing,
    Connecting,
    Active,
    Holding,
    Ended
}
