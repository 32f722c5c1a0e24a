package event;

/**
 * Posted when a thread type is picked in a forum board's type popup (0 is all types).
 */
public class TypeChangeEvent {
    private final int typeId;

    public TypeChangeEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
