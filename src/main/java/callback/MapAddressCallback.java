package callback;

/**
 * Hands a result back to the screen that asked for it (a picked address, a closed page's answer).
 */
public interface MapAddressCallback<T> {
    void getData(T data);
}
