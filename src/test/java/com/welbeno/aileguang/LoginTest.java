package com.welbeno.aileguang;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends ServerTestCase {

	@Test
	public void signInStoresTheUserAndTheCredentials() throws Exception {
		assertEquals("13800000001", login("13800000001", "123456").getUserName());
		assertEquals("123456", prefs().getString("password", null));
	}
}
