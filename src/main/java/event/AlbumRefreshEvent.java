package event;

/** The dating album reloads. */
public class AlbumRefreshEvent {
}
