// Stand-in for the base framework's callback that learns the plug-in has finished init.
package com.netease.ntunisdk.base;

public interface OnFinishInitListener
{
    void finishInit(int pCode);
}
