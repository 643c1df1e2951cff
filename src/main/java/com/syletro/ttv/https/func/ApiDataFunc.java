/*
 * RxJava mapping step that unwraps a BaseEntity, emitting its data and discarding its status and
 * message.
 */
package com.syletro.ttv.https.func;

import com.syletro.ttv.https.bean.BaseEntity;

import io.reactivex.functions.Function;

public class ApiDataFunc<T> implements Function<BaseEntity<T>, T> {
    @Override
    public T apply(BaseEntity<T> entity) throws Exception {
        return entity.getData();
    }
}
