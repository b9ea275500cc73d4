// Stand-in for the channel game-center SDK's callback with an account's real-name record.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAuthInfo;

public interface MzAuthInfoListener
{
    void onSuccess(int authStatus, MzAuthInfo authInfo);

    void onFailed(int errCode, String errMsg);
}
