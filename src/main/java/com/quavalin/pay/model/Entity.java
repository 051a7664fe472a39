package com.quavalin.pay.model;

/**
 *描述 : 都要继承这个
 */
public interface Entity {
}
