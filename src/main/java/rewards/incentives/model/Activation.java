package rewards.incentives.model;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;

/*
    contains the roles and codes for event activation
 */
class Activation {

    // predefined roles
    @SerializedName("roles")
    private String[] roles;

    // predefined codes
    @SerializedName("codes")
    private String[] codes;

    /*
        a useful function to dump the object
     */
    @Override
    public String toString() {
        // Arrays.toString prints each element rather than the array identity, and prints "null"
        // when Gson left an array unset.
        return "Activation{" +
                "roles=" + Arrays.toString(roles) +
                ", codes=" + Arrays.toString(codes) +
                '}';
    }
}
