/*
 * Request body reporting a search: platform and app version, the typed text, keywords, the tapped
 * suggestion, matched article ids, fepId and API version, each sent as a string under its
 * @SerializedName key.
 */
package app.data.ibt;

import com.google.gson.annotations.SerializedName;

/**
 * Models the search payload request model for IBT
 */
public class SendSearchTermsRequest
{
	@SerializedName("platform")
	private String platform;

	@SerializedName("appVersion")
	private String appVersion;

	@SerializedName("searchText")
	private String searchText;

	/**
	 * A single String here, unlike the keywords array on Article.
	 */
	@SerializedName("keywords")
	private String keywords;

	@SerializedName("suggestionTapped")
	private String suggestionTapped;

	/**
	 * A single String, so several ids must already be joined into one value before construction;
	 * no list handling happens in this class.
	 */
	@SerializedName("matchedArticleIds")
	private String matchedArticleIds;

	@SerializedName("fepId")
	private String fepId;

	@SerializedName("apiVersion")
	private String apiVersion;

	/**
	 * Takes eight String arguments in field order; since they all share one type, swapping two
	 * still compiles and sends the values under the wrong keys.
	 */
	public SendSearchTermsRequest(
			String platform,
			String appVersion,
			String searchText,
			String keywords,
			String suggestionTapped,
			String matchedArticleIds,
			String fepId,
			String apiVersion
	)
	{
		this.platform = platform;
		this.appVersion = appVersion;
		this.searchText = searchText;
		this.keywords = keywords;
		this.suggestionTapped = suggestionTapped;
		this.matchedArticleIds = matchedArticleIds;
		this.fepId = fepId;
		this.apiVersion = apiVersion;
	}

	public String getApiVersion() { return apiVersion; }

	public String getAppVersion()
	{
		return appVersion;
	}

	public String getFepId()
	{
		return fepId;
	}

	public String getKeywords()
	{
		return keywords;
	}

	public String getMatchedArticleIds()
	{
		return matchedArticleIds;
	}

	public String getPlatform()
	{
		return platform;
	}

	public String getSearchText()
	{
		return searchText;
	}

	public String getSuggestionTapped()
	{
		return suggestionTapped;
	}

	public void setApiVersion(String apiVersion) {this.apiVersion = apiVersion;}

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}


	public void setFepId(String fepId)
	{
		this.fepId = fepId;
	}

	public void setKeywords(String keywords)
	{
		this.keywords = keywords;
	}

	public void setMatchedArticleIds(String matchedArticleIds)
	{
		this.matchedArticleIds = matchedArticleIds;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	public void setSearchText(String searchText)
	{
		this.searchText = searchText;
	}

	public void setSuggestionTapped(String suggestionTapped)
	{
		this.suggestionTapped = suggestionTapped;
	}

	@Override
	public String toString()
	{
		// Prints all eight fields quoted, searchText and fepId among them, with
		// IbtSendSearchTermsRequest as the prefix instead of the class name.
		return "IbtSendSearchTermsRequest{" + "platform='" + platform + '\'' + ", appVersion='" + appVersion + '\'' + ", searchText='" + searchText + '\'' + ", keywords='" + keywords + '\'' + ", suggestionTapped='" + suggestionTapped + '\'' + ", matchedArticleIds='" + matchedArticleIds + '\'' + ", fepId='" + fepId + '\'' + ", apiVersion='" + apiVersion + '\'' + '}';
	}
}
