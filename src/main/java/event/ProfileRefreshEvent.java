package event;

/** The signed-in user's dating profile changed: pages showing it reload. */
public class ProfileRefreshEvent {
}
