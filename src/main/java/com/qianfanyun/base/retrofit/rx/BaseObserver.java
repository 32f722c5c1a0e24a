package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import neterror.NetErrorDispatcher;
import retrofit2.HttpException;

/**
 * Observer of an unwrapped request (ResultTransformer.handleResult): data to onSuccess, another ret to
 * onOtherRet (then to NetErrorDispatcher, with the message unless onOtherRet read it), an HTTP error or a failed call to onFail with the HTTP status
 * (or -1 when no answer came); onAfter comes last.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e, int code);

    public abstract void onOtherRet(BaseEntity baseEntity, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof ResultTransformer.RetException) {
                BaseEntity entity = ((ResultTransformer.RetException) e).entity;
                onOtherRet(entity, entity.getRet());
                NetErrorDispatcher.INSTANCE.dispatch(entity.getRet(), entity.unreadText(), "");
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
