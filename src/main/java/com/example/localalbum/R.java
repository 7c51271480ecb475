package com.example.localalbum;

public final class R {
	public static final class anim {
		/**
		 * 图片旋转
		 */
		public static final int rotate_loading=0x7f050005;
	}
	public static final class color {
		public static final int actionsheet_blue=0x7f0b0000;
		public static final int actionsheet_gray=0x7f0b0001;
		public static final int actionsheet_red=0x7f0b0002;
		public static final int album_item_bg=0x7f0b0004;
		public static final int alertdialog_line=0x7f0b0005;
		public static final int all_activities_tab_normal_color=0x7f0b0006;
		public static final int all_activities_tab_selected_color=0x7f0b0007;
		public static final int black=0x7f0b003b;
		public static final int blue_1=0x7f0b003c;
		public static final int blue_2=0x7f0b003d;
		public static final int blue_bg=0x7f0b003e;
		public static final int blue_bg_selected=0x7f0b003f;
		public static final int blue_bg_unable=0x7f0b0040;
		public static final int common_title_bg=0x7f0b0046;
		public static final int container_bg=0x7f0b0047;
		public static final int dialog_container_bg=0x7f0b004a;
		public static final int dialog_title_bg=0x7f0b004b;
		public static final int footer_line=0x7f0b004c;
		public static final int footer_text=0x7f0b004d;
		public static final int full_transparent=0x7f0b004e;
		public static final int gray_3=0x7f0b0050;
		public static final int gray_6=0x7f0b0051;
		public static final int gray_9=0x7f0b0052;
		public static final int gray_bg=0x7f0b0053;
		public static final int gray_dividing=0x7f0b0054;
		public static final int gray_hobby=0x7f0b0055;
		public static final int interest_bg=0x7f0b005a;
		public static final int login_forget_password_text_color=0x7f0b005b;
		public static final int login_input_container_bg=0x7f0b005c;
		public static final int login_input_dividing_line_bg=0x7f0b005d;
		public static final int login_login_button_disable_color=0x7f0b005e;
		public static final int login_login_button_enable_color=0x7f0b005f;
		public static final int login_quick_login_text_color=0x7f0b0060;
		public static final int login_register_text_color=0x7f0b0061;
		public static final int message_content_color=0x7f0b0064;
		public static final int message_new_background=0x7f0b0065;
		public static final int message_new_name_textcolor=0x7f0b0066;
		public static final int message_new_value_textcolor=0x7f0b0067;
		public static final int message_text_color=0x7f0b0068;
		public static final int mine_add_text_color=0x7f0b0069;
		public static final int mine_bg=0x7f0b006a;
		public static final int mine_bg_selected=0x7f0b006b;
		public static final int mine_dividing_line_color=0x7f0b006c;
		public static final int mine_invite_disable=0x7f0b006d;
		public static final int mine_invite_enable=0x7f0b006e;
		public static final int mine_message_container_bg=0x7f0b006f;
		public static final int mine_text_color_normal=0x7f0b0070;
		public static final int mine_text_color_selected=0x7f0b0071;
		public static final int mine_text_text_color=0x7f0b0072;
		public static final int mine_user_name_color=0x7f0b0073;
		public static final int navigation_bg=0x7f0b0074;
		public static final int navigation_text_normal_color=0x7f0b0075;
		public static final int navigation_text_selected_color=0x7f0b0076;
		public static final int personal_page_background=0x7f0b007a;
		public static final int personal_page_dynamic_textcolor_gray=0x7f0b007b;
		public static final int personal_page_item_background=0x7f0b007c;
		public static final int personal_page_leadactivity_textcolor=0x7f0b007d;
		public static final int personal_page_signture_null_textcolor=0x7f0b007e;
		public static final int personal_page_systemdynamic_background=0x7f0b007f;
		public static final int primary_title_text_color=0x7f0b0080;
		public static final int register_agreement_color=0x7f0b0082;
		public static final int register_phone_button_disable_color=0x7f0b0083;
		public static final int register_phone_button_enable_color=0x7f0b0084;
		public static final int title_bg=0x7f0b00a7;
		public static final int title_text_color=0x7f0b00a8;
		public static final int trans=0x7f0b00aa;
		public static final int userinfo_signture_background=0x7f0b00ab;
		public static final int userinfo_title_color=0x7f0b00ac;
		public static final int userinfo_value_color=0x7f0b00ad;
		public static final int want_go_item_text_color1=0x7f0b00b1;
		public static final int want_go_item_text_color2=0x7f0b00b2;
		public static final int want_go_item_text_red_color=0x7f0b00b3;
		public static final int white=0x7f0b00b4;
	}
	public static final class dimen {
		public static final int activity_banner2_height=0x7f090001;
		public static final int activity_banner_height=0x7f090002;
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_padding=0x7f090004;
		public static final int album_header_bar_height=0x7f090007;
		public static final int all_activities_item_height=0x7f090008;
		public static final int attention_item_button_height=0x7f090009;
		public static final int attention_item_button_min_width=0x7f09000a;
		public static final int attention_item_height=0x7f09000b;
		public static final int attention_item_icon_size=0x7f09000c;
		public static final int clubinfo_type_height=0x7f09000f;
		public static final int clubinfo_type_min_width=0x7f090010;
		public static final int dividing_0_5=0x7f090011;
		public static final int dividing_1=0x7f090012;
		public static final int dividing_10=0x7f090013;
		public static final int dividing_5=0x7f090014;
		public static final int dividing_line_margin_top=0x7f090015;
		public static final int dividing_line_margin_top2=0x7f090016;
		public static final int dividing_line_width_height=0x7f090017;
		public static final int dynamic_new_footer_height=0x7f090018;
		public static final int dynamic_single_pic_size=0x7f090019;
		public static final int editlayout_clear_margin_left=0x7f09001a;
		public static final int editlayout_clear_margin_right=0x7f09001b;
		public static final int editlayout_clear_width_height=0x7f09001c;
		public static final int editlayout_height=0x7f09001d;
		public static final int editlayout_icon_margin_left=0x7f09001e;
		public static final int editlayout_icon_width_height=0x7f09001f;
		public static final int editlayout_margin_top_bottom=0x7f090020;
		public static final int header_bar_height=0x7f090023;
		public static final int interest_icon_size=0x7f09002a;
		public static final int interest_margin_top_bottom=0x7f09002b;
		public static final int interest_padding_left_right=0x7f09002c;
		public static final int login_button_height=0x7f09002d;
		public static final int login_button_margin_left_right=0x7f09002e;
		public static final int login_button_margin_top=0x7f09002f;
		public static final int login_dividing_line_margin_top=0x7f090030;
		public static final int login_forget_password_margin_right_top=0x7f090031;
		public static final int login_icon_size=0x7f090032;
		public static final int login_quick_login_img_margin_left_right=0x7f090033;
		public static final int login_quick_login_margin_left_right=0x7f090034;
		public static final int login_quick_login_margin_text_top=0x7f090035;
		public static final int message_icon_size=0x7f090037;
		public static final int message_margin_left_big=0x7f090038;
		public static final int message_margin_left_bottom_top=0x7f090039;
		public static final int message_margin_right=0x7f09003a;
		public static final int mine_add_button_height=0x7f09003b;
		public static final int mine_add_button_width=0x7f09003c;
		public static final int mine_header_icon_size=0x7f09003d;
		public static final int mine_icon_size_1=0x7f09003e;
		public static final int mine_icon_size_2=0x7f09003f;
		public static final int mine_interest_height=0x7f090040;
		public static final int mine_interest_item_margin=0x7f090041;
		public static final int mine_interest_margin_top=0x7f090042;
		public static final int mine_interest_min_width=0x7f090043;
		public static final int mine_layout1_height=0x7f090044;
		public static final int mine_layout1_padding_size=0x7f090045;
		public static final int mine_layout2_height=0x7f090046;
		public static final int mine_layout_margin_left=0x7f090047;
		public static final int mine_layout_margin_right=0x7f090048;
		public static final int mine_message_container_height=0x7f090049;
		public static final int mine_potrait_margin_top=0x7f09004a;
		public static final int mine_potrait_size=0x7f09004b;
		public static final int mine_short_dividing_line_height=0x7f09004c;
		public static final int mine_title_padding=0x7f09004d;
		public static final int mine_user_name_margin_top=0x7f09004e;
		public static final int mine_userinfo_height=0x7f09004f;
		public static final int mine_want_go_button_height=0x7f090050;
		public static final int mine_want_go_button_width=0x7f090051;
		public static final int mine_want_go_image_size=0x7f090052;
		public static final int mine_want_go_item_height=0x7f090053;
		public static final int mine_want_go_margin=0x7f090054;
		public static final int mine_want_go_margin_top=0x7f090055;
		public static final int navigation_height=0x7f090056;
		public static final int navigation_img_margin_bottom=0x7f090057;
		public static final int navigation_img_margin_top=0x7f090058;
		public static final int navigation_text_margin_bottom=0x7f090059;
		public static final int padding_10=0x7f09005a;
		public static final int padding_15=0x7f09005b;
		public static final int padding_2=0x7f09005c;
		public static final int padding_20=0x7f09005d;
		public static final int padding_3=0x7f09005e;
		public static final int padding_5=0x7f09005f;
		public static final int personal_item_height=0x7f090063;
		public static final int personal_item_margin_leftright=0x7f090064;
		public static final int personal_item_textsize=0x7f090065;
		public static final int register_agreement_left_top=0x7f090066;
		public static final int register_button_height=0x7f090067;
		public static final int register_button_margin_left_right=0x7f090068;
		public static final int register_button_margin_top=0x7f090069;
		public static final int register_phone_button_height=0x7f09006a;
		public static final int register_phone_button_margin_right=0x7f09006b;
		public static final int register_phone_button_width=0x7f09006c;
		public static final int size_100=0x7f090073;
		public static final int textsize_10=0x7f090082;
		public static final int textsize_11=0x7f090083;
		public static final int textsize_12=0x7f090084;
		public static final int textsize_13=0x7f090085;
		public static final int textsize_14=0x7f090086;
		public static final int textsize_15=0x7f090087;
		public static final int textsize_16=0x7f090088;
		public static final int textsize_17=0x7f090089;
		public static final int textsize_18=0x7f09008a;
		public static final int textsize_19=0x7f09008b;
		public static final int textsize_20=0x7f09008c;
		public static final int title_dividing_line_margin_top=0x7f09008d;
		public static final int title_view_left_back_padding_left=0x7f09008e;
		public static final int title_view_left_back_padding_right=0x7f09008f;
		public static final int userinfo_item_height=0x7f090090;
		public static final int userinfo_portrait_height=0x7f090091;
	}
	public static final class drawable {
		public static final int album_finish=0x7f02000a;
		public static final int albumset_preselected=0x7f02000d;
		public static final int albumset_selected=0x7f02000e;
		public static final int btn_posts_camera_l=0x7f0200a9;
		public static final int dangkr_no_picture_small=0x7f0200c1;
		public static final int ic_back=0x7f02045b;
		public static final int ic_launcher=0x7f020483;
		public static final int icon_back2=0x7f0204a6;
		public static final int icon_go=0x7f0204a7;
		public static final int picture_setting_album_checkbox=0x7f020514;
		public static final int post_add_pic=0x7f020517;
		public static final int post_pager_delete=0x7f020518;
		public static final int progress_icon=0x7f02051c;
		public static final int white_gray_bg_selector=0x7f020588;
	}
	public static final class id {
		public static final int fresco_image=2131493740;
		public static final int action_settings=2131493976;
		/** 返回
		 */
		public static final int album_back=2131493874;
		public static final int album_finish=2131493879;
		public static final int album_item_header_bar=2131493882;
		public static final int album_title=2131493875;
		public static final int album_title_bar=2131493872;
		public static final int albumviewpager=2131493881;
		public static final int checkbox=2131493652;
		public static final int current_procress=2131493742;
		public static final int gridview=2131492864;
		public static final int header_bar_photo_back=2131493490;
		public static final int header_bar_photo_browse=2131493489;
		public static final int header_bar_photo_count=2131493491;
		public static final int header_bar_photo_delete=2131493492;
		public static final int header_finish=2131493883;
		public static final int header_save=2131493493;
		public static final int image=2131493668;
		public static final int ll_back=2131493873;
		/** 手机本地图片列表
		 */
		public static final int local_album_list=2131493877;
		public static final int loading_procress=2131493743;
		public static final int loading_view=2131493741;
		/** 照相机
		 */
		public static final int loacal_album_camera=2131493876;
		public static final int post_add_pic=2131493931;
		/** 返回 */
		public static final int post_back=2131493925;
		public static final int post_content=2131493927;
		public static final int post_edit_container=2131493924;
		public static final int post_pic_container=2131493930;
		public static final int post_pic_remain=2131493932;
		public static final int post_scrollview=2131493929;
		/** 发送*/
		public static final int post_send=2131493926;
		public static final int post_text_remain=2131493928;
		public static final int progress_bar=2131493878;
		public static final int imageView=2131493204;
		public static final int textview=2131493748;
		public static final int pagerview=2131493880;
	}
	public static final class layout {
		public static final int album_item_header_bar=2130968697;
		public static final int item_album_pager=2130968802;
		public static final int item_albumfoler=0x7f0400e4;
		public static final int local_album=2130968864;
		public static final int local_album_detail=0x7f040121;
		public static final int post_dynamic=2130968878;
		public static final int simple_list_item=2130968886;
	}
	public static final class menu {
		public static final int menu_main=2131623936;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f030000;
	}
	public static final class string {
		public static final int action_settings=2131165275;
		public static final int app_name=2131165473;
		/** 返回按钮 */
		public static final int back=2131165485;
		public static final int hello_world=2131165684;
	}
	public static final class style {
		/** 对话框容器样式*/
		public static final int AlertDialogStyle=2131230722;
		public static final int AppBaseTheme=2131230720;
		public static final int AppTheme=2131230725;
		public static final int TranslucentTheme=2131230736;
		public static final int dividing_line_style=2131230746;
		public static final int listViewMultiImageView=2131230791;
		public static final int progress_dialog=2131230794;
	}
}
