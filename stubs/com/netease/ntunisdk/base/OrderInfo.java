// Stand-in for the base framework's order: what the game asks the channel to charge, and the outcome.
package com.netease.ntunisdk.base;

public class OrderInfo
{
    private final String productId;

    private final String productName;

    private final String orderId;

    private final String orderDesc;

    private final float productCurrentPrice;

    private final int count;

    private int orderStatus;

    private String orderErrReason;

    public OrderInfo(String pProductId, String pProductName, String pOrderId, String pOrderDesc, float pProductCurrentPrice, int pCount)
    {
        productId = pProductId;
        productName = pProductName;
        orderId = pOrderId;
        orderDesc = pOrderDesc;
        productCurrentPrice = pProductCurrentPrice;
        count = pCount;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getOrderDesc()
    {
        return orderDesc;
    }

    public float getProductCurrentPrice()
    {
        return productCurrentPrice;
    }

    public int getCount()
    {
        return count;
    }

    public int getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(int pOrderStatus)
    {
        orderStatus = pOrderStatus;
    }

    public String getOrderErrReason()
    {
        return orderErrReason;
    }

    public void setOrderErrReason(String pOrderErrReason)
    {
        orderErrReason = pOrderErrReason;
    }
}
