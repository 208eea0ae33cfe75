/*
 * Immutable value for one section of an entry, tied to the entry row by dataId; header, subHeader,
 * imagefile and content are kept as given, so any of them may be null when the stored column was
 * NULL.
 */
package com.dorronia.remediesz.Models;

public class DataPart
{
	private long id;
	private long dataId;
	private String header;
	private String subHeader;
	private String imagefile;
	private String content;

	public DataPart(long id, long dataId, String header, String subHeader, String imagefile, String content)
	{
		this.id = id;
		this.dataId = dataId;
		this.header = header;
		this.subHeader = subHeader;
		this.imagefile = imagefile;
		this.content = content;
	}

	public long getId()
	{
		return id;
	}

	public long getDataId()
	{
		return dataId;
	}

	public String getHeader()
	{
		return header;
	}

	public String getSubHeader()
	{
		return subHeader;
	}

	public String getImagefile()
	{
		return imagefile;
	}

	public String getContent()
	{
		return content;
	}
}
