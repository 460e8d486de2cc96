/*
 * Gson maps a drug-name search reply onto this type, adding a "data" object of type DrugNameData
 * to what ApiResponse declares.
 */
package drugname.data;

import app.response.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class DrugNameResponse extends ApiResponse {

    @SerializedName("data")
    private DrugNameData data;

    public DrugNameData getData() {
        return data;
    }

    public void setData(DrugNameData data) {
        this.data = data;
    }

    /**
     * Prints only the data field, through DrugNameData's own toString, and none of the inherited
     * ones.
     */
    @Override
    public String toString() {
        return "DrugNameResponse{" +
                "data=" + data +
                '}';
    }
}
