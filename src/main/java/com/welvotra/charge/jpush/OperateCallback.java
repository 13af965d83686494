/*
 * Result callback; JPushHelper.cleanAlias hands one to TagAliasOperator.
 */
package com.welvotra.charge.jpush;

public interface OperateCallback<T> {
    void onSuccess(T t);

    void onFailure(T t);
}
