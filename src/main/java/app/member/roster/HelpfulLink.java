/*
 * Holds one helpful-link entry as Gson reads it from JSON: an id, a title, three URL strings and
 * two boolean flags, each bound by @SerializedName to the JSON key of the same name. The class
 * only stores and returns these values, and nothing in it chooses between the three URLs.
 */
package app.member.roster;

import com.google.gson.annotations.SerializedName;

public class HelpfulLink {

	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	@SerializedName("linkUrl")
	private String linkUrl;

	/**
	 * linkUrl, linkStageUrl and linkDevUrl are independent strings, and no getter falls back from
	 * one to another, so a missing key leaves only that URL null.
	 */
	@SerializedName("linkStageUrl")
	private String linkStageUrl;

	@SerializedName("linkDevUrl")
	private String linkDevUrl;

	/**
	 * Primitive flags start false, so a JSON object without these keys reads as not third-party
	 * and not SSO.
	 */
	@SerializedName("linkIsThirdParty")
	private boolean linkIsThirdParty;

	@SerializedName("linkIsSso")
	private boolean linkIsSso;

	public String getId() {
		return id;
	}

	public String getLinkDevUrl() {
		return linkDevUrl;
	}

	public String getLinkStageUrl() {
		return linkStageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public boolean isLinkIsSso() {
		return linkIsSso;
	}

	public boolean isLinkIsThirdParty() {
		return linkIsThirdParty;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLinkDevUrl(String linkDevUrl) {
		this.linkDevUrl = linkDevUrl;
	}

	public void setLinkIsSso(boolean linkIsSso) {
		this.linkIsSso = linkIsSso;
	}

	public void setLinkIsThirdParty(boolean linkIsThirdParty) {
		this.linkIsThirdParty = linkIsThirdParty;
	}

	public void setLinkStageUrl(String linkStageUrl) {
		this.linkStageUrl = linkStageUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "EnrollmentHelpfulLinks{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", linkUrl='" + linkUrl + '\'' +
				", linkStageUrl='" + linkStageUrl + '\'' +
				", linkDevUrl='" + linkDevUrl + '\'' +
				", linkIsThirdParty=" + linkIsThirdParty +
				", linkIsSso=" + linkIsSso +
				'}';
	}
}
