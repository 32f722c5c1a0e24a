package xiaoe;

/**
 * Stand-in for the callback of the Xiao-e-tong shop SDK's web view: share data (JSON), page title
 * while loading, load errors, and the shop asking for a signed-in user.
 */
public interface XiaoEWebCallback {
    void onCallBackWithData(String data);

    void onLoading(String title);

    void onOccurError(String title);

    void onReLogin();
}
