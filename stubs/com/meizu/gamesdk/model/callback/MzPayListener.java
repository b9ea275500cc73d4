// Stand-in for the channel game-center SDK's payment callback.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener
{
    void onPayResult(int code, Bundle infoBundle, String errorMsg);
}
