/*
 * Runs the channel plug-in through one whole session inside a Robolectric activity and prints each
 * result to the console. It sets the app id, key and secret, and seeds the stub's sign-in account.
 * It then calls init, login, checkOrder, the float button, the real-name dialog, the game-center
 * launch, logout and the exit view in that order. Every call answers at once because the stub
 * shows no screens.
 */
package com.netease.ntunisdk;

import android.app.Activity;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's part: start with `mvn -q test -Dtest=FlymeExample`. */
@RunWith(RobolectricTestRunner.class)
public class FlymeExample
{
    @Test
    public void run()
    {
        // Sends every android.util.Log line to the console, including the SdkBase and game bar
        // stub reports, since those lines are the only way the results show up here.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkFlyme sdk = new SdkFlyme(activity);
        sdk.setPropStr("APPID", "2900001");
        sdk.setPropStr("APP_KEY", "example-key");
        sdk.setPropStr("APP_SECRET", "example-secret");
        // Must be set before login: the stub's login answers with this account, and null would
        // make it report a cancelled sign-in instead.
        MzGameCenterPlatform.account = new MzAccountInfo("10086", "player", "session-abc");

        sdk.init(new OnFinishInitListener()
        {
            @Override
            public void finishInit(int pCode)
            {
                System.out.println("finishInit: " + pCode);
            }
        });
        sdk.login();
        System.out.println("uid=" + sdk.getLoginUid() + " session=" + sdk.getLoginSession());

        // Unit price 6.0 times count 2; SdkFlymeTest expects the plug-in to send a total price of
        // "12.0" for this order.
        OrderInfo order = new OrderInfo("gem_60", "60 gems", "order-1", "a bag of gems", 6.0f, 2);
        sdk.checkOrder(order);
        // MzGameCenterPlatform.paid stays false here, so the stub refuses payment; SdkFlymeTest
        // expects status 3 for this case.
        System.out.println("order status=" + order.getOrderStatus());

        sdk.setFloatBtnVisible(true);
        sdk.doSdkRealNameRegister();
        sdk.extendFunc("{\"methodId\":\"launchGameCenter\"}");
        sdk.logout();
        sdk.openExitView();
    }
}
