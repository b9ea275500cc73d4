// Stand-in for the channel game-center SDK's exit dialog callback.
package com.meizu.gamesdk.model.callback;

public interface MzExitListener
{
    void callback(int code, String msg);
}
