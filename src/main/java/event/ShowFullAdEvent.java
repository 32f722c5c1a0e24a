package event;

/** Asks the home topic page to show the full-screen ad. */
public class ShowFullAdEvent {
}
