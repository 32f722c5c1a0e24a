package event;

/**
 * Posted when registration finds the phone's code expired: the phone step must send a new one.
 */
public class VerifyCodeExpiredEvent {
}
