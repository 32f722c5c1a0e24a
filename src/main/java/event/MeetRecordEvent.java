package event;

/** A meet list of this type changed (a record was removed): its page loads again. */
public class MeetRecordEvent {
    private final int type;

    public MeetRecordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
