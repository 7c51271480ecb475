package com.welbeno.aileguang;

public final class R {
	public static final class style {
		public static final int AlertDialogAnimation = 0x7f080001;
		public static final int AlertDialogStyle = 0x7f080002;
		public static final int AlertDialogTranslucent = 0x7f080003;
		public static final int AnimBottom = 0x7f080004;
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080005;
		public static final int BlockInfoMarginLeft = 0x7f080006;
		public static final int CustomCheckboxTheme = 0x7f080007;
		public static final int FadeAnimation_Activity = 0x7f080008;
		public static final int ImageTheme = 0x7f080009;
		public static final int ProgressBar_Mini = 0x7f08000a;
		public static final int Theme_Fade = 0x7f08000b;
		public static final int Theme_FullScreen = 0x7f08000c;
		public static final int Theme_QTShare = 0x7f08000d;
		public static final int Theme_SinaShare = 0x7f08000e;
		public static final int Theme_Transparent = 0x7f08000f;
		public static final int TranslucentTheme = 0x7f080010;
		public static final int baseButton = 0x7f080011;
		public static final int baseEditText = 0x7f080012;
		public static final int baseList = 0x7f080013;
		public static final int baseList_white = 0x7f080014;
		public static final int blueButton = 0x7f080015;
		public static final int contactUsRow = 0x7f080016;

