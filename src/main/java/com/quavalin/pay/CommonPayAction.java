package com.quavalin.pay;

import com.quavalin.pay.model.BasePayRequestEntity;

import unnamed.PurchasesResult;

/**
 * A payment channel's action: starts a purchase and reports its statuses.
 */
public interface CommonPayAction<E extends BasePayRequestEntity> {

    boolean pay(E requestModel);

    void buy();

    void setPayResultEntity(int statusCode);

    void setPayResultEntity(PurchasesResult result);

}
