/*
 * Holds the integer status code that a payment result carries back.
 */
package com.quavalin.pay.model;

/**
 *描述 : 支付回调类型实体
 */
public class BasePayResponseEntity implements Entity {

    public int statusCode;

}
