package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/** A call whose success alone matters: failures and other answers are dropped. */
public abstract class SimpleCallback<T extends BaseEntity> extends HttpCallback<T> {
    public abstract void onSuccess(T response);

    @Override
    public void onSuc(T response) {
        onSuccess(response);
    }

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onFail(Call<T> call, Throwable e, int code) {
    }

    @Override
    public void onAfter() {
    }
}
