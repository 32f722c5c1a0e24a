package event;

/**
 * Posted when a list has reloaded, so the pull-to-refresh spinner above it stops.
 */
public class RefreshStopEvent {
}
