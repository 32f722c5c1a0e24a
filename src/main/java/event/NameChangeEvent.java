package event;

/** Posted when the user's name changed. */
public class NameChangeEvent {
    private final String name;

    public NameChangeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
