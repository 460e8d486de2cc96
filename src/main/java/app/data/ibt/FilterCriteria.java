package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * One filter of an IBT content request, e.g. name "year" with value "2024".
 */
public class FilterCriteria {
    @SerializedName("name")
    private final String name;
    @SerializedName("value")
    private final String value;

    public FilterCriteria(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "FilterCriteria{name='" + name + "', value='" + value + "'}";
    }
}
