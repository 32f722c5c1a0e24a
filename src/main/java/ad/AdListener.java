package ad;

/** What an ad slot hears from the ad service. */
public interface AdListener {
    void loadFail();

    void onShow();

    void onClick();

    void onClose();
}
