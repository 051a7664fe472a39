/*
 * Google Play's payment factory, used through one shared instance. pay stores the request and
 * callback in the fields it inherits, then hands the request and its item type to the
 * GooglePayAction singleton.
 */
package com.quavalin.ppgooglepay;

import com.quavalin.pay.PayFactory;
import com.quavalin.pay.PayResultCallback;
import com.quavalin.pay.model.BasePayResponseEntity;
import com.quavalin.ppgooglepay.model.GooglePayRequestEntity;

/**
 * Google Play channel: GooglePayAction reports each status of the purchase to callback.
 */
public class GooglePayFactory extends PayFactory<GooglePayRequestEntity, BasePayResponseEntity> {

    private static final GooglePayFactory instance = new GooglePayFactory();

    public static GooglePayFactory getInstance() {
        return instance;
    }

    @Override
    public void pay(GooglePayRequestEntity requestModel, PayResultCallback<BasePayResponseEntity> callback) {
        // These are stored before the purchase starts, and a later pay call overwrites both.
        this.requestPayModel = requestModel;
        this.callback = callback;
        GooglePayAction.Companion.getInstance().setProductType(requestModel.itemType).pay(requestModel);
    }
}
