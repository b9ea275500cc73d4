// Stand-in for the base framework's log helper: hands each line on to android.util.Log.
package com.netease.ntunisdk.base;

import android.util.Log;

public class UniSdkUtils
{
    public static void d(String pTag, String pMsg)
    {
        Log.d(pTag, pMsg);
    }

    public static void i(String pTag, String pMsg)
    {
        Log.i(pTag, pMsg);
    }

    public static void w(String pTag, String pMsg)
    {
        Log.w(pTag, pMsg);
    }

    public static void e(String pTag, String pMsg)
    {
        Log.e(pTag, pMsg);
    }
}
