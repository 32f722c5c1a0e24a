package event;

/** The signed-in user's data changed: pages showing it reload. */
public class UserRefreshEvent {
}
