package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/** The result of a request, as HttpCallback delivers it: success, other ret, failure, then onAfter. */
public abstract class ResultCallback<T> {
    public abstract void onSuc(BaseEntity<T> entity);

    public void onOtherRet(BaseEntity<T> entity, int ret) {
    }

    public void onFail(Call<BaseEntity<T>> call, Throwable t, int code) {
    }

    public void onAfter() {
    }
}
