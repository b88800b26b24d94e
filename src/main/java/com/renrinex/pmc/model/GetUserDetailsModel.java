package com.renrinex.pmc.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user as the server returns it in the data of the activation reply (ActivatePMCCoreGeneric) and
 * of GetUserIMEIActiveDetails. Deviceid is the PDA id, Password is encrypted, UserType is the role
 * id and DBURL the database zip to download. Serializable because it travels in an Intent extra
 * (UserDetails), so its list elements are Serializable too.
 */
public class GetUserDetailsModel implements Serializable {
    private int Userid;
    private String Username;
    private String Password;
    private String FirstName;
    private String Deviceid;
    private String Active;
    private String TerritoryID;
    private String UserType;
    private String GeoDisplayName;
    private String NotificationStatus;
    private String DBURL;
    private List<UserRoleMapping> Userrolemapping;
    private List<TerritoryMaster> TerritoryList;

    public int getUserid() {
        return Userid;
    }

    public String getUsername() {
        return Username;
    }

    public String getPassword() {
        return Password;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getDeviceid() {
        return Deviceid;
    }

    public String getActive() {
        return Active;
    }

    public String getTerritoryID() {
        return TerritoryID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getGeoDisplayName() {
        return GeoDisplayName;
    }

    public String getNotificationStatus() {
        return NotificationStatus;
    }

    public String getDBURL() {
        return DBURL;
    }

    public List<UserRoleMapping> getUserrolemapping() {
        return Userrolemapping;
    }

    public List<TerritoryMaster> getTerritoryList() {
        return TerritoryList;
    }
}
