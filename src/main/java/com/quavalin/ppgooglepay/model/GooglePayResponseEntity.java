package com.quavalin.ppgooglepay.model;

import com.quavalin.pay.model.BasePayResponseEntity;

import unnamed.PurchasesResult;

/**
 * A Google Play status; result holds the purchases when Google Play answered.
 */
public class GooglePayResponseEntity extends BasePayResponseEntity {
    public PurchasesResult result;

    @Override
    public String toString() {
        return "GooglePayResponseEntity{statusCode=" + statusCode + ", result=" + result + '}';
    }
}
