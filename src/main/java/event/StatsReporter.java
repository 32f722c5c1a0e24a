package event;

import makefriends.PickResultEvent;

/** A dating profile field changed elsewhere (type 23: the nickname, in its basic info); heard as a PickResultEvent. */
public class StatsReporter extends PickResultEvent {
}
