/*
 * Registration details returned for an email check: whether the address is available, and a
 * request token. Gson reads both from the keys shown.
 */
package app.verify.email;

import com.google.gson.annotations.SerializedName;

public class EmailAddressInfo {

    @SerializedName("emailAddressAvailable")
    private boolean emailAddressAvailable;

    /**
     * Stays null when the reply omits the key.
     */
    @SerializedName("requestToken")
    private String requestToken;


    public String getRequestToken() {
        return this.requestToken;
    }

    public boolean isEmailAddressAvailable() {
        return this.emailAddressAvailable;
    }

    public void setEmailAddressAvailable(boolean emailAddressAvailable) {
        this.emailAddressAvailable = emailAddressAvailable;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }
}
