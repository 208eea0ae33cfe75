/*
 * Immutable value for one entry row; categoryId names its category, and the stored integer
 * bookmark flag arrives here already converted to a boolean by whatever builds it.
 */
package com.dorronia.remediesz.Models;

public class Data
{
	private long id;
	private long categoryId;
	private String title;
	private boolean bookmarked;

	public Data(long id, long categoryId, String title, boolean bookmarked)
	{
		this.id = id;
		this.categoryId = categoryId;
		this.title = title;
		this.bookmarked = bookmarked;
	}

	public long getId()
	{
		return id;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isBookmarked()
	{
		return bookmarked;
	}
}
