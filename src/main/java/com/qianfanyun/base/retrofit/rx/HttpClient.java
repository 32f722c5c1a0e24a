package com.qianfanyun.base.retrofit.rx;

/** The same unwrapping as ResultTransformer.handleResult(), under the name that the publish screen uses. */
public class HttpClient extends ResultTransformer {
}
