package webevent;

/** The thread lists are to be loaded again. */
public class ForumRefreshEvent {
}
