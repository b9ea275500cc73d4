// Stand-in for the channel game-center SDK's floating game bar: it draws nothing and writes one
// line (tag MzGameBarPlatform) for each change, so the bar's state can be read.
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;

public class MzGameBarPlatform
{
    private static final String TAG = "MzGameBarPlatform";

    public MzGameBarPlatform(Activity pActivity, int pPosition)
    {
    }

    public void onActivityCreate()
    {
        Log.d(TAG, "create");
    }

    public void onActivityPause()
    {
        Log.d(TAG, "pause");
    }

    public void onActivityResume()
    {
        Log.d(TAG, "resume");
    }

    public void onActivityDestroy()
    {
        Log.d(TAG, "destroy");
    }

    public void showGameBar()
    {
        Log.d(TAG, "show");
    }

    public void hideGameBar()
    {
        Log.d(TAG, "hide");
    }
}
