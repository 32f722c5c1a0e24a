package transfer;

/** Hears a message file's transfer: its start, progress (percent), and its end (the file's address, or the error). */
public interface TransferListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String url);

    void onFailure(String error);
}
