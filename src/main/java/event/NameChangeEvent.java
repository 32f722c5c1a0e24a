package event;

/** The signed-in user changed their name. */
public class NameChangeEvent {
    private final String name;

    public NameChangeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
