/*
 * Request body that serializes a content id and API version under the contentId and apiVersion
 * keys.
 */
package app.data.cost;

import com.google.gson.annotations.SerializedName;

public class GetCareRequest
{
	@SerializedName("contentId")
	private String contentId;

	@SerializedName("apiVersion")
	private String apiVersion;

	public GetCareRequest(String contentId, String apiVersion)
	{
		this.contentId = contentId;
		this.apiVersion = apiVersion;
	}

	public String getApiVersion()
	{
		return apiVersion;
	}

	public String getContentId()
	{
		return contentId;
	}

	public void setApiVersion(String apiVersion)
	{
		this.apiVersion = apiVersion;
	}

	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}

	@Override
	public String toString()
	{
		// Prints both values quoted: contentId abc and apiVersion 2 give
		// GetCareRequest{contentId='abc', apiVersion='2'}; a null value shows as 'null'.
		return "GetCareRequest{" + "contentId='" + contentId + '\'' + ", apiVersion='" + apiVersion + '\'' + '}';
	}
}
