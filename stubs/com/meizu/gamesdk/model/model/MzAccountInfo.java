// Stand-in for the channel game-center SDK's signed-in account.
package com.meizu.gamesdk.model.model;

public class MzAccountInfo
{
    private final String uid;

    private final String name;

    private final String session;

    public MzAccountInfo(String pUid, String pName, String pSession)
    {
        uid = pUid;
        name = pName;
        session = pSession;
    }

    public String getUid()
    {
        return uid;
    }

    public String getName()
    {
        return name;
    }

    public String getSession()
    {
        return session;
    }
}