		public static final int container = 0x7f080017;
		public static final int custom_window_title_background = 0x7f080018;
		public static final int darkgrayButton = 0x7f080019;
		public static final int dividing_line_style = 0x7f08001a;
		public static final int emptyData = 0x7f08001b;
		public static final int exhibitionInfoLabel = 0x7f08001c;
		public static final int exhibitionInfoRow = 0x7f08001d;
		public static final int exhibitionNavBox = 0x7f08001e;
		public static final int exhibitionNavText = 0x7f08001f;
		public static final int filter = 0x7f080020;
		public static final int filter_cp = 0x7f080021;
		public static final int filter_zxgc = 0x7f080022;
		public static final int formArrow = 0x7f080023;
		public static final int formCheckbox = 0x7f080024;
		public static final int formControl = 0x7f080025;
		public static final int formControl_match = 0x7f080026;
		public static final int formInput = 0x7f080027;
		public static final int formInput_right = 0x7f080028;
		public static final int formLabel = 0x7f080029;
		public static final int formRow = 0x7f08002a;
		public static final int formRow_gray = 0x7f08002b;
		public static final int formRow_red = 0x7f08002c;
		public static final int formRow_red_selected = 0x7f08002d;
		public static final int formRow_selected = 0x7f08002e;
		public static final int goodsNameTranslucent = 0x7f08002f;
		public static final int grayButton = 0x7f080030;
		public static final int greenButton = 0x7f080031;
		public static final int headerBgStyle = 0x7f080032;
		public static final int headerButton = 0x7f080033;
		public static final int headerButton_left = 0x7f080034;
		public static final int headerButton_right = 0x7f080035;
		public static final int headerImageButton = 0x7f080036;
		public static final int headerLeftBack = 0x7f080037;
		public static final int headerSecondTransparentImageButton = 0x7f080038;
		public static final int headerTitle = 0x7f080039;
		public static final int headerTransparentAllBgStyle = 0x7f08003a;
		public static final int headerTransparentBgStyle = 0x7f08003b;
		public static final int headerTransparentBgStyleOfSecondEntity = 0x7f08003c;
		public static final int headerTransparentButton = 0x7f08003d;
		public static final int headerTransparentButton_right = 0x7f08003e;
		public static final int headerTransparentImageButton = 0x7f08003f;
		public static final int headerTransparentLeftBack = 0x7f080040;
		public static final int headerTransparentTitle = 0x7f080041;
		public static final int line = 0x7f080042;
		public static final int line_item = 0x7f080043;
		public static final int line_maincp = 0x7f080044;
		public static final int line_setting_item = 0x7f080045;
		public static final int line_vertical = 0x7f080046;
		public static final int listViewMultiImageView = 0x7f080047;
		public static final int orangeButton = 0x7f080048;
		public static final int priceStyle = 0x7f080049;
		public static final int progress_dialog = 0x7f08004a;
		public static final int redButton = 0x7f08004b;
		public static final int regNumber = 0x7f08004c;
		public static final int regSeekBar = 0x7f08004d;
		public static final int settingsRow = 0x7f08004e;
		public static final int settingsText = 0x7f08004f;
		public static final int settingsText1 = 0x7f080050;
		public static final int settingsTitle = 0x7f080051;
		public static final int settingsValue = 0x7f080052;
		public static final int settingsValue2 = 0x7f080053;
		public static final int settingsValue3 = 0x7f080054;
		public static final int sidebarCol = 0x7f080055;
		public static final int tab = 0x7f080056;
		public static final int tag = 0x7f080057;
		public static final int tag_lite = 0x7f080058;
		public static final int textInput = 0x7f080059;
		public static final int textLite = 0x7f08005a;
		public static final int textNormal = 0x7f08005b;
		public static final int textStatus = 0x7f08005c;
		public static final int textTitle = 0x7f08005d;
		public static final int textUserName = 0x7f08005e;
		public static final int wheelViewStyle = 0x7f08005f;
		public static final int whiteBox = 0x7f080060;
	}
	public static final class string {
		public static final int about_agree_item = 0x7f070055;
		public static final int about_copyright = 0x7f070056;
		public static final int about_us_content = 0x7f070057;
		public static final int about_us_version_log = 0x7f070058;
		public static final int about_us_version_title = 0x7f070059;
		public static final int account = 0x7f07005a;
		public static final int action_settings = 0x7f07005b;
		public static final int add = 0x7f07005c;
		public static final int add_friend = 0x7f07005d;
		public static final int add_friend_promot = 0x7f07005e;
		public static final int addfriend_listtitle = 0x7f07005f;
		public static final int address_name = 0x7f070060;
		public static final int address_name_lable = 0x7f070061;
		public static final int admin_account_exist = 0x7f070062;
		public static final int admin_add_adress_information = 0x7f070063;
		public static final int admin_address_error_not_empty = 0x7f070064;
		public static final int admin_adress = 0x7f070065;
		public static final int admin_analyze_exception = 0x7f070066;
		public static final int admin_area_error_not_empty = 0x7f070067;
		public static final int admin_area_not_empty = 0x7f070068;
		public static final int admin_assortment_error_not_empty = 0x7f070069;
		public static final int admin_authority_prompt = 0x7f07006a;
		public static final int admin_cache_sucessful = 0x7f07006b;
		public static final int admin_city_not_empty = 0x7f07006c;
		public static final int admin_contact = 0x7f07006d;
		public static final int admin_contact_error_not_empty = 0x7f07006e;
		public static final int admin_delete_sucessfully = 0x7f07006f;
		public static final int admin_edit_information = 0x7f070070;
		public static final int admin_entity_adress_label = 0x7f070071;
		public static final int admin_entity_adress_net_adress_select_one = 0x7f070072;
		public static final int admin_entity_adress_net_adress_warning = 0x7f070073;
		public static final int admin_error_not_empty = 0x7f070074;
		public static final int admin_feture_empty_error = 0x7f070075;
		public static final int admin_feture_exist = 0x7f070076;
		public static final int admin_feture_num_limt = 0x7f070077;
		public static final int admin_firstentity_error_not_empty = 0x7f070078;
		public static final int admin_forbidden = 0x7f070079;
		public static final int admin_good_add = 0x7f07007a;
		public static final int admin_good_attribute = 0x7f07007b;
		public static final int admin_good_attribute_hint = 0x7f07007c;
		public static final int admin_good_cache = 0x7f07007d;
		public static final int admin_good_content = 0x7f07007e;
		public static final int admin_good_content_hint = 0x7f07007f;
		public static final int admin_good_del = 0x7f070080;
		public static final int admin_good_edit = 0x7f070081;
		public static final int admin_good_empty_data = 0x7f070082;
		public static final int admin_good_feature_hint = 0x7f070083;
		public static final int admin_good_feature_submit = 0x7f070084;
		public static final int admin_good_go_on = 0x7f070085;
		public static final int admin_good_internet_no = 0x7f070086;
		public static final int admin_good_link = 0x7f070087;
		public static final int admin_good_name = 0x7f070088;
		public static final int admin_good_name_hint = 0x7f070089;
		public static final int admin_good_off = 0x7f07008a;
		public static final int admin_good_on = 0x7f07008b;
		public static final int admin_good_pic_hint = 0x7f07008c;
		public static final int admin_good_price = 0x7f07008d;
		public static final int admin_good_price_default = 0x7f07008e;
		public static final int admin_good_price_hint = 0x7f07008f;
		public static final int admin_good_sort = 0x7f070090;
		public static final int admin_good_sort_hint = 0x7f070091;
		public static final int admin_good_submit = 0x7f070092;
		public static final int admin_good_tag = 0x7f070093;
		public static final int admin_good_type = 0x7f070094;
		public static final int admin_good_type_hint = 0x7f070095;
		public static final int admin_good_type_level1 = 0x7f070096;
		public static final int admin_good_type_level1_hint = 0x7f070097;
		public static final int admin_good_type_level2 = 0x7f070098;
		public static final int admin_good_type_level2_hint = 0x7f070099;
		public static final int admin_good_type_level3 = 0x7f07009a;
		public static final int admin_good_type_level3_hint = 0x7f07009b;
		public static final int admin_good_update = 0x7f07009c;
		public static final int admin_good_upload_no = 0x7f07009d;
		public static final int admin_good_upload_no_hit = 0x7f07009e;
		public static final int admin_good_wifi = 0x7f07009f;
		public static final int admin_good_wifi_no = 0x7f0700a0;
		public static final int admin_good_wifi_no_no = 0x7f0700a1;
		public static final int admin_good_wifi_no_yes = 0x7f0700a2;
		public static final int admin_goods = 0x7f0700a3;
		public static final int admin_goods_add_photo = 0x7f0700a4;
		public static final int admin_goods_hint = 0x7f0700a5;
		public static final int admin_goods_label = 0x7f0700a6;
		public static final int admin_improve_information = 0x7f0700a7;
		public static final int admin_information_add = 0x7f0700a8;
		public static final int admin_information_add_photo = 0x7f0700a9;
		public static final int admin_information_check = 0x7f0700aa;
		public static final int admin_information_content = 0x7f0700ab;
		public static final int admin_information_content_hint = 0x7f0700ac;
		public static final int admin_information_del = 0x7f0700ad;
		public static final int admin_information_edit = 0x7f0700ae;
		public static final int admin_information_empty_data = 0x7f0700af;
		public static final int admin_information_label = 0x7f0700b0;
		public static final int admin_information_name = 0x7f0700b1;
		public static final int admin_information_name_hint = 0x7f0700b2;
		public static final int admin_information_plaza = 0x7f0700b3;
		public static final int admin_information_sure = 0x7f0700b4;
		public static final int admin_information_type = 0x7f0700b5;
		public static final int admin_information_upload_cancle = 0x7f0700b6;
		public static final int admin_information_upload_check = 0x7f0700b7;
		public static final int admin_information_wifi = 0x7f0700b8;
		public static final int admin_internet_no = 0x7f0700b9;
		public static final int admin_is_delete_piture = 0x7f0700ba;
		public static final int admin_label_hint = 0x7f0700bb;
		public static final int admin_last_image = 0x7f0700bc;
		public static final int admin_license = 0x7f0700bd;
		public static final int admin_link_format = 0x7f0700be;
		public static final int admin_link_format_error = 0x7f0700bf;
		public static final int admin_load_data_fail = 0x7f0700c0;
		public static final int admin_location = 0x7f0700c1;
		public static final int admin_market = 0x7f0700c2;
		public static final int admin_market_hint = 0x7f0700c3;
		public static final int admin_market_promot = 0x7f0700c4;
		public static final int admin_my_friend_label = 0x7f0700c5;
		public static final int admin_mygoods = 0x7f0700c6;
		public static final int admin_net_adress_label = 0x7f0700c7;
		public static final int admin_net_format = 0x7f0700c8;
		public static final int admin_network_error = 0x7f0700c9;
		public static final int admin_no_examine = 0x7f0700ca;
		public static final int admin_no_login = 0x7f0700cb;
		public static final int admin_no_market = 0x7f0700cc;
		public static final int admin_no_publish = 0x7f0700cd;
		public static final int admin_normal = 0x7f0700ce;
		public static final int admin_phone_number = 0x7f0700cf;
		public static final int admin_phone_number_hint = 0x7f0700d0;
		public static final int admin_phonenum_error_not_empty = 0x7f0700d1;
		public static final int admin_photo_error = 0x7f0700d2;
		public static final int admin_photo_error_not_empty = 0x7f0700d3;
		public static final int admin_picture_exception = 0x7f0700d4;
		public static final int admin_please_input = 0x7f0700d5;
		public static final int admin_please_input_contact = 0x7f0700d6;
		public static final int admin_preview = 0x7f0700d7;
		public static final int admin_prompt = 0x7f0700d8;
		public static final int admin_province_not_empty = 0x7f0700d9;
		public static final int admin_qq_number = 0x7f0700da;
		public static final int admin_qq_number_hint = 0x7f0700db;
		public static final int admin_reg_already = 0x7f0700dc;
		public static final int admin_reg_fail = 0x7f0700dd;
		public static final int admin_reg_improve_information = 0x7f0700de;
		public static final int admin_reg_next_step = 0x7f0700df;
		public static final int admin_reg_password = 0x7f0700e0;
		public static final int admin_reg_password_hint = 0x7f0700e1;
		public static final int admin_reg_prompt = 0x7f0700e2;
		public static final int admin_reg_result_sucessful = 0x7f0700e3;
		public static final int admin_reg_sucessful = 0x7f0700e4;
		public static final int admin_reg_user = 0x7f0700e5;
		public static final int admin_reg_user_hint = 0x7f0700e6;
		public static final int admin_register = 0x7f0700e7;
		public static final int admin_required_promit = 0x7f0700e8;
		public static final int admin_required_promit2 = 0x7f0700e9;
		public static final int admin_select_good_type = 0x7f0700ea;
		public static final int admin_select_information_type = 0x7f0700eb;
		public static final int admin_select_market_promit = 0x7f0700ec;
		public static final int admin_shop_area = 0x7f0700ed;
		public static final int admin_shop_change_photo = 0x7f0700ee;
		public static final int admin_shop_description = 0x7f0700ef;
		public static final int admin_shop_description_hint = 0x7f0700f0;
		public static final int admin_shop_display = 0x7f0700f1;
		public static final int admin_shop_error_not_empty = 0x7f0700f2;
		public static final int admin_shop_information = 0x7f0700f3;
		public static final int admin_shop_information_label = 0x7f0700f4;
		public static final int admin_shop_name = 0x7f0700f5;
		public static final int admin_shop_name_hint = 0x7f0700f6;
		public static final int admin_shop_promot = 0x7f0700f7;
		public static final int admin_shop_wifi_no = 0x7f0700f8;
		public static final int admin_state = 0x7f0700f9;
		public static final int admin_stay_area = 0x7f0700fa;
		public static final int admin_street_not_empty = 0x7f0700fb;
		public static final int admin_sumbit_sucessful = 0x7f0700fc;
		public static final int admin_tag = 0x7f0700fd;
		public static final int admin_type_all = 0x7f0700fe;
		public static final int admin_type_goods_off = 0x7f0700ff;
		public static final int admin_type_goods_on = 0x7f070100;
		public static final int admin_upload_fail_retry = 0x7f070101;
		public static final int admin_upload_limt = 0x7f070102;
		public static final int admin_url_error = 0x7f070103;
		public static final int admin_words_picture_empty_error = 0x7f070104;
		public static final int agree = 0x7f070105;
		public static final int agree_add_friend = 0x7f070106;
		public static final int agree_requestion = 0x7f070107;
		public static final int agreeed = 0x7f070108;
		public static final int album = 0x7f070109;
		public static final int album_add_album = 0x7f07010a;
		public static final int album_add_photo = 0x7f07010b;
		public static final int album_its_album = 0x7f07010c;
		public static final int album_my_album = 0x7f07010d;
		public static final int album_no_album = 0x7f07010e;
		public static final int album_no_photo = 0x7f07010f;
		public static final int album_no_photo_warn = 0x7f070110;
		public static final int albumadd_internet_no = 0x7f070111;
		public static final int albumadd_name_emojicon = 0x7f070112;
		public static final int albumadd_name_empty = 0x7f070113;
		public static final int albumadd_name_hint = 0x7f070114;
		public static final int albumadd_name_length = 0x7f070115;
		public static final int albumadd_save = 0x7f070116;
		public static final int albumadd_title = 0x7f070117;
		public static final int albumadd_wifi_no_no = 0x7f070118;
		public static final int albumchoose_title = 0x7f070119;
		public static final int albumdetail_delete = 0x7f07011a;
		public static final int albumdetail_edit = 0x7f07011b;
		public static final int albumdetail_forbidden = 0x7f07011c;
		public static final int albumedit_name = 0x7f07011d;
		public static final int albumedit_title = 0x7f07011e;
		public static final int albumpermission_title = 0x7f07011f;
		public static final int all_sort = 0x7f070120;
		public static final int app_name = 0x7f070121;
		public static final int apply_friend = 0x7f070122;
		public static final int apply_friend_title = 0x7f070123;
		public static final int attention = 0x7f070124;
		public static final int attention_cancal = 0x7f070125;
		public static final int attention_cancal_sucessfully = 0x7f070126;
		public static final int attention_cancal_yesorno = 0x7f070127;
		public static final int attention_shop = 0x7f070128;
		public static final int attention_sucessfully = 0x7f070129;
		public static final int authconfig = 0x7f07012a;
		public static final int avatar = 0x7f07012b;
		public static final int avatar_hint = 0x7f07012c;
		public static final int back = 0x7f07012d;
		public static final int baidutieba = 0x7f07012e;
		public static final int baidutieba_client_inavailable = 0x7f07012f;
		public static final int be_buyed_after = 0x7f070130;
		public static final int be_buyed_before = 0x7f070131;
		public static final int birthday = 0x7f070132;
		public static final int birthday_hint = 0x7f070133;
		public static final int bluetooth = 0x7f070003;
		public static final int browse_history = 0x7f070134;
		public static final int btn_back = 0x7f070135;
		public static final int btn_cancel = 0x7f070136;
		public static final int btn_cancel_text = 0x7f070137;
		public static final int btn_complete = 0x7f070138;
		public static final int btn_crop = 0x7f070139;
		public static final int btn_filter = 0x7f07013a;
		public static final int btn_mark = 0x7f07013b;
		public static final int btn_rotation = 0x7f07013c;
		public static final int business_information = 0x7f07013d;
		public static final int business_information_1 = 0x7f07013e;
		public static final int business_information_2 = 0x7f07013f;
		public static final int business_information_third = 0x7f070140;
		public static final int business_name = 0x7f070141;
		public static final int business_name_lable = 0x7f070142;
		public static final int cache_format = 0x7f070143;
		public static final int cancel = 0x7f070004;
		public static final int cancel_app = 0x7f070144;
		public static final int cancel_buy = 0x7f070145;
		public static final int change_user_notice = 0x7f070146;
		public static final int changepcover = 0x7f070147;
		public static final int changephoto = 0x7f070148;
		public static final int check_version_hint = 0x7f070149;
		public static final int city = 0x7f07014a;
		public static final int click_to = 0x7f07014b;
		public static final int closeTime = 0x7f07014c;
		public static final int clothes = 0x7f07014d;
		public static final int clothespress_go_arrange = 0x7f07014e;
		public static final int clothespress_its_arrange = 0x7f07014f;
		public static final int clothespress_my_arrange = 0x7f070150;
		public static final int clothespress_search_its_hint = 0x7f070151;
		public static final int clothespress_search_my_hint = 0x7f070152;
		public static final int clothespress_search_null = 0x7f070153;
		public static final int clothespress_search_warn = 0x7f070154;
		public static final int collecting_goods = 0x7f070155;
		public static final int collocation_label = 0x7f070156;
		public static final int collocation_listnull = 0x7f070157;
		public static final int collocation_max = 0x7f070158;
		public static final int collocation_nameerror = 0x7f070159;
		public static final int collocation_title_add = 0x7f07015a;
		public static final int collocation_title_del = 0x7f07015b;
		public static final int collocation_title_edit = 0x7f07015c;
		public static final int collocationbrower_null = 0x7f07015d;
		public static final int collocationbrower_null1 = 0x7f07015e;
		public static final int collocationedit_hint = 0x7f07015f;
		public static final int collocationedit_null = 0x7f070160;
		public static final int colon = 0x7f070161;
		public static final int commodity_manage = 0x7f070162;
		public static final int company = 0x7f070163;
		public static final int company_hint = 0x7f070164;
		public static final int confirm_buy = 0x7f070165;
		public static final int constellation = 0x7f070166;
		public static final int constellation_hint = 0x7f070167;
		public static final int contact_name = 0x7f070168;
		public static final int contact_name_lable = 0x7f070169;
		public static final int contact_us = 0x7f07016a;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a CropImageView. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #CropImageView_guidelines
		 * com.welbeno.aileguang:guidelines}</code></td><td></td></tr> <tr><td><code>{@link #CropImageView_fixAspectRatio
		 * com.welbeno.aileguang:fixAspectRatio}</code></td><td></td></tr> <tr><td><code>{@link #CropImageView_aspectRatioX
		 * com.welbeno.aileguang:aspectRatioX}</code></td><td></td></tr> <tr><td><code>{@link #CropImageView_aspectRatioY
		 * com.welbeno.aileguang:aspectRatioY}</code></td><td></td></tr> <tr><td><code>{@link #CropImageView_imageResource
		 * com.welbeno.aileguang:imageResource}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #CropImageView_aspectRatioX
		 * @see #CropImageView_aspectRatioY
		 * @see #CropImageView_fixAspectRatio
		 * @see #CropImageView_guidelines
		 * @see #CropImageView_imageResource
		 */
		public static final int[] CropImageView = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003, 0x7f010004 };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#aspectRatioX}
		 * attribute's value can be found in the {@link #CropImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:aspectRatioX
		 */
		public static final int CropImageView_aspectRatioX = 2;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#aspectRatioY}
		 * attribute's value can be found in the {@link #CropImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:aspectRatioY
		 */
		public static final int CropImageView_aspectRatioY = 3;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#fixAspectRatio}
		 * attribute's value can be found in the {@link #CropImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:fixAspectRatio
		 */
		public static final int CropImageView_fixAspectRatio = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#guidelines}
		 * attribute's value can be found in the {@link #CropImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:guidelines
		 */
		public static final int CropImageView_guidelines = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#imageResource}
		 * attribute's value can be found in the {@link #CropImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:imageResource
		 */
		public static final int CropImageView_imageResource = 4;
		/**
		 * Attributes that can be used with a Emojicon. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #Emojicon_emojiconSize
		 * com.welbeno.aileguang:emojiconSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #Emojicon_emojiconTextStart
		 * com.welbeno.aileguang:emojiconTextStart}</code></td><td></td></tr>
		 * <tr><td><code>{@link #Emojicon_emojiconTextLength
		 * com.welbeno.aileguang:emojiconTextLength}</code></td><td></td></tr>
		 * <tr><td><code>{@link #Emojicon_emojiconUseSystemDefault
		 * com.welbeno.aileguang:emojiconUseSystemDefault}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #Emojicon_emojiconSize
		 * @see #Emojicon_emojiconTextLength
		 * @see #Emojicon_emojiconTextStart
		 * @see #Emojicon_emojiconUseSystemDefault
		 */
		public static final int[] Emojicon = { 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008 };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#emojiconSize}
		 * attribute's value can be found in the {@link #Emojicon}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:emojiconSize
		 */
		public static final int Emojicon_emojiconSize = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#emojiconTextLength}
		 * attribute's value can be found in the {@link #Emojicon}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:emojiconTextLength
		 */
		public static final int Emojicon_emojiconTextLength = 2;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#emojiconTextStart}
		 * attribute's value can be found in the {@link #Emojicon}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:emojiconTextStart
		 */
		public static final int Emojicon_emojiconTextStart = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#emojiconUseSystemDefault}
		 * attribute's value can be found in the {@link #Emojicon}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:emojiconUseSystemDefault
		 */
		public static final int Emojicon_emojiconUseSystemDefault = 3;
		/**
		 * Attributes that can be used with a ImageView. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #ImageView_aspectRatio
		 * com.welbeno.aileguang:aspectRatio}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #ImageView_aspectRatio
		 */
		public static final int[] ImageView = { 0x7f010009 };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#aspectRatio}
		 * attribute's value can be found in the {@link #ImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:aspectRatio
		 */
		public static final int ImageView_aspectRatio = 0;
		/**
		 * Attributes that can be used with a PullToRefresh. <p>Includes
		 * the following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground
		 * com.welbeno.aileguang:ptrRefreshableViewBackground}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground
		 * com.welbeno.aileguang:ptrHeaderBackground}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor
		 * com.welbeno.aileguang:ptrHeaderTextColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor
		 * com.welbeno.aileguang:ptrHeaderSubTextColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrMode
		 * com.welbeno.aileguang:ptrMode}</code></td><td></td></tr> <tr><td><code>{@link #PullToRefresh_ptrShowIndicator
		 * com.welbeno.aileguang:ptrShowIndicator}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrDrawable
		 * com.welbeno.aileguang:ptrDrawable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart
		 * com.welbeno.aileguang:ptrDrawableStart}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd
		 * com.welbeno.aileguang:ptrDrawableEnd}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrOverScroll
		 * com.welbeno.aileguang:ptrOverScroll}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance
		 * com.welbeno.aileguang:ptrHeaderTextAppearance}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance
		 * com.welbeno.aileguang:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle
		 * com.welbeno.aileguang:ptrAnimationStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 * com.welbeno.aileguang:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled
		 * com.welbeno.aileguang:ptrListViewExtrasEnabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling
		 * com.welbeno.aileguang:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground
		 * com.welbeno.aileguang:ptrAdapterViewBackground}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop
		 * com.welbeno.aileguang:ptrDrawableTop}</code></td><td></td></tr>
		 * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom
		 * com.welbeno.aileguang:ptrDrawableBottom}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #PullToRefresh_ptrAdapterViewBackground
		 * @see #PullToRefresh_ptrAnimationStyle
		 * @see #PullToRefresh_ptrDrawable
		 * @see #PullToRefresh_ptrDrawableBottom
		 * @see #PullToRefresh_ptrDrawableEnd
		 * @see #PullToRefresh_ptrDrawableStart
		 * @see #PullToRefresh_ptrDrawableTop
		 * @see #PullToRefresh_ptrHeaderBackground
		 * @see #PullToRefresh_ptrHeaderSubTextColor
		 * @see #PullToRefresh_ptrHeaderTextAppearance
		 * @see #PullToRefresh_ptrHeaderTextColor
		 * @see #PullToRefresh_ptrListViewExtrasEnabled
		 * @see #PullToRefresh_ptrMode
		 * @see #PullToRefresh_ptrOverScroll
		 * @see #PullToRefresh_ptrRefreshableViewBackground
		 * @see #PullToRefresh_ptrRotateDrawableWhilePulling
		 * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 * @see #PullToRefresh_ptrShowIndicator
		 * @see #PullToRefresh_ptrSubHeaderTextAppearance
		 */
		public static final int[] PullToRefresh = { 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
				0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
				0x7f01001b, 0x7f01001c };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrAnimationStyle}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrHeaderBackground}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrHeaderSubTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrHeaderTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrListViewExtrasEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrRefreshableViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrRotateDrawableWhilePulling}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrScrollingWhileRefreshingEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#ptrSubHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * Attributes that can be used with a RoundedImageView. <p>Includes
		 * the following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #RoundedImageView_android_scaleType
		 * android:scaleType}</code></td><td></td></tr> <tr><td><code>{@link #RoundedImageView_corner_radius
		 * com.welbeno.aileguang:corner_radius}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_border_width
		 * com.welbeno.aileguang:border_width}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_border_color
		 * com.welbeno.aileguang:border_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_mutate_background
		 * com.welbeno.aileguang:mutate_background}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_oval
		 * com.welbeno.aileguang:oval}</code></td><td></td></tr> </table>
		 * 
		 * @see #RoundedImageView_android_scaleType
		 * @see #RoundedImageView_border_color
		 * @see #RoundedImageView_border_width
		 * @see #RoundedImageView_corner_radius
		 * @see #RoundedImageView_mutate_background
		 * @see #RoundedImageView_oval
		 */
		public static final int[] RoundedImageView = { 0x0101011d, 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021 };
		/**
		 * <p>This symbol is the offset where the
		 * {@link android.R.attr#scaleType} attribute's value can
		 * be found in the {@link #RoundedImageView} array.
		 * 
		 * 
		 * @attr name android:scaleType
		 */
		public static final int RoundedImageView_android_scaleType = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#border_color}
		 * attribute's value can be found in the {@link #RoundedImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:border_color
		 */
		public static final int RoundedImageView_border_color = 3;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#border_width}
		 * attribute's value can be found in the {@link #RoundedImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:border_width
		 */
		public static final int RoundedImageView_border_width = 2;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#corner_radius}
		 * attribute's value can be found in the {@link #RoundedImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:corner_radius
		 */
		public static final int RoundedImageView_corner_radius = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#mutate_background}
		 * attribute's value can be found in the {@link #RoundedImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:mutate_background
		 */
		public static final int RoundedImageView_mutate_background = 4;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#oval}
		 * attribute's value can be found in the {@link #RoundedImageView}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:oval
		 */
		public static final int RoundedImageView_oval = 5;
		/**
		 * Attributes that can be used with a SlidingMenu. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #SlidingMenu_mode
		 * com.welbeno.aileguang:mode}</code></td><td></td></tr> <tr><td><code>{@link #SlidingMenu_viewAbove
		 * com.welbeno.aileguang:viewAbove}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_viewBehind
		 * com.welbeno.aileguang:viewBehind}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_behindOffset
		 * com.welbeno.aileguang:behindOffset}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_behindWidth
		 * com.welbeno.aileguang:behindWidth}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_behindScrollScale
		 * com.welbeno.aileguang:behindScrollScale}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_touchModeAbove
		 * com.welbeno.aileguang:touchModeAbove}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_touchModeBehind
		 * com.welbeno.aileguang:touchModeBehind}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_shadowDrawable
		 * com.welbeno.aileguang:shadowDrawable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_shadowWidth
		 * com.welbeno.aileguang:shadowWidth}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_fadeEnabled
		 * com.welbeno.aileguang:fadeEnabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_fadeDegree
		 * com.welbeno.aileguang:fadeDegree}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_selectorEnabled
		 * com.welbeno.aileguang:selectorEnabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SlidingMenu_selectorDrawable
		 * com.welbeno.aileguang:selectorDrawable}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #SlidingMenu_behindOffset
		 * @see #SlidingMenu_behindScrollScale
		 * @see #SlidingMenu_behindWidth
		 * @see #SlidingMenu_fadeDegree
		 * @see #SlidingMenu_fadeEnabled
		 * @see #SlidingMenu_mode
		 * @see #SlidingMenu_selectorDrawable
		 * @see #SlidingMenu_selectorEnabled
		 * @see #SlidingMenu_shadowDrawable
		 * @see #SlidingMenu_shadowWidth
		 * @see #SlidingMenu_touchModeAbove
		 * @see #SlidingMenu_touchModeBehind
		 * @see #SlidingMenu_viewAbove
		 * @see #SlidingMenu_viewBehind
		 */
		public static final int[] SlidingMenu = { 0x7f010022, 0x7f010023,
				0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
				0x7f01002e, 0x7f01002f };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#behindOffset}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:behindOffset
		 */
		public static final int SlidingMenu_behindOffset = 3;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#behindScrollScale}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:behindScrollScale
		 */
		public static final int SlidingMenu_behindScrollScale = 5;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#behindWidth}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:behindWidth
		 */
		public static final int SlidingMenu_behindWidth = 4;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#fadeDegree}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:fadeDegree
		 */
		public static final int SlidingMenu_fadeDegree = 11;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#fadeEnabled}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:fadeEnabled
		 */
		public static final int SlidingMenu_fadeEnabled = 10;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#mode}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:mode
		 */
		public static final int SlidingMenu_mode = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#selectorDrawable}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:selectorDrawable
		 */
		public static final int SlidingMenu_selectorDrawable = 13;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#selectorEnabled}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:selectorEnabled
		 */
		public static final int SlidingMenu_selectorEnabled = 12;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#shadowDrawable}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:shadowDrawable
		 */
		public static final int SlidingMenu_shadowDrawable = 8;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#shadowWidth}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:shadowWidth
		 */
		public static final int SlidingMenu_shadowWidth = 9;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#touchModeAbove}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:touchModeAbove
		 */
		public static final int SlidingMenu_touchModeAbove = 6;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#touchModeBehind}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:touchModeBehind
		 */
		public static final int SlidingMenu_touchModeBehind = 7;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#viewAbove}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:viewAbove
		 */
		public static final int SlidingMenu_viewAbove = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#viewBehind}
		 * attribute's value can be found in the {@link #SlidingMenu}
		 * array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:viewBehind
		 */
		public static final int SlidingMenu_viewBehind = 2;
		/**
		 * Attributes that can be used with a YoDaUi. <p>Includes the following
		 * attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr> <th>Attribute</th> <th>Description</th>
		 * </tr> <tr><td><code>{@link #YoDaUi_yoDaBackground
		 * com.welbeno.aileguang:yoDaBackground}</code></td><td></td></tr>
		 * <tr><td><code>{@link #YoDaUi_yoDaBackgroundActive
		 * com.welbeno.aileguang:yoDaBackgroundActive}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #YoDaUi_yoDaBackground
		 * @see #YoDaUi_yoDaBackgroundActive
		 */
		public static final int[] YoDaUi = { 0x7f010030, 0x7f010031 };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#yoDaBackground}
		 * attribute's value can be found in the {@link #YoDaUi} array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:yoDaBackground
		 */
		public static final int YoDaUi_yoDaBackground = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.welbeno.aileguang.R.attr#yoDaBackgroundActive}
		 * attribute's value can be found in the {@link #YoDaUi} array.
		 * 
		 * 
		 * @attr name com.welbeno.aileguang:yoDaBackgroundActive
		 */
		public static final int YoDaUi_yoDaBackgroundActive = 1;
	}
}
