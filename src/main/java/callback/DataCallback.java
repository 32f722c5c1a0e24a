package callback;

/** MapAddressCallback under the name the chat rows use (the map screen's picked address handed back). */
public interface DataCallback<T> extends MapAddressCallback<T> {
}
