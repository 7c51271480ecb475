/*
 * Checks PullParseXML's first load: with its singleton reset and the app_xml_set prefs cleared,
 * load() copies the bundled assets/app.xml into those prefs, the versionid under VERSIONID and
 * each item key with its value as a string.
 */
package com.welbeno.aileguang.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbeno.aileguang.ServerTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

public class PullParseXMLTest extends ServerTestCase {

	@Test
	public void theFirstLoadStoresTheBundledAppXmlInAppXmlSet() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// a first run: a new settings holder (the JVM keeps the last test's) and no settings stored
		Field instance = PullParseXML.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		SharedPreferences xml = app.getSharedPreferences("app_xml_set", Context.MODE_PRIVATE);
		xml.edit().clear().commit();

		PullParseXML.getInstance().load(app);
		InputStream in = app.getAssets().open("app.xml");
		String asset = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		// The expected values are read from the asset with regexes, so the test follows whatever
		// app.xml is bundled.
		Matcher version = Pattern.compile("<appdata versionid=\"(\\d+)\"").matcher(asset);
		version.find();
		assertEquals(Integer.parseInt(version.group(1)), xml.getInt(PullParseXML.VERSIONID, 0));
		// Only values without a quote or an ampersand match this pattern.
		Matcher item = Pattern.compile("<item key=\"(\\w+)\" value=\"([^\"&]*)\"").matcher(asset);
		int items = 0;
		while (item.find()) {
			assertEquals(item.group(1), item.group(2), xml.getString(item.group(1), null));
			items++;
		}
		// The prefs hold exactly one entry per item plus the version, e.g. 12 items give 13
		// entries.
		assertEquals(items + 1, xml.getAll().size());
	}
}
