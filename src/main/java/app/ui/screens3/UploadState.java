/*
 * Enumerates five upload states: idle, queued, uploading, done and failed.
 */
package app.ui.screens3;

public enum UploadState {
    IDLE,
    QUEUED,
    UPLOADING,
    DONE,
    FAILED;

    UploadState() {
    }
}
