package app.coach;

/**
 * One item of a coach session's transcript: what the user said (UserMessage), what the sage or the
 * coach answered (SageMessage, CoachMessage), or a cue (CueMessage). SessionItemsContent tells them
 * apart by type; the items share no members.
 */
public interface SessionHolder {
}
