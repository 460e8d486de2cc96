/*
 * Request body for glossary content using the same contentId and apiVersion keys as
 * GetCareRequest, kept as a separate type.
 */
package app.data.glossary;

import com.google.gson.annotations.SerializedName;

public class GlossaryContentRequest
{
	@SerializedName("contentId")
	private String contentId;

	@SerializedName("apiVersion")
	private String apiVersion;

	public GlossaryContentRequest(String contentId, String apiVersion)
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
		// Same layout as GetCareRequest: contentId g1 and apiVersion 1 print as
		// GlossaryContentRequest{contentId='g1', apiVersion='1'}.
		return "GlossaryContentRequest{" + "contentId='" + contentId + '\'' + ", apiVersion='" + apiVersion + '\'' + '}';
	}
}
