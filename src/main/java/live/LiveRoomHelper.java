package live;

/** The live room the user is in (the floating window and the next visit go back to it). */
public class LiveRoomHelper {
    private static String currentRoom;

    public static void updateRoom(String roomId) {
        currentRoom = roomId;
    }

    public static String getCurrentRoom() {
        return currentRoom;
    }
}
