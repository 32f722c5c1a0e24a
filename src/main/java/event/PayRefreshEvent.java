package event;

/**
 * Posted on the app's bus when a payment may have changed the balances: the wallet reloads.
 */
public class PayRefreshEvent {
}
