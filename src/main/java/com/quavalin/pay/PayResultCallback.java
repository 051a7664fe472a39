package com.quavalin.pay;

import com.quavalin.pay.model.BasePayResponseEntity;

/**
 * Receives each status of a payment as it changes.
 */
public interface PayResultCallback<T extends BasePayResponseEntity> {

    void currentStatus(T result);

}
