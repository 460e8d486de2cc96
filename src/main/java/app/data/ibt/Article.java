/*
 * Models an IBT article that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. JSON keys reach the fields through @SerializedName. writeToParcel and the Parcel
 * constructor copy a subset of those fields in one fixed order, and ArticleCreator, exposed as
 * CREATOR, calls that constructor to rebuild an Article.
 */
package app.data.ibt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Article implements Parcelable
{

	private static final boolean DEBUG_SORT_ORDER = false;

	/**
	 * Android looks up this public static field by the name CREATOR when unparceling, so the name
	 * must stay as it is.
	 */
	public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();

	/**
	 * Neither this list nor links is written to the parcel, so an Article rebuilt from a Parcel
	 * has null memberCosts and a fresh empty links list.
	 */
	@SerializedName("memberCosts")
	private List<CostDetail> memberCosts;
	private boolean isTextHighlight = false;
	/**
	 * Holds extra links that may or may not be attached to an IBT article.
	 */
	@SerializedName("links")
	private List<IbtLink> links = new ArrayList<>();
	@SerializedName("product")
	private String product;
	@SerializedName("careDisclaimers")
	private String[] careDisclaimers;
	@SerializedName("keywords")
	private String[] keywords;
	@SerializedName("year")
	private String year;
	@SerializedName("contentId")
	private String contentId;
	@SerializedName("toolDisclaimers")
	private String[] toolDisclaimers;
	@SerializedName("title")
	private String title;
	@SerializedName("version")
	private double version;
	@SerializedName("coverageIntro")
	private String coverageIntro;
	@SerializedName("sortOrder")
	private double sortOrder;
	@SerializedName("coverageBullets")
	private String[] coverageBullets;
	@SerializedName("category")
	private String category;

	public String[] getCareDisclaimers()
	{
		return careDisclaimers;
	}

	public String getCategory()
	{
		return category;
	}

	public String getContentId()
	{
		return contentId;
	}

	public String[] getCoverageBullets()
	{
		return coverageBullets;
	}

	public String getCoverageIntro()
	{
		return coverageIntro;
	}

	public String[] getKeywords()
	{
		return keywords;
	}

	public List<IbtLink> getLinks()
	{
		return links;
	}

	public List<CostDetail> getMemberCosts()
	{
		return memberCosts;
	}

	public String getProduct()
	{
		// Replaces a null product with an empty string and stores it, so later calls see an empty
		// string; writeToParcel and toString read the field directly and can still see null if
		// this getter was never called.
		if (product == null)
		{
			product = "";
		}

		return product;
	}

	public double getSortOrder()
	{
		return sortOrder;
	}

	public String getTitle()
	{
		return title;
	}

	public String[] getToolDisclaimers()
	{
		return toolDisclaimers;
	}

	public double getVersion()
	{
		return version;
	}

	public String getYear()
	{
		return year;
	}

	public void setCareDisclaimers(String[] p)
	{
		careDisclaimers = p;
	}

	public void setCategory(String p)
	{
		category = p;
	}

	public void setContentId(String p)
	{
		contentId = p;
	}

	public void setCoverageBullets(String[] p)
	{
		coverageBullets = p;
	}

	public void setCoverageIntro(String p)
	{
		coverageIntro = p;
	}

	public void setKeywords(String[] p)
	{
		keywords = p;
	}

	public void setLinks(List<IbtLink> p) { links = p; }

	public void setMemberCosts(List<CostDetail> p) { memberCosts = p; }

	public void setProduct(String p)
	{
		product = p;
	}

	public void setSortOrder(double p)
	{
		sortOrder = p;
	}

	public void setTitle(String p)
	{
		this.title = p;
	}

	public void setToolDisclaimers(String[] p)
	{
		toolDisclaimers = p;
	}

	public void setVersion(double p)
	{
		version = p;
	}

	public void setYear(String p)
	{
		year = p;
	}

	@Override
	public String toString()
	{
		return "IbtArticle {product='" + product + "', category='" + category + "', contentId='" + contentId + "', sortOrder=" + sortOrder + ", title=" + title + "}";
	} // toString()

	@Override
	public int describeContents()
	{
		// Zero because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Parcel data is positional, so this order must match the reads in Article(Parcel) step
		// for step; adding or moving a write on one side only shifts every later value.
		dest.writeString(this.product);
		dest.writeStringArray(this.careDisclaimers);
		dest.writeStringArray(this.keywords);
		dest.writeString(this.year);
		dest.writeString(this.contentId);
		dest.writeStringArray(this.toolDisclaimers);
		dest.writeString(this.title);
		dest.writeDouble(this.version);
		dest.writeString(this.coverageIntro);
		dest.writeDouble(this.sortOrder);
		dest.writeStringArray(this.coverageBullets);
		dest.writeString(this.category);
	}

	/**
	 * Reads the twelve values back in the order writeToParcel wrote them; a null array written
	 * with writeStringArray comes back null from createStringArray.
	 */
	Article(Parcel in)
	{
		this.product = in.readString();
		this.careDisclaimers = in.createStringArray();
		this.keywords = in.createStringArray();
		this.year = in.readString();
		this.contentId = in.readString();
		this.toolDisclaimers = in.createStringArray();
		this.title = in.readString();
		this.version = in.readDouble();
		this.coverageIntro = in.readString();
		this.sortOrder = in.readDouble();
		this.coverageBullets = in.createStringArray();
		this.category = in.readString();
	}
}
