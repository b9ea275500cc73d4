// Stand-in for the game's base framework class that loads a channel plug-in; no game stands
// behind it, so each report to the game is written as one line through UniSdkUtils (tag SdkBase).
package com.netease.ntunisdk.base;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public abstract class SdkBase
{
    private static final String TAG = "SdkBase";

    protected Context myCtx;

    private final Map<String, String> props = new HashMap<String, String>();

    private final Map<String, Boolean> features = new HashMap<String, Boolean>();

    private final Map<String, String> jfsAuth = new HashMap<String, String>();

    private int loginStat;

    public SdkBase(Context pContext)
    {
        myCtx = pContext;
    }

    public abstract void init(OnFinishInitListener pOnFinish);

    public abstract void login();

    public abstract String getLoginSession();

    public abstract String getLoginUid();

    public abstract void checkOrder(OrderInfo pOrderInfo);

    public abstract void logout();

    public abstract String getSDKVersion();

    public abstract void openManager();

    public abstract String getChannel();

    public abstract void upLoadUserInfo();

    public abstract boolean openExitView();

    public abstract void setFloatBtnVisible(boolean pIsVisible);

    public abstract void doSdkRealNameRegister();

    public abstract void extendFunc(String pContent);

    protected abstract String getUniSDKVersion();

    public void setPropStr(String pKey, String pValue)
    {
        props.put(pKey, pValue);
    }

    public String getPropStr(String pKey)
    {
        String value = props.get(pKey);
        return null == value ? "" : value;
    }

    public void setPropInt(String pKey, int pValue)
    {
        props.put(pKey, String.valueOf(pValue));
    }

    public void setLoginStat(int pStat)
    {
        loginStat = pStat;
    }

    public boolean hasLogin()
    {
        return 1 == loginStat;
    }

    public void resetCommonProp()
    {
        props.remove("UIN");
        props.remove("SESSION");
        props.remove("USR_NAME");
        props.remove("DEVICE_ID");
        loginStat = 0;
    }

    public void setFeature(String pName, boolean pValue)
    {
        features.put(pName, pValue);
    }

    public void setJFSauth(String pName, String pValue, boolean pSave)
    {
        jfsAuth.put(pName, pValue);
    }

    public String getDeviceId()
    {
        return Settings.Secure.getString(myCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void loginDone(int pCode)
    {
        UniSdkUtils.d(TAG, "loginDone: " + pCode);
    }

    public void checkOrderDone(OrderInfo pOrderInfo)
    {
        UniSdkUtils.d(TAG, "checkOrderDone: " + pOrderInfo.getOrderId() + " status=" + pOrderInfo.getOrderStatus() + " reason=" + pOrderInfo.getOrderErrReason());
    }

    public void logoutDone(int pCode)
    {
        UniSdkUtils.d(TAG, "logoutDone: " + pCode);
    }

    public void exitDone()
    {
        UniSdkUtils.d(TAG, "exitDone");
    }

    public void extendFuncCall(String pJson)
    {
        UniSdkUtils.d(TAG, "extendFuncCall: " + pJson);
    }

    public void ntExtendFunc(String pJson)
    {
        UniSdkUtils.d(TAG, "ntExtendFunc: " + pJson);
    }

    public void saveClientLog(String pKey, String pJson)
    {
        UniSdkUtils.d(TAG, "saveClientLog: " + pJson);
    }

    public void exit()
    {
        UniSdkUtils.d(TAG, "exit");
    }

    public void sdkOnPause()
    {
        UniSdkUtils.d(TAG, "sdkOnPause");
    }

    public void sdkOnResume()
    {
        UniSdkUtils.d(TAG, "sdkOnResume");
    }
}
