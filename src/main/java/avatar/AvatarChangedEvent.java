package avatar;

/** The signed-in user's avatar changed. */
public class AvatarChangedEvent {
}
