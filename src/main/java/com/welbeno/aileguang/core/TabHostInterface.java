/*
 * Groups three callback interfaces for a tab host: refreshing the home red dot from MainTips,
 * toggling the "my" red dot, and handling logout.
 */
package com.welbeno.aileguang.core;

import com.welbeno.aileguang.model.MainTips;

public class TabHostInterface {

	/**
	 * 刷新主页红点接口
	 */
    public interface RefreshTabRedPointListener{

		/**
		 * 当接口调用时 刷新主页红点
		 */
		void Refresh(MainTips mainTips);

    }

	/**
	 * 刷新我的红点接口
	 */
    public interface RefreshTabRedPointOfMyListener  {

		/**
		 * 当接口调用时 刷新我的红点
		 */
		void RefreshRedOfMy(boolean isShow);

    }
	/**
	 * 退出事件接口
	 */
	public  interface LoginOutListener{

		void LoginOut();
	}



}
