// Stand-in for the channel game-center SDK's sign-in and sign-out callback.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener
{
    void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg);
}
