/*
 * Holds one latitude and longitude pair as public final doubles, so the pair cannot change after
 * construction.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

/**
 * 经纬度（GeographyQuery 由地址查得）
 */
public class LatLng implements Serializable {
	private static final long serialVersionUID = 1L;
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
