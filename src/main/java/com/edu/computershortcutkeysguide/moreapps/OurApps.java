/*
 * Holds one app entry read from a JSON object by four string keys. The constructor reads id,
 * apps_name, logo and package_name in that order. A missing key throws and is swallowed, so every
 * field after it stays null. Example: a missing logo leaves logo and package_name null while id
 * and apps_name are set.
 */
package com.edu.computershortcutkeysguide.moreapps;

import org.json.JSONObject;

public class OurApps {

    String id;
    String apps_name;
    String logo;
    String  package_name;

    public OurApps(JSONObject jo) {
        try
        {
            setId(jo.getString("id"));
            setApps_name(jo.getString("apps_name"));
            setLogo(jo.getString("logo"));
            setPackage_name(jo.getString("package_name"));

        }catch (Exception e)
        {
        }
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApps_name() {
        return apps_name;
    }

    public void setApps_name(String apps_name) {
        this.apps_name = apps_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
