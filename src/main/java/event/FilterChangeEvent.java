package event;

/** A filter's choice changed (type "THEME_CHANGE": the board type typeId was picked). */
public class FilterChangeEvent {
    private String type;
    private int typeId;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
}
