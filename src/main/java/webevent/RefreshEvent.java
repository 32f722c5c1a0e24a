package webevent;

/** The web views are to be loaded again. */
public class RefreshEvent {
}
