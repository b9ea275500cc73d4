// Stand-in for the channel game-center SDK's sign-in, billing, real-name and exit service, which is
// not rebuilt. It shows no screens: what a user would enter is a public static field that the example
// or a test sets, and each call answers its listener at once.
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;

public class MzGameCenterPlatform
{
    public static String gameId;

    public static String gameKey;

    /** The account the user signs in with; null: the user cancels the sign-in. */
    public static MzAccountInfo account;

    /** The signed-in account's real-name record; null: none. */
    public static MzAuthInfo authInfo;

    /** Set by a test's own call only: the user pays. */
    public static boolean paid;

    public static Bundle lastBuyInfo;

    public static MzAuthenticateListener authenticateListener;

    /** What the user picks in the exit dialog: 1 quits. */
    public static int exitChoice = 1;

    private static MzAccountInfo signedIn;

    public static void init(Context pContext, String pGameId, String pGameKey)
    {
        gameId = pGameId;
        gameKey = pGameKey;
    }

    public static void login(Activity pActivity, MzLoginListener pListener)
    {
        signedIn = account;
        if (null == account)
        {
            pListener.onLoginResult(2, null, "login cancelled");
        }
        else
        {
            pListener.onLoginResult(0, account, "");
        }
    }

    public static void logout(Context pContext, MzLoginListener pListener)
    {
        signedIn = null;
        pListener.onLoginResult(0, null, "");
    }

    public static void payOnline(Activity pActivity, Bundle pBuyInfo, MzPayListener pListener)
    {
        lastBuyInfo = pBuyInfo;
        if (paid)
        {
            pListener.onPayResult(0, pBuyInfo, "");
        }
        else
        {
            pListener.onPayResult(1, null, "not paid");
        }
    }

    public static void getMzAuthInfo(Activity pActivity, String pGameId, MzAccountInfo pAccount, MzAuthInfoListener pListener)
    {
        if (signedIn != pAccount)
        {
            pListener.onFailed(1, "account not signed in");
        }
        else
        {
            pListener.onSuccess(null == authInfo ? 0 : 1, authInfo);
        }
    }

    public static void authenticateID(Activity pActivity, MzAuthenticateListener pListener)
    {
        if (null == authInfo)
        {
            pListener.onAuthenticateIDResult(1, "dialog closed");
        }
        else
        {
            pListener.onAuthenticateIDResult(0, "verified");
        }
    }

    public static void setMzAuthenticateListener(Activity pActivity, MzAuthenticateListener pListener)
    {
        authenticateListener = pListener;
    }

    public static void exitSDK(Activity pActivity, MzExitListener pListener)
    {
        pListener.callback(exitChoice, 1 == exitChoice ? "quit" : "stay");
    }
}
