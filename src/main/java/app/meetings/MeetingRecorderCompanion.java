package app.meetings;

/**
 * The companion of MeetingRecorderService (MeetingRecorderService.Companion). The service's shared
 * helper, wrapPcmAsWav, is compiled as a static of the service itself, so the companion carries no
 * members of its own.
 */
public final class MeetingRecorderCompanion {
    public MeetingRecorderCompanion() {
    }
}
