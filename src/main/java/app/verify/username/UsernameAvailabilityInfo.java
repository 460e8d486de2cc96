/*
 * Holds one flag, read by Gson from "usernameAvailable"; it stays false when the reply leaves the
 * key out.
 */
package app.verify.username;

import com.google.gson.annotations.SerializedName;

public class UsernameAvailabilityInfo {

    @SerializedName("usernameAvailable")
    private boolean usernameAvailable;


    public boolean isUsernameAvailable() {
        return this.usernameAvailable;
    }

    public void setUsernameAvailable(boolean usernameAvailable) {
        this.usernameAvailable = usernameAvailable;
    }
}
