package event;

/** The signed-in user's dating status changed (a profile was saved). */
public class PaiFriendUserStatusEvent {
}
