/*
 * Carries a content id and API version by setting fields inherited from CareSecurityRequest.
 */
package app.core.api.data.care.v1;

import notice.CareSecurityRequest;

public class ContentRequest extends CareSecurityRequest
{
	public ContentRequest(String contentId, String apiVersion)
	{
		this.contentId = contentId;
		this.apiVersion = apiVersion;
	}

}
