/*
 * Holds the fepTokenKey string, defaulting to "" so that an omitted key reads as empty rather than
 * null.
 */
package app.fep.sso;

import com.google.gson.annotations.SerializedName;

public class SsoTokenInfo {
    @SerializedName("fepTokenKey")
    private String fepTokenKey = "";

    public String getFepTokenKey() {
        return fepTokenKey;
    }

    public void setFepTokenKey(String fepTokenKey) {
        this.fepTokenKey = fepTokenKey;
    }
}
