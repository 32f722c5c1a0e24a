package com.qianfanyun.base.retrofit.rx;

/** The same observer as BaseObserver, under the name that the publish screen uses. */
public abstract class RxSubscriber<T> extends BaseObserver<T> {
}
