package menu;

/** Posted when an entry of a profile's bottom menu is picked: the entry's key and its new value. */
public class MenuChangeEvent {
    private final String key;
    private final String value;

    public MenuChangeEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
