// Stand-in for the channel game-center SDK's purchase request; its fields live in a Bundle,
// so toBundle and fromBundle carry every one of them.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

public class MzBuyInfo
{
    private final Bundle fields = new Bundle();

    public MzBuyInfo setBuyCount(int pValue)
    {
        fields.putInt("buy_amount", pValue);
        return this;
    }

    public MzBuyInfo setCreateTime(long pValue)
    {
        fields.putLong("create_time", pValue);
        return this;
    }

    public MzBuyInfo setPayType(int pValue)
    {
        fields.putInt("pay_type", pValue);
        return this;
    }

    public MzBuyInfo setCpUserInfo(String pValue)
    {
        return put("user_info", pValue);
    }

    public MzBuyInfo setOrderAmount(String pValue)
    {
        return put("total_price", pValue);
    }

    public MzBuyInfo setOrderId(String pValue)
    {
        return put("cp_order_id", pValue);
    }

    public MzBuyInfo setPerPrice(String pValue)
    {
        return put("product_per_price", pValue);
    }

    public MzBuyInfo setProductBody(String pValue)
    {
        return put("product_body", pValue);
    }

    public MzBuyInfo setProductId(String pValue)
    {
        return put("product_id", pValue);
    }

    public MzBuyInfo setProductSubject(String pValue)
    {
        return put("product_subject", pValue);
    }

    public MzBuyInfo setProductUnit(String pValue)
    {
        return put("product_unit", pValue);
    }

    public MzBuyInfo setAppid(String pValue)
    {
        return put("app_id", pValue);
    }

    public MzBuyInfo setUserUid(String pValue)
    {
        return put("uid", pValue);
    }

    public MzBuyInfo setSignType(String pValue)
    {
        return put("sign_type", pValue);
    }

    public MzBuyInfo setSign(String pValue)
    {
        return put("sign", pValue);
    }

    private MzBuyInfo put(String pKey, String pValue)
    {
        fields.putString(pKey, pValue);
        return this;
    }

    public int getBuyCount()
    {
        return fields.getInt("buy_amount");
    }

    public long getCreateTime()
    {
        return fields.getLong("create_time");
    }

    public int getPayType()
    {
        return fields.getInt("pay_type");
    }

    public String getCpUserInfo()
    {
        return fields.getString("user_info");
    }

    public String getOrderAmount()
    {
        return fields.getString("total_price");
    }

    public String getOrderId()
    {
        return fields.getString("cp_order_id");
    }

    public String getPerPrice()
    {
        return fields.getString("product_per_price");
    }

    public String getProductBody()
    {
        return fields.getString("product_body");
    }

    public String getProductId()
    {
        return fields.getString("product_id");
    }

    public String getProductSubject()
    {
        return fields.getString("product_subject");
    }

    public String getProductUnit()
    {
        return fields.getString("product_unit");
    }

    public String getAppid()
    {
        return fields.getString("app_id");
    }

    public String getUserUid()
    {
        return fields.getString("uid");
    }

    public String getSignType()
    {
        return fields.getString("sign_type");
    }

    public String getSign()
    {
        return fields.getString("sign");
    }

    public Bundle toBundle()
    {
        return new Bundle(fields);
    }

    public static MzBuyInfo fromBundle(Bundle pBundle)
    {
        MzBuyInfo info = new MzBuyInfo();
        info.fields.putAll(pBundle);
        return info;
    }
}
