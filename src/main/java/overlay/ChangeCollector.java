package overlay;

/**
 * The music playback service's companion (MusicPlaybackService.Companion): the service keeps its
 * constants inline, so its companion holds nothing that a caller reads.
 */
public final class ChangeCollector {
}
