package com.jalberex.video.chat.business.pay.vo;

import java.util.List;

/**
 * What is about to be paid: the products offered, the one chosen (baseProductInfo), and its pay
 * config and channel, which the order is placed with.
 */
public class PrePayEntity {
    private ProductInfoList productInfoEntity;
    private ProductInfo baseProductInfo;
    private String configId;
    private String channel;

    public ProductInfoList getProductInfoEntity() {
        return productInfoEntity;
    }

    /** The offer's first product becomes the one paid. */
    public void setProductInfoEntity(ProductInfoList productInfoEntity) {
        this.productInfoEntity = productInfoEntity;
        List<ProductInfo> products = productInfoEntity.getPList();
        baseProductInfo = products == null || products.isEmpty() ? null : products.get(0);
        configId = baseProductInfo == null ? null : baseProductInfo.getConfigId();
        channel = baseProductInfo == null ? null : baseProductInfo.getChannel();
    }

    public ProductInfo getBaseProductInfo() {
        return baseProductInfo;
    }

    public String getConfigId() {
        return configId;
    }

    public String getChannel() {
        return channel;
    }
}
