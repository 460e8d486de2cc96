package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

/**
 * Holds the configured roles and codes for determining whether the
 * current user is eligible for the particular rewards program.
*/

public class Eligibility {
    // determines if the event is active
    @SerializedName("active")
    private boolean active;

    // a flag which tells if BHA completion is requires for the given event
    @SerializedName("requiresBhaCompletion")
    private boolean requiresBhaCompletion;

    // predefined codes
    @SerializedName("codes")
    private String[] codes;

    // predefined roles
    @SerializedName("roles")
    private String[] roles;

    /**
     * When the JSON omits a key, all three flags stay false. So a program without "active" reports
     * inactive, and minors are not allowed unless "minorAllowed" is true.
     */
    @SerializedName("minorAllowed")
    private boolean minorAllowed;

    /**
     * Returns the stored array itself, so changes by the caller show here. The value is null when
     * the JSON has no "codes" key.
     */
    public String[] getCodes() {
        return codes;
    }

    /**
     * Returns the stored array itself, or null when "roles" is absent.
     */
    public String[] getRoles() {
        return roles;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isMinorAllowed() {
        return minorAllowed;
    }

    public boolean isRequiresBhaCompletion() {
        return requiresBhaCompletion;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCodes(String[] codes) {
        this.codes = codes;
    }

    public void setMinorAllowed(boolean minorAllowed) {
        this.minorAllowed = minorAllowed;
    }

    public void setRequiresBhaCompletion(boolean requiresBhaCompletion) {
        this.requiresBhaCompletion = requiresBhaCompletion;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the contents of codes and roles, or "null" when unset.
        return "Eligibility{" +
                "active=" + active +
                ", requiresBhaCompletion=" + requiresBhaCompletion +
                ", codes=" + Arrays.toString(codes) +
                ", roles=" + Arrays.toString(roles) +
                ", minorAllowed=" + minorAllowed +
                '}';
    }
}
