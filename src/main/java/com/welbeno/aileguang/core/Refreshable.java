/*
 * Declares one callback, onRefresh, for types that reload their content.
 */
package com.welbeno.aileguang.core;

public interface Refreshable {

	void onRefresh();

}
