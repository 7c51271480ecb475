package com.example.businessforshops.image;

import java.io.Serializable;

/**
 * 图片编辑参数, stored by ParamManager as a serialized object.
 */
public class Param implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 1: square crop. */
	private int crop_type;

	public int getCrop_type() {
		return crop_type;
	}

	public void setCrop_type(int crop_type) {
		this.crop_type = crop_type;
	}
}
