/*
 * Immutable value for one category row, set once in the constructor and only read afterwards;
 * parentCategory holds the id of another category, which is how categories nest.
 */
package com.dorronia.remediesz.Models;

public class Category
{
	private long id;
	private String categoryName;
	private long parentCategory;
	private long categoryTypeId;

	public Category(long id, String categoryName, long parentCategory, long categoryTypeId)
	{
		this.id = id;
		this.categoryName = categoryName;
		this.parentCategory = parentCategory;
		this.categoryTypeId = categoryTypeId;
	}

	public long getId()
	{
		return id;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public long getParentCategory()
	{
		return parentCategory;
	}

	public long getCategoryTypeId()
	{
		return categoryTypeId;
	}
}
