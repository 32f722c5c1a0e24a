package event;

/** How far the viewed user is (type: which page tells it, 3 a profile's data tab). */
public class DistanceEvent {
    private int type;
    private String distance;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
}
