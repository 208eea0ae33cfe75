/*
 * Checks ParseLicenseXml.Parse against the app's bundled licenses resource and against short XML
 * strings it must reject; the parser helper lets plain strings reach Parse, which takes an
 * XmlResourceParser.
 */
package com.dorronia.remediesz.License;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.dorronia.remediesz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParseLicenseXmlTest {
    @Test
    public void parsesTheAppsLicences() throws Exception {
        List<License> licenses = ParseLicenseXml.Parse(
                RuntimeEnvironment.getApplication().getResources().getXml(R.xml.licenses));
        assertEquals(1, licenses.size());
        assertEquals("Android", licenses.get(0).getName());
        assertEquals(License.TYPE_LIBRARY, licenses.get(0).getType());
        assertEquals("Copyright (C) The Android Open Source Project. Licensed under the Apache License, Version 2.0.",
                licenses.get(0).getLicense());
    }

    /** An XmlResourceParser over plain XML text, for documents that are not app resources. */
    private static XmlResourceParser parser(String xml) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // A dynamic proxy forwards each XmlResourceParser call to the pull parser by reflection;
        // close alone is not forwarded and just returns null.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(parser, args));
    }

    @Test
    public void rejectsAWrongTagAMissingAttributeAndAnUnknownType() {
        // All three are well-formed XML, so each exception must come from Parse's own checks: a
        // tag other than license, a license without name, and the type spelled File.
        for (String xml : new String[]{
                "<licenses><item name=\"a\" type=\"file\">t</item></licenses>",
                "<licenses><license type=\"file\">t</license></licenses>",
                "<licenses><license name=\"a\" type=\"File\">t</license></licenses>"}) {
            // The document doubles as the failure message, naming whichever one was wrongly
            // accepted.
            assertThrows(xml, XmlPullParserException.class, () -> ParseLicenseXml.Parse(parser(xml)));
        }
    }
}
