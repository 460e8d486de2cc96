package app.verify;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the registration and verification request bodies: holds the apiVersion every body sends.
 */
public class BaseRequest {

    @SerializedName("apiVersion")
    private String apiVersion;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }
}
