/*
 * Response envelope extending ApiResponse that parses the data key into a GlossaryList, which
 * stays null when the key is absent.
 */
package app.data.glossary;

import app.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class GlossaryEnvelope extends ApiResponse
{
	@SerializedName("data")
	private GlossaryList data;

	public GlossaryEnvelope()
	{
	}

	public GlossaryList getData()
	{
		return data;
	}

	public void setData(GlossaryList data)
	{
		this.data = data;
	}
}
