/*
 * Checks SdkFlyme against the stub game-center SDK under Robolectric. Each test sets the stub's
 * public static fields to stand for what the user does, then calls the plug-in. It then reads the
 * plug-in's reports to the game as log lines tagged SdkBase, and the game bar's state as lines
 * tagged MzGameBarPlatform. setUp puts back the static fields the tests change, since statics
 * outlive a test. start builds a fresh activity and an initialised plug-in, then clears the log so
 * only the test's own calls are seen.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkFlymeTest
{
    /**
     * Age 30 with verify status 1; the login test expects this record to give real-name status 2,
     * age 15 to give 1, and no record to give 0.
     */
    private static final MzAuthInfo ADULT = new MzAuthInfo(30, false, "id-hash", 1, 1, "19960101");

    private Activity activity;

    private SdkFlyme sdk;

    @Before
    public void setUp()
    {
        // Restores the defaults: a signed-in account, no real-name record, unpaid, no registered
        // dialog listener, and an exit dialog that picks quit (1).
        MzGameCenterPlatform.account = new MzAccountInfo("10086", "player", "session-abc");
        MzGameCenterPlatform.authInfo = null;
        MzGameCenterPlatform.paid = false;
        MzGameCenterPlatform.lastBuyInfo = null;
        MzGameCenterPlatform.authenticateListener = null;
        MzGameCenterPlatform.exitChoice = 1;
        // An intent without a from_app extra, so isFromGameCenter stays unset.
        start(new Intent());
    }

    /**
     * Also called mid-test to restart with another launch intent; it replaces both activity and
     * sdk, so any references taken earlier go stale.
     */
    private void start(Intent pIntent)
    {
        activity = Robolectric.buildActivity(Activity.class, pIntent).setup().get();
        sdk = new SdkFlyme(activity);
        sdk.setPropStr("APPID", "2900001");
        sdk.setPropStr("APP_KEY", "key");
        sdk.setPropStr("APP_SECRET", "secret");
        // A null listener here; the first test calls init again with a listener on the same sdk.
        sdk.init(null);
        // Drops the init lines so that reports() and bar() hold only what the test itself causes.
        ShadowLog.clear();
    }

    /**
     * Messages for one tag, in the order written; the pause and resume check reads the last two
     * entries and relies on that order.
     */
    private static List<String> lines(String pTag)
    {
        List<String> ret = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag))
        {
            ret.add(item.msg);
        }
        return ret;
    }

    private static List<String> reports()
    {
        return lines("SdkBase");
    }

    private static List<String> bar()
    {
        return lines("MzGameBarPlatform");
    }

    @Test
    public void initReportsAndMarksGameCenterAndRefusesNonActivity()
    {
        // A one-element array lets the anonymous listener hand the code back; -1 would remain if
        // finishInit never ran.
        final int[] code = {-1};
        sdk.init(new OnFinishInitListener()
        {
            @Override
            public void finishInit(int pCode)
            {
                code[0] = pCode;
            }
        });
        assertEquals(0, code[0]);
        // getPropStr gives "" for a key that was never set, so this checks that a plain launch
        // leaves the flag unset.
        assertEquals("", sdk.getPropStr("isFromGameCenter"));

        // Restarts with the game center's package in from_app, which is expected to set the flag
        // to "1".
        start(new Intent().putExtra("from_app", "com.meizu.flyme.gamecenter"));
        assertEquals("1", sdk.getPropStr("isFromGameCenter"));

        try
        {
            // The Application context is not an Activity, and init is expected to throw
            // IllegalStateException for it.
            new SdkFlyme(RuntimeEnvironment.getApplication()).init(null);
            fail("a context that is not an Activity was taken");
        }
        catch (IllegalStateException expected)
        {
        }
    }

    @Test
    public void loginSendsAccountAndRealNameStatus()
    {
        MzGameCenterPlatform.authInfo = ADULT;
        sdk.login();
        assertTrue(reports().contains("loginDone: 0"));
        assertEquals("10086", sdk.getLoginUid());
        assertEquals("session-abc", sdk.getLoginSession());
        assertTrue(reports().contains("extendFuncCall: {\"methodId\":\"getRealnameStatus\",\"status\":2}"));

        MzGameCenterPlatform.authInfo = new MzAuthInfo(15, false, "id-hash", 1, 1, "20110101");
        sdk.login();
        assertTrue(reports().contains("extendFuncCall: {\"methodId\":\"getRealnameStatus\",\"status\":1}"));

        MzGameCenterPlatform.authInfo = null;
        sdk.login();
        assertTrue(reports().contains("extendFuncCall: {\"methodId\":\"getRealnameStatus\",\"status\":0}"));
    }

    @Test
    public void cancelledLoginReportsOneAndLeavesNoAccount()
    {
        // A null account makes the stub answer code 2. The plug-in is expected to report loginDone
        // 1, keep no uid, and give the session "not_login".
        MzGameCenterPlatform.account = null;
        sdk.login();
        assertTrue(reports().contains("loginDone: 1"));
        assertFalse(reports().contains("loginDone: 0"));
        assertEquals("not_login", sdk.getLoginSession());
        assertEquals("", sdk.getLoginUid());
    }

    @Test
    public void checkOrderSignsBuyInfoAndReportsUnpaidThenPaid() throws Exception
    {
        // Logs in first so that uid 10086 ends up in the buy info.
        sdk.login();
        OrderInfo order = new OrderInfo("gem_60", "60 gems", "order-1", "a bag of gems", 6.0f, 2);
        // With paid false the stub answers code 1 with "not paid", which is expected to become
        // order status 3 with that reason.
        sdk.checkOrder(order);
        assertEquals(3, order.getOrderStatus());
        assertTrue(reports().contains("checkOrderDone: order-1 status=3 reason=not paid"));

        // lastBuyInfo is the Bundle the stub received, read back through MzBuyInfo.
        MzBuyInfo info = MzBuyInfo.fromBundle(MzGameCenterPlatform.lastBuyInfo);
        // 6.0 × 2 gives the total price, sent as the string "12.0".
        assertEquals("12.0", info.getOrderAmount());
        // The expected signing input lists every key except sign and sign_type in alphabetical
        // order as key=value joined by "&". Keys that were never set (product_unit, user_info)
        // appear with empty values. create_time is taken from the bundle because the test cannot
        // predict it.
        String fields = "app_id=2900001&buy_amount=2&cp_order_id=order-1&create_time=" + info.getCreateTime() + "&pay_type=0&product_body=a bag of gems"
                        + "&product_id=gem_60&product_per_price=6.0&product_subject=60 gems&product_unit=&total_price=12.0&uid=10086&user_info=";
        // The secret is appended after ":" before hashing.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((fields + ":secret").getBytes("UTF-8"));
        // %032x pads the digest to 32 lowercase hex digits, so any leading zero bytes still count.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), info.getSign());
        assertEquals("md5", info.getSignType());

        // Now the stub answers code 0, which is expected to become status 2 with no error reason.
        MzGameCenterPlatform.paid = true;
        OrderInfo paid = new OrderInfo("gem_60", "60 gems", "order-2", "a bag of gems", 6.0f, 1);
        sdk.checkOrder(paid);
        assertEquals(2, paid.getOrderStatus());
        assertTrue(reports().contains("checkOrderDone: order-2 status=2 reason=null"));
    }

    @Test
    public void logoutForgetsAccountAndHidesBar()
    {
        sdk.login();
        sdk.logout();
        assertFalse(sdk.hasLogin());
        assertEquals("", sdk.getLoginUid());
        // Logout is expected to report a role-quit event with code 0 as well as logoutDone 0, and
        // to hide the bar.
        assertTrue(reports().contains("ntExtendFunc: {\"methodId\":\"unisdkChannelAASRoleQuit\",\"code\":0,\"step\":\"loginDone\"}"));
        assertTrue(reports().contains("logoutDone: 0"));
        assertTrue(bar().contains("hide"));
    }

    @Test
    public void exitViewAndExitFollowTheUser()
    {
        // exitChoice 1 (quit) gives true and an exitDone report; choice 2 still gives true but
        // reports nothing.
        assertTrue(sdk.openExitView());
        assertTrue(reports().contains("exitDone"));

        ShadowLog.clear();
        MzGameCenterPlatform.exitChoice = 2;
        assertTrue(sdk.openExitView());
        assertFalse(reports().contains("exitDone"));

        // While the activity is not finishing, exit is expected neither to destroy the bar nor to
        // report; after activity.finish() it does both.
        sdk.exit();
        assertFalse(bar().contains("destroy"));
        assertFalse(reports().contains("exit"));

        activity.finish();
        sdk.exit();
        assertTrue(bar().contains("destroy"));
        assertTrue(reports().contains("exit"));
    }

    @Test
    public void gameBarShowsOnlyAfterLoginAndFollowsPauseAndResume()
    {
        sdk.setFloatBtnVisible(true);
        // Before login, asking for the bar is expected to leave no "show" line.
        assertFalse(bar().contains("show"));
        sdk.login();
        sdk.setFloatBtnVisible(true);
        assertTrue(bar().contains("show"));
        sdk.setFloatBtnVisible(false);
        assertTrue(bar().contains("hide"));

        sdk.sdkOnPause();
        sdk.sdkOnResume();
        // The two newest bar lines must be pause then resume, matching the order of the calls.
        assertEquals("pause", bar().get(bar().size() - 2));
        assertEquals("resume", bar().get(bar().size() - 1));
    }

    @Test
    public void realNameDialogReportsResultToGameOrFramework()
    {
        MzGameCenterPlatform.authInfo = ADULT;
        sdk.login();
        sdk.doSdkRealNameRegister();
        // The adult's record gives result 2; after logout the same call gives 0.
        assertTrue(reports().contains("extendFuncCall: {\"result\":2,\"methodId\":\"showRealnameDialog\"}"));

        sdk.extendFunc("{\"methodId\":\"showRealnameDialog\",\"unisdkChannelAAS\":true}");
        // With unisdkChannelAAS true, the result goes to the framework through ntExtendFunc,
        // carrying sourceMethodId, rather than to the game through extendFuncCall.
        assertTrue(reports().contains("ntExtendFunc: {\"methodId\":\"unisdkChannelAAS\",\"unisdkChannelAAS\":true,\"result\":2,\"sourceMethodId\":\"showRealnameDialog\"}"));

        sdk.logout();
        sdk.doSdkRealNameRegister();
        assertTrue(reports().contains("extendFuncCall: {\"result\":0,\"methodId\":\"showRealnameDialog\"}"));
    }

    @Test
    public void launchGameCenterStartsDetailPage()
    {
        String pkg = activity.getPackageName();
        // detail_url is passed on to the game center's detail action, with the game's own package
        // name as from_app.
        sdk.extendFunc("{\"methodId\":\"launchGameCenter\",\"detail_url\":\"gc://detail\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.meizu.flyme.gamecenter.game.detail", started.getAction());
        assertEquals("gc://detail", started.getStringExtra("detail_url"));
        assertEquals(pkg, started.getStringExtra("from_app"));

        sdk.extendFunc("{\"methodId\":\"launchGameCenter\",\"vip\":true}");
        // vip is expected to prefix "game." to the package name in from_app.
        assertEquals("game." + pkg, shadowOf(activity).getNextStartedActivity().getStringExtra("from_app"));

        // mode http opens the public web detail page for the package through ACTION_VIEW instead.
        sdk.extendFunc("{\"methodId\":\"launchGameCenter\",\"mode\":\"http\"}");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://app.meizu.com/games/public/detail?package_name=" + pkg, started.getDataString());

        // Malformed JSON is expected to start no activity and not to throw.
        sdk.extendFunc("{not json");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void verifyingFromSdkPromptLogsOut()
    {
        // Login registers authenticateListener with the stub, so the test can call it directly the
        // way the SDK's dialog would.
        sdk.login();
        // Code 1 (dialog closed) is expected to keep the login; code 0 (verified) to log the
        // player out.
        MzGameCenterPlatform.authenticateListener.onAuthenticateIDResult(1, "closed");
        assertTrue(sdk.hasLogin());
        assertFalse(reports().contains("logoutDone: 0"));

        MzGameCenterPlatform.authenticateListener.onAuthenticateIDResult(0, "verified");
        assertFalse(sdk.hasLogin());
        assertTrue(reports().contains("logoutDone: 0"));
    }
}
