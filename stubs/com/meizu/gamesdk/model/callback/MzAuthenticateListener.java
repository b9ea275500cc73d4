// Stand-in for the channel game-center SDK's real-name dialog callback.
package com.meizu.gamesdk.model.callback;

public interface MzAuthenticateListener
{
    void onAuthenticateIDResult(int code, String msg);
}
