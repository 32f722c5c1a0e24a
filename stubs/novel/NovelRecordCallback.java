package novel;

/** Stand-in for the Pangolin novel SDK's result callback. */
public interface NovelRecordCallback<T> {
    void onResult(T result);
}
