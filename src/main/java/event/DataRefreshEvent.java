package event;

/** A profile page reloads its data and tabs. */
public class DataRefreshEvent {
}
