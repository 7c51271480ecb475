/*
 * Stand-in for android.test.AndroidTestCase (the instrumentation test base, not in android-all),
 * so that api/MyTest.java, which sits in main, compiles. Nothing runs it.
 */
package android.test;

import android.content.Context;

import junit.framework.TestCase;

public class AndroidTestCase extends TestCase {
	protected Context mContext;

	public Context getContext() {
		return mContext;
	}
}
