package circletask;

/** The circle tasks are to be read again. */
public class CircleTaskUpdateEvent {
}
