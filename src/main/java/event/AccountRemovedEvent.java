package event;

/**
 * Posted when a saved account is deleted from the account store.
 */
public class AccountRemovedEvent {
    private int uid;

    public int getUid() { return uid; }
    public void setUserId(int uid) { this.uid = uid; }
}
