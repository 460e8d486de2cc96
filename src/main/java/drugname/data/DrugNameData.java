/*
 * Gson maps the "data" object of a drug-name search reply onto this holder, whose "result" array
 * becomes a list of DrugNameInfo entries.
 */
package drugname.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugNameData {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("result")
    private List<DrugNameInfo> result;

    public List<DrugNameInfo> getResult() {
        return result;
    }

    public void setResult(List<DrugNameInfo> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DrugNameData{" +
                "result=" + result +
                '}';
    }
}
