/*
 * Serves as the abstract base for a payment provider: a subclass implements pay, taking a typed
 * request and a callback typed to its response entity. Subclasses keep the request, the response
 * and the callback in the protected fields, which the getters expose.
 */
package com.quavalin.pay;

import com.quavalin.pay.model.BasePayRequestEntity;
import com.quavalin.pay.model.BasePayResponseEntity;

public abstract class PayFactory<E extends BasePayRequestEntity, T extends BasePayResponseEntity> {

    
    protected BasePayRequestEntity requestPayModel;
    
    protected BasePayResponseEntity responsePayModel;

    protected PayResultCallback<T> callback;

    public PayResultCallback<T> getCallback() {
        return callback;
    }

    public BasePayRequestEntity getRequestPayModel(){
        return requestPayModel;
    }

    public final static String TAG = "DHN_PAY";

    public abstract  void pay(E requestModel, PayResultCallback<T> callback);

}
