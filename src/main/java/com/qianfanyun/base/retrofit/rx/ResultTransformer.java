package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the server's envelope: ret 0 passes data on (no item when data is null); another ret ends the
 * stream with a {@link RetException}, which BaseObserver hands to onOtherRet.
 */
public class ResultTransformer {
    public static <T> ObservableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.flatMap(entity -> {
            if (entity.getRet() != 0) {
                return Observable.error(new RetException(entity));
            }
            return entity.getData() == null ? Observable.<T>empty() : Observable.just(entity.getData());
        });
    }

    /** An answer whose ret is not 0. */
    public static class RetException extends RuntimeException {
        public final BaseEntity<?> entity;

        public RetException(BaseEntity<?> entity) {
            super("ret " + entity.getRet() + ": " + entity.unreadText());
            this.entity = entity;
        }
    }
}
