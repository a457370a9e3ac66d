/*
 * Lists the five kinds a log line can be tagged with.
 */
package app.ui.screens3;

public enum LogLineKind {
    Cmd,
    Out,
    Err,
    Ok,
    Dim
}
