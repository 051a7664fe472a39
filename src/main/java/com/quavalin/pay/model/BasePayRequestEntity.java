/*
 * Carries the payment type string and the Activity that a payment starts from.
 */
package com.quavalin.pay.model;

import android.app.Activity;

public class BasePayRequestEntity implements  Entity {
    // 支付类型
    public String payType;

    public Activity activity;


}
