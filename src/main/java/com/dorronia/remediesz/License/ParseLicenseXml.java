/*
 * Reads a licenses XML resource into a list of License objects by walking the pull parser's events
 * once, from the current event to the end of the document. A start tag records the name and type
 * attributes, a text event records the body, and each closing license tag turns the last recorded
 * three into an entry; the three locals carry values across events. The parser is closed after a
 * full pass.
 */
package com.dorronia.remediesz.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseLicenseXml {
	
	private static final String TAG_ROOT = "licenses";
	private static final String TAG_CHILD = "license";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_TYPE = "type";
    
	private static final String VALUE_FILE = "file";
	private static final String VALUE_LIBRARY = "library";
        
    public static List<License> Parse(XmlResourceParser parser) throws XmlPullParserException, IOException
	{
    	List<License> licenses = new ArrayList<License>();
		int event = parser.getEventType(); 
	    String name = null;
	    String type = null;
	    String license = null; 
	    while (event != XmlPullParser.END_DOCUMENT){ 
	        if(event == XmlPullParser.START_TAG)
	        { 
	        	// Any element other than licenses or license aborts the whole parse, with the line
	        	// number in the message.
	        	if(!(parser.getName().equals(TAG_ROOT)) && !(parser.getName().equals(TAG_CHILD)))
	        	{
	        		throw new XmlPullParserException("Error in xml: tag isn't '"+ TAG_ROOT +"' or '"+ TAG_CHILD +"' at line:"+ parser.getLineNumber());
	        	}
	        	name = parser.getAttributeValue(null, ATTR_NAME);
	        	type = parser.getAttributeValue(null, ATTR_TYPE);
	        }
	        else if(event == XmlPullParser.TEXT)
	        { 
	        	license = parser.getText();
	        } 
	        else if(event == XmlPullParser.END_TAG)
	        {
	        	// At the closing root tag the last entry's values are still set, so nothing is
	        	// added or thrown; a root with no license children reaches it with name still null
	        	// and throws.
	        	if (name == null || type == null || license == null || parser.getName().equals(TAG_ROOT))
	        	{
	        		if (name == null)
	        		{
	        			throw new XmlPullParserException("Error in xml: doesn't contain a '"+ ATTR_NAME +"' at line:"+ parser.getLineNumber());
	        		}
	        		else if (type == null)
	        		{
	        			throw new XmlPullParserException("Error in xml: doesn't contain a '"+ ATTR_TYPE +"' at line:"+ parser.getLineNumber());
	        		}
	        		else if (license == null)
	        		{
	        			throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:"+ parser.getLineNumber());
	        		}
	        	}
	        	else
	        	{
		        	// type is compared case-sensitively: type="library" gives TYPE_LIBRARY, while
		        	// "Library" throws.
		        	if (type.equals(VALUE_FILE))
		        	{
			        		licenses.add(new License(name, License.TYPE_FILE, license));
			        		System.out.println(name);
		        	}
		        	else if (type.equals(VALUE_LIBRARY))
		        	{
		    				licenses.add(new License(name, License.TYPE_LIBRARY, license));
		    				System.out.println(name);
		        	}
		        	else 
		        	{
		        		throw new XmlPullParserException("Error in xml: '"+ ATTR_TYPE +"' isn't valid at line:"+ parser.getLineNumber());
		        	}
	        	}
	        } 
	        
	        event = parser.next(); 
	    }   
	    parser.close();
	    return licenses;
	}
}
