package callback;

import com.qianfanyun.base.entity.BaseEntity;

import neterror.NetErrorDispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the server's envelope: ret 0 goes to onSuc, another ret to onOtherRet (then to
 * NetErrorDispatcher, with the message unless onOtherRet read it), an HTTP error or a failed call to onFail with the HTTP status (or
 * {@link #CODE_NO_RESPONSE}); onAfter comes last in every case. Runs on the main thread.
 */
public abstract class HttpCallback<T extends BaseEntity> implements Callback<T> {
    /** onFail's code when no HTTP answer came (no connection, timeout, unreadable body). */
    public static final int CODE_NO_RESPONSE = -1;

    public abstract void onSuc(T response);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onFail(Call<T> call, Throwable e, int code);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                onFail(call, new retrofit2.HttpException(response), response.code());
            } else if (body.getRet() == 0) {
                onSuc(body);
            } else {
                onOtherRet(body, body.getRet());
                NetErrorDispatcher.INSTANCE.dispatch(body.getRet(), body.unreadText(), call.request().url().encodedPath());
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, CODE_NO_RESPONSE);
        } finally {
            onAfter();
        }
    }
}
