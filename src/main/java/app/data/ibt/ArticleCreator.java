/*
 * Parcelable creator that rebuilds an Article from a Parcel and allocates Article arrays of a
 * requested size.
 */
package app.data.ibt;

import android.os.Parcel;
import android.os.Parcelable;

class ArticleCreator implements Parcelable.Creator<Article>
{
	public Article createFromParcel(Parcel source)
	{
		return new Article(source);
	}

	public Article[] newArray(int size)
	{
		return new Article[size];
	}
}
