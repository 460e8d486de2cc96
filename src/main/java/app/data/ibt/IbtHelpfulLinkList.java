/*
 * Gson-mapped list of helpful-link entries with a version number.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * IBT helpful link list.
 * 
 */
public class IbtHelpfulLinkList {

    @SerializedName("entries")
    private List<IbtHelpfulLink> entries;

    /**
     * Stays 0.0 when the JSON has no version; unlike IbtContentData, getVersion here does not
     * derive it from the entries.
     */
    @SerializedName("version")
    private double version = 0.0;

    public List<IbtHelpfulLink> getEntries() {
        return entries;
    }

    public double getVersion() {
        return version;
    }

    public void setEntries(List<IbtHelpfulLink> entries) {
        this.entries = entries;
    }

    public void setVersion(double version) {
        this.version = version;
    }
}
