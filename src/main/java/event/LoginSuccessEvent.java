package event;

import com.qianfanyun.base.entity.event.LoginEvent;

/**
 * Posted when a third-party account has been bound and signed in: a sign-in, so the LoginEvent listeners
 * hear it too.
 */
public class LoginSuccessEvent extends LoginEvent {
}
