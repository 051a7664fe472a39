package com.quavalin.ppgooglepay.model;

import com.quavalin.pay.model.BasePayRequestEntity;

/**
 * A Google Play purchase: the product and its type (inapp or subs), our order and the account it is for.
 */
public class GooglePayRequestEntity extends BasePayRequestEntity {
    public String productId;
    public String itemType;
    public String ourOrderId;
    public String accountId;
    public String developerId;
}
