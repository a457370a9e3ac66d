package app.dashboard

/**
 * Used by its subclasses and callers. The base of one piece of the chat turn in flight
 * ([ChatUiState.inFlightSegments]): [TextSegment] (streamed text) and [StepSeg] (a tool step's
 * card), in arrival order. SageEventCollector builds them; the in-flight card draws them. It holds
 * nothing itself.
 */
abstract class TurnSegment
