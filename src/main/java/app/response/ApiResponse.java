/*
 * Base class for the JSON responses. It holds the status, code and message that subclasses extend
 * with a data field; isSuccessful decides success, and toString gives the JSON form.
 */
package app.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("message")
    private String message = EMPTY;

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName(value = "status")
    private String status = EMPTY;

    public static final String FAIL = "fail";
    public static final String SUCCESS = "success";

    private static final String EMPTY = "";

    public String getMessage() {
        return message;
    }

    /**
     * Gson serializes the runtime class, so a subclass's data field is included too.
     */
    public String getRawJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Both conditions must hold: code 200 with status fail returns false, and so does success with
     * code 500. Putting the constant first avoids a NullPointerException when status has been set
     * to null.
     */
    public boolean isSuccessful() {
        return responseCode == 200 && SUCCESS.equals(status);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return getRawJson();
    }
}
