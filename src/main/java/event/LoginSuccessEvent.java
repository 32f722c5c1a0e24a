package event;

/**
 * Posted when a third-party account has been bound and signed in.
 */
public class LoginSuccessEvent {
}
