// Stand-in for the channel game-center SDK's real-name record of an account.
package com.meizu.gamesdk.model.model;

public class MzAuthInfo
{
    private final int age;

    private final boolean oversea;

    private final String id;

    private final int id_type;

    private final int verify_status;

    private final String birthday;

    public MzAuthInfo(int pAge, boolean pOversea, String pId, int pIdType, int pVerifyStatus, String pBirthday)
    {
        age = pAge;
        oversea = pOversea;
        id = pId;
        id_type = pIdType;
        verify_status = pVerifyStatus;
        birthday = pBirthday;
    }

    public int getAge()
    {
        return age;
    }

    public boolean isOversea()
    {
        return oversea;
    }

    public String getId()
    {
        return id;
    }

    public int getId_type()
    {
        return id_type;
    }

    public int getVerify_status()
    {
        return verify_status;
    }

    public String getBirthday()
    {
        return birthday;
    }
}
