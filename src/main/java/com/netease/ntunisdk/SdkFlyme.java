/*
 * Connects the game to a channel game-center SDK (MzGameCenterPlatform plus a MzGameBarPlatform
 * floating bar) behind the SdkBase interface. init must run first: performInit initialises the
 * platform from the APPID/APP_KEY properties, creates the game bar and installs a global real-name
 * listener. The login callback stores UIN/SESSION/USR_NAME and then queries real-name data before
 * reporting loginDone. checkOrder builds an MD5-signed buy bundle and maps payment codes to order
 * statuses. The shared fields mzAccountInfo, mGameId and mzGameBarPlatform are filled by those
 * steps, and most paths cast myCtx to Activity.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkFlyme extends SdkBase
{
    private static final String SDK_VER = "5.4.0";

    private static final String TAG = "SdkFlyme";

    private static final String CHANNEL = "flyme";

    /**
     * Set on a successful login and cleared on failure; checkRealNameInfo refuses to run while it
     * is null.
     */
    private MzAccountInfo mzAccountInfo;

    /**
     * Created only in performInit, so it stays null before init and every lifecycle method checks
     * it first.
     */
    private MzGameBarPlatform mzGameBarPlatform;

    /**
     * Read from the APPID property during performInit; if it is empty, checkRealNameInfo returns
     * early.
     */
    private String mGameId;

    public SdkFlyme(Context pContext)
    {
        super(pContext);
    }

    @Override
    public void init(OnFinishInitListener pOnFinish)
    {
        // Init completes synchronously: finishInit(0) is called without waiting for any platform
        // callback. performInit throws before that point when myCtx is not an Activity.
        UniSdkUtils.d(TAG, "SdkFlyme init");
        performInit();
        getGameCenterMark();
        if (null != pOnFinish)
        {
            pOnFinish.finishInit(0);
        }
    }

    /**
     * Runs after performInit has checked the Activity type, so the cast below cannot fail here.
     */
    private void getGameCenterMark()
    {
        Activity act = (Activity) myCtx;
        Intent i = act.getIntent();
        if (null != i)
        {
            String fromApp = i.getStringExtra("from_app");
            // Sets isFromGameCenter to 1 only when the launch intent's from_app extra equals the
            // game-center package; in every other case the property is left as it was.
            if (!TextUtils.isEmpty(fromApp) && "com.meizu.flyme.gamecenter".equals(fromApp))
            {
                setPropInt("isFromGameCenter", 1);
            }
        }
    }

    @Override
    public void login()
    {
        performLogin();
    }

    @Override
    public String getLoginSession()
    {
        // Returns the literal "not_login" instead of a session when logged out, while getLoginUid
        // returns an empty string in that case.
        return hasLogin() ? getPropStr("SESSION") : "not_login";
    }

    @Override
    public String getLoginUid()
    {
        return !hasLogin() ? "" : getPropStr("UIN");
    }

    @Override
    public void checkOrder(OrderInfo pOrderInfo)
    {
        performPay(pOrderInfo);
    }

    @Override
    public void logout()
    {
        UniSdkUtils.d(TAG, "logout");
        // The callback ignores code and accountInfo: it always clears login properties, hides the
        // game bar and reports logoutDone(0).
        MzGameCenterPlatform.logout(myCtx, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg)
            {
                resetCommonProp();
                setFloatBtnVisible(false);
                logoutDone(0);
            }
        });
    }

    @Override
    public void logoutDone(int pResult)
    {
        // Sends an unisdkChannelAASRoleQuit notice through ntExtendFunc before the base logout
        // handling. A failure here is only logged, and super.logoutDone still runs.
        JSONObject jo = new JSONObject();
        try
        {
            jo.put("methodId", "unisdkChannelAASRoleQuit");
            jo.put("code", pResult);
            jo.put("step", "loginDone");
            ntExtendFunc(jo.toString());
        }
        catch (Exception e)
        {
            UniSdkUtils.d(TAG, "unisdkChannelAASRoleQuit Exception:" + e.getMessage());
        }
        super.logoutDone(pResult);
    }

    @Override
    public String getSDKVersion()
    {
        return SDK_VER;
    }

    @Override
    public void openManager()
    {
    }

    @Override
    public String getChannel()
    {
        return CHANNEL;
    }


    @Override
    public void upLoadUserInfo()
    {
    }

    /**
     * Converts an OrderInfo into the bundle that payOnline expects. A null order yields a null
     * bundle, and that null is still passed on to payOnline.
     */
    private Bundle getBuyInfo(OrderInfo pOrderInfo)
    {
        Bundle ret = null;
        if (null == pOrderInfo)
        {
            return ret;
        }
        MzBuyInfo myBuyInfo = new MzBuyInfo();
        // The total is the per-unit price times the count, for example price 6 with count 2 gives
        // 12, and both are passed as strings. cpUserInfo and productUnit are empty, createTime is
        // the current millis, and uid comes from getLoginUid, so it is empty when logged out.
        myBuyInfo.setBuyCount(pOrderInfo.getCount()).setCpUserInfo("").setOrderAmount(String.valueOf(pOrderInfo.getProductCurrentPrice() * pOrderInfo.getCount())).setOrderId(pOrderInfo.getOrderId()).setPerPrice(String.valueOf(pOrderInfo.getProductCurrentPrice()))
                .setProductBody(pOrderInfo.getOrderDesc()).setProductId(pOrderInfo.getProductId()).setProductSubject(pOrderInfo.getProductName()).setProductUnit("").setCreateTime(System.currentTimeMillis()).setAppid(getPropStr("APPID")).setUserUid
                (getLoginUid()).setPayType(0);
        // The signature is computed before setSignType/setSign, and getSignStr is called with
        // pIncludeSign false, so neither field enters the signed text.
        String sign = getBuyInfoSign(myBuyInfo);
        myBuyInfo.setSignType("md5").setSign(sign);
        ret = myBuyInfo.toBundle();
        return ret;
    }

    private String getBuyInfoSign(MzBuyInfo pMzBuyInfo)
    {
        String ret = getSignStr(pMzBuyInfo, false);
        ret = getMd5(ret);
        return ret;
    }

    private String getSignStr(MzBuyInfo pMzBuyInfo, boolean pIncludeSign)
    {
        String ret = "";
        if (null == pMzBuyInfo)
        {
            return ret;
        }
        // Keys follow a fixed order and values are concatenated raw, without URL encoding. A null
        // getter value becomes the text "null" through string concatenation.
        ret = "app_id=" + pMzBuyInfo.getAppid() + "&buy_amount=" + pMzBuyInfo.getBuyCount() + "&cp_order_id=" + pMzBuyInfo.getOrderId() + "&create_time=" + pMzBuyInfo.getCreateTime() + "&pay_type=" + pMzBuyInfo.getPayType() + "&product_body=" + pMzBuyInfo.getProductBody() +
              "&product_id=" + pMzBuyInfo.getProductId() + "&product_per_price=" + pMzBuyInfo.getPerPrice() + "&product_subject=" + pMzBuyInfo.getProductSubject() + "&product_unit=" + pMzBuyInfo.getProductUnit() + "&total_price=" + pMzBuyInfo.getOrderAmount() + "&uid=" +
              pMzBuyInfo.getUserUid() + "&user_info=" + pMzBuyInfo.getCpUserInfo();
        if (pIncludeSign)
        {
            ret += "&sign=" + pMzBuyInfo.getSign() + "&signType=" + pMzBuyInfo.getSignType();
        }
        // The APP_SECRET property is appended after a colon, and getBuyInfoSign hashes this whole
        // string.
        ret += ":" + getPropStr("APP_SECRET");
        return ret;
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of pSign, or "" for null input.
     */
    private static String getMd5(String pSign)
    {
        if (null == pSign)
        {
            return "";
        }
        byte[] digest = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(pSign.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException e)
        {
            // should not happen
            throw new RuntimeException("MD5 should be supported?", e);
        }
        catch (UnsupportedEncodingException e)
        {
            // should not happen
            throw new RuntimeException("UTF-8 should be supported?", e);
        }

        StringBuilder hash = new StringBuilder(digest.length * 2);
        for (byte b : digest)
        {
            // Left-pads single-digit bytes so that each byte gives exactly two characters, for
            // example 0x0A becomes "0a" and 0xFF becomes "ff". A 16-byte digest therefore gives 32
            // characters.
            if ((b & 0xFF) < 0x10)
            {
                hash.append("0");
            }
            hash.append(Integer.toHexString(b & 0xFF));
        }
        String ret = hash.toString().toLowerCase();
        UniSdkUtils.d(TAG, "sign after md5:" + ret);

        return ret;
    }

    private void performInit()
    {
        // Precondition shared by performInit, performLogin and performPay: myCtx must be an
        // Activity, otherwise IllegalStateException is thrown.
        if (!(myCtx instanceof Activity))
        {
            throw new IllegalStateException("not exist legal context.");
        }

        // 支持退出对话框
        setFeature("FEATURE_HAS_LOGOUT", true);
        setFeature("FEATURE_EXIT_VIEW", true);
        setFeature("FEATURE_HAS_REALNAME_DIALOG", true);

        // 配置参数
        mGameId = getPropStr("APPID");
        String gameKey = getPropStr("APP_KEY");
        // The platform is initialised with the application context, whereas the game bar and
        // listeners below use the Activity itself.
        MzGameCenterPlatform.init(myCtx.getApplicationContext(), mGameId, gameKey);
        UniSdkUtils.d(TAG, "gameId=" + mGameId + ", gameKey=" + gameKey);

        // 初始化appbar
        mzGameBarPlatform = new MzGameBarPlatform((Activity) myCtx, 0);
        mzGameBarPlatform.onActivityCreate();

        // 修改实名认证回调监听
        MzGameCenterPlatform.setMzAuthenticateListener((Activity) myCtx, new MzAuthenticateListener() {
            @Override
            public void onAuthenticateIDResult(int code, String msg)
            {
                UniSdkUtils.d(TAG, "global onAuthenticateIDResult: " + code + "/" + msg);
                if (0 == code)
                {
                    resetCommonProp();
                    logoutDone(0);
                }
            }
        });
    }

    private void performLogin()
    {
        if (!(myCtx instanceof Activity))
        {
            throw new IllegalStateException("not exist legal context.");
        }

        UniSdkUtils.d(TAG, "before login");

        // Asynchronous result. Code 0 with an account is routed to the real-name query; code 0
        // without an account maps to unisdk code 10, code 2 to 1, and any other code to 10.
        MzGameCenterPlatform.login((Activity) myCtx, new MzLoginListener() {

            @Override
            public void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg)
            {
                UniSdkUtils.d(TAG, "Login, code=" + code + ", accountInfo=" + accountInfo + ", errorMsg=" + errorMsg);
                if (null != accountInfo)
                {
                    UniSdkUtils.d(TAG, "Login, name=" + accountInfo.getName() + ", uid=" + accountInfo.getUid() + ", session=" + accountInfo.getSession());
                }
                int unisdkCode;
                switch (code)
                {
                    // In the success branch the method returns early without calling loginDone
                    // here; checkRealNameInfo reports loginDone(0) once the auth query answers.
                    case 0:
                    {
                        if (null == accountInfo)
                        {
                            mzAccountInfo = null;
                            resetCommonProp();
                            unisdkCode = 10;
                        }
                        else
                        {
                            mzAccountInfo = accountInfo;

                            setPropStr("UIN", accountInfo.getUid());
                            setPropStr("SESSION", accountInfo.getSession());
                            setPropStr("USR_NAME", accountInfo.getName());
                            setPropStr("DEVICE_ID", getDeviceId());
                            setLoginStat(1);

                            checkRealNameInfo(true, null, true);
                            return;
                        }
                        break;
                    }
                    // Code 2 maps to 1 and, unlike the other failures, leaves the stored
                    // properties and mzAccountInfo untouched.
                    case 2:
                        unisdkCode = 1;
                        break;
                    default:
                        resetCommonProp();
                        mzAccountInfo = null;
                        unisdkCode = 10;
                        break;
                }
                // The log records both the mapped unisdk code and the raw platform code and
                // message.
                saveClientLog("func", "MzLoginListener.onLoginResult", "step", "loginDone", "unisdk_code", "" + unisdkCode, "raw_code", "" + code, "raw_msg", errorMsg);
                loginDone(unisdkCode);
            }


        });

        UniSdkUtils.d(TAG, "after login");
    }

    private void performPay(final OrderInfo pOrderInfo)
    {
        if (!(myCtx instanceof Activity))
        {
            throw new IllegalStateException("not exist legal context.");
        }

        Bundle buyInfo = getBuyInfo(pOrderInfo);
        // Maps the pay result to an order status. Code 0 with a bundle gives 2, code 0 with a null
        // bundle gives 3, code 2 gives 11 and any other code gives 3, with the platform message as
        // the error reason.
        MzGameCenterPlatform.payOnline((Activity) myCtx, buyInfo, new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle infoBundle, String errorMsg)
            {
                UniSdkUtils.d(TAG, "Pay, code=" + code + ", errorMsg=" + errorMsg);
                switch (code)
                {
                    case 0:
                        if (null == infoBundle)
                        {
                            pOrderInfo.setOrderStatus(3);
                            pOrderInfo.setOrderErrReason("null returned bundle.");
                        }
                        else
                        {
                            // The returned bundle is parsed only to log its order id; the status
                            // does not depend on its contents.
                            MzBuyInfo payInfo = MzBuyInfo.fromBundle(infoBundle);
                            UniSdkUtils.d(TAG, "info=" + payInfo.getOrderId());
                            pOrderInfo.setOrderStatus(2);
                        }
                        break;
                    case 2:
                        pOrderInfo.setOrderStatus(11);
                        pOrderInfo.setOrderErrReason(errorMsg);
                        break;
                    default:
                        pOrderInfo.setOrderStatus(3);
                        pOrderInfo.setOrderErrReason(errorMsg);
                        break;
                }
                // Logs the status after mapping, so it matches what checkOrderDone receives.
                saveClientLog("func", "MzPayListener.onPayResult", "step", "checkOrderDone", "unisdk_code", "" + pOrderInfo.getOrderStatus(), "raw_code", "" + code, "raw_msg", errorMsg);
                checkOrderDone(pOrderInfo);
            }
        });
    }

    @Override
    public void exit()
    {
        // Acts only while the Activity is finishing: the game bar is destroyed and the base exit
        // runs. Otherwise the call does nothing at all.
        Activity act = (Activity) myCtx;
        if (act.isFinishing())
        {
            if (null != mzGameBarPlatform)
            {
                mzGameBarPlatform.onActivityDestroy();
            }
            super.exit();
        }
    }

    @Override
    public void sdkOnPause()
    {
        // The game bar is paused before the base pause handling, and resumed after the base resume
        // handling in sdkOnResume.
        if (null != mzGameBarPlatform)
        {
            mzGameBarPlatform.onActivityPause();
        }
        super.sdkOnPause();
    }

    @Override
    public void sdkOnResume()
    {
        super.sdkOnResume();

        if (null != mzGameBarPlatform)
        {
            mzGameBarPlatform.onActivityResume();
        }
    }

    @Override
    public boolean openExitView()
    {
        UniSdkUtils.d(TAG, "openExitView");
        // Returns true at once, as the platform shows its own exit dialog. exitDone is reported
        // only when the callback code is 1; other codes, such as cancel, just log.
        MzGameCenterPlatform.exitSDK((Activity) myCtx, new MzExitListener() {
            @Override
            public void callback(int code, String msg)
            {
                UniSdkUtils.d(TAG, "openExitView-callback: " + code + "/" + msg);
                if (1 == code)
                {
                    exitDone();
                }
            }
        });
        return true;
    }

    @Override
    public void setFloatBtnVisible(boolean pIsVisible)
    {
        if (null != mzGameBarPlatform)
        {
            // Showing requires a login, while hiding works in any state. A request to show while
            // logged out is therefore ignored.
            if (hasLogin() && pIsVisible)
            {
                mzGameBarPlatform.showGameBar();
            }
            if (!pIsVisible)
            {
                mzGameBarPlatform.hideGameBar();
            }
        }
    }

    //==================== sso start =====================//
    private void checkRealNameInfo(final boolean pCallByLoginListener, final JSONObject pShowDialogData, final boolean pIsExistentSSO)
    {
        // With no account or no game id this returns without any callback, so in the login path no
        // loginDone is reported.
        if (null == this.mzAccountInfo || TextUtils.isEmpty(mGameId))
        {
            UniSdkUtils.e(TAG, "null mzAccountInfo or empty gameid");
            return;
        }
        MzGameCenterPlatform.getMzAuthInfo((Activity) myCtx, mGameId, this.mzAccountInfo, new MzAuthInfoListener() {
            @Override
            public void onSuccess(int pAuthStatus, MzAuthInfo pAuthInfo)
            {
                UniSdkUtils.d(TAG, "getMzAuthInfo-onSuccess: " + pAuthStatus + "/" + pAuthInfo);
                // Status 1 with auth info gives 1 for ages under 18 and 2 otherwise, for example
                // age 17 gives 1 and age 30 gives 2. Any other status, or missing info, stays 0.
                int isRealNameValid = 0;
                if (1 == pAuthStatus && null != pAuthInfo)
                {
                    // 1: verified but under 18, 2: verified adult
                    isRealNameValid = 18 > pAuthInfo.getAge() ? 1 : 2;
                }

                callbackRealNameState(isRealNameValid, pAuthInfo, pIsExistentSSO);

                // The login path always reports loginDone(0), whatever the real-name result. The
                // dialog path instead forwards the result to the caller's JSON.
                if (pCallByLoginListener)
                {
                    saveClientLog("func", "MzLoginListener.onLoginResult", "step", "loginDone", "unisdk_code", "0", "raw_code", "0", "raw_msg", null != pAuthInfo ? pAuthInfo.toString() : "null");

                    // unisdk code 0 means user has successfully logged in. Same otherwhere in this function.
                    loginDone(0);
                }
                else if (null != pShowDialogData)
                {
                    callbackForShowRealnameDialog(isRealNameValid, pShowDialogData);
                }
            }

            @Override
            public void onFailed(int pErrCode, String pErrMsg)
            {
                // A failed query is treated as unverified (0), yet login is still reported as
                // successful below.
                UniSdkUtils.e(TAG, "getMzAuthInfo-onFailed: " + pErrCode + "/" + pErrMsg);
                int isRealNameValid = 0;
                callbackRealNameState(isRealNameValid, null, pIsExistentSSO);

                if (pCallByLoginListener)
                {
                    saveClientLog("func", "MzLoginListener.onLoginResult", "step", "loginDone", "unisdk_code", "0", "raw_code", "0", "raw_msg", "" + pErrCode + "/" + pErrMsg);
                    loginDone(0);
                }
                else if (null != pShowDialogData)
                {
                    callbackForShowRealnameDialog(isRealNameValid, pShowDialogData);
                }
            }
        });
    }

    /**
     * Stores the real-name result in two places: the realname auth entry through setJFSauth and
     * the REAL_NAME_VERIFIED property, which holds 0, 1 or 2.
     */
    private void callbackRealNameState(int isRealNameValid, MzAuthInfo pAuthInfo, boolean pIsExistentSSO)
    {
        // hasIdInfo becomes true only after the JSON is fully built and stored, so a null info or
        // a JSON error clears the realname entry to an empty string instead.
        boolean hasIdInfo = false;
        if (null != pAuthInfo)
        {
            JSONObject data = new JSONObject();
            try
            {
                data.putOpt("age", pAuthInfo.getAge());
                data.putOpt("oversea", pAuthInfo.isOversea());
                data.put("id_hash", pAuthInfo.getId());
                data.put("id_type", pAuthInfo.getId_type());
                data.put("verify_status", pAuthInfo.getVerify_status());
                data.put("birthday", pAuthInfo.getBirthday());
                UniSdkUtils.i(TAG, "realname json:" + data.toString());
                setJFSauth("realname", data.toString(), true);
                hasIdInfo = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (!hasIdInfo)// clear id info
        {
            setJFSauth("realname", "", true);
        }
        setPropInt("REAL_NAME_VERIFIED", isRealNameValid);

        // Only the login path passes true, so a getRealnameStatus callback is sent only after
        // login.
        if (pIsExistentSSO)
        {
            JSONObject cb = new JSONObject();
            try
            {
                cb.put("methodId", "getRealnameStatus");
                cb.put("status", isRealNameValid);
                extendFuncCall(cb.toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void callbackForShowRealnameDialog(int isRealNameValid, JSONObject pShowDialogData)
    {
        try
        {
            // Mutates the caller's JSON object by adding result. With unisdkChannelAAS true,
            // methodId and sourceMethodId are overwritten and the object goes through
            // ntExtendFunc. Otherwise an existing methodId, such as the one from extendFunc, is
            // kept and showRealnameDialog is only the default.
            pShowDialogData.putOpt("result", isRealNameValid);
            if (pShowDialogData.optBoolean("unisdkChannelAAS"))
            {
                pShowDialogData.put("methodId", "unisdkChannelAAS");
                pShowDialogData.put("sourceMethodId", "showRealnameDialog");
                ntExtendFunc(pShowDialogData.toString());
            }
            else
            {
                if (!pShowDialogData.has("methodId"))
                {
                    pShowDialogData.put("methodId", "showRealnameDialog");
                }
                extendFuncCall(pShowDialogData.toString());
            }
        }
        catch (Exception e)
        {
            UniSdkUtils.w(TAG, "unisdkChannelAAS JSONException:" + e.getMessage());
        }
    }

    @Override
    public void doSdkRealNameRegister()
    {
        UniSdkUtils.d(TAG, "doSdkRealNameRegister");
        // Starts with an empty JSON, so the final callback carries methodId showRealnameDialog and
        // the result.
        showRealnameDialog(new JSONObject());
    }

    private void showRealnameDialog(final JSONObject pShowDialogData)
    {
        // The result code is ignored, and the auth info is always re-queried to find the actual
        // verification state.
        MzGameCenterPlatform.authenticateID((Activity) myCtx, new MzAuthenticateListener() {
            @Override
            public void onAuthenticateIDResult(int code, String msg)
            {
                UniSdkUtils.d(TAG, "onAuthenticateIDResult: " + code + "/" + msg);
                checkRealNameInfo(false, pShowDialogData, false);
            }
        });
    }

    //==================== private method =====================//
    private void saveClientLog(String... pExtras)
    {
        JSONObject json = new JSONObject();
        try
        {
            // Reads the arguments as key/value pairs, so an odd trailing key is dropped; for
            // example, 5 arguments give 2 pairs. putOpt skips a pair whose value is null.
            if (null != pExtras && 1 < pExtras.length)
            {
                for (int i = 0; i < pExtras.length - 1; i += 2)
                {
                    json.putOpt(pExtras[i], pExtras[i + 1]);
                }
            }
            // The collected pairs are passed to the base logger as one JSON string, with null as
            // the first argument.
            super.saveClientLog(null, json.toString());
        }
        catch (Throwable e)
        {
            UniSdkUtils.w(TAG, e.getMessage());
        }
    }

    //==================== extendFunc start ===================//
    @Override
    protected String getUniSDKVersion()
    {
        return getSDKVersion();
    }

    @Override
    public void extendFunc(String pContent)
    {
        UniSdkUtils.i(TAG, "extendFunc: " + pContent);
        try
        {
            JSONObject jObj = new JSONObject(pContent);
            // methodId is matched without regard to case, and unknown ids are ignored without any
            // callback.
            String methodId = jObj.optString("methodId", "");

            if ("launchGameCenter".equalsIgnoreCase(methodId))
            {
                Intent i;
                // mode defaults to "action". Any mode containing "http" opens a web detail page
                // built from the package name; otherwise the game-center detail intent is used.
                String mode = jObj.optString("mode", "action");
                if (mode.contains("http"))
                {
                    Uri uri = Uri.parse(String.format("http://app.meizu.com/games/public/detail?package_name=%s", myCtx.getPackageName()));
                    i = new Intent(Intent.ACTION_VIEW, uri);
                    i.putExtra("from_app", myCtx.getPackageName());
                }
                else
                {
                    i = new Intent("com.meizu.flyme.gamecenter.game.detail");
                    String url = jObj.optString("detail_url", "");
                    i.putExtra("detail_url", url);
                    String fromApp = myCtx.getPackageName();
                    boolean useVip = jObj.optBoolean("vip", false);
                    if (useVip)
                    {
                        // With vip true the from_app extra becomes "game." followed by the package
                        // name.
                        fromApp = "game." + fromApp;
                    }
                    i.putExtra("from_app", fromApp);
                }
                // Started from myCtx. A failure such as a missing handler is caught and logged by
                // the catch below.
                myCtx.startActivity(i);
            }
            else if ("showRealnameDialog".equalsIgnoreCase(methodId))
            {
                // The parsed request object is passed through, so the real-name callback echoes
                // the caller's own fields along with result.
                showRealnameDialog(jObj);
            }
        }
        catch (Throwable e)
        {
            UniSdkUtils.w(TAG, "extendFunc " + e);
        }
    }
}
