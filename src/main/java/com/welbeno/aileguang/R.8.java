package com.welbeno.aileguang;

/**
 * 资源清单
 */
public final class R {

    static public final class drawable {
        static public final int emoji_1f699 = 0x7f020391;

        static public final int emoji_1f69a = 0x7f020392;

        static public final int emoji_1f69b = 0x7f020393;

        static public final int emoji_1f69c = 0x7f020394;

        static public final int emoji_1f69d = 0x7f020395;

        static public final int emoji_1f69e = 0x7f020396;

        static public final int emoji_1f69f = 0x7f020397;

        static public final int emoji_1f6a0 = 0x7f020398;

        static public final int emoji_1f6a1 = 0x7f020399;

        static public final int emoji_1f6a2 = 0x7f02039a;

        static public final int emoji_1f6a3 = 0x7f02039b;

        static public final int emoji_1f6a4 = 0x7f02039c;

        static public final int emoji_1f6a5 = 0x7f02039d;

        static public final int emoji_1f6a6 = 0x7f02039e;

        static public final int emoji_1f6a7 = 0x7f02039f;

        static public final int emoji_1f6a8 = 0x7f0203a0;

        static public final int emoji_1f6a9 = 0x7f0203a1;

        static public final int emoji_1f6aa = 0x7f0203a2;

        static public final int emoji_1f6ab = 0x7f0203a3;

        static public final int emoji_1f6ac = 0x7f0203a4;

        static public final int emoji_1f6ad = 0x7f0203a5;

        static public final int emoji_1f6ae = 0x7f0203a6;

        static public final int emoji_1f6af = 0x7f0203a7;

        static public final int emoji_1f6b0 = 0x7f0203a8;

        static public final int emoji_1f6b1 = 0x7f0203a9;

        static public final int emoji_1f6b2 = 0x7f0203aa;

        static public final int emoji_1f6b3 = 0x7f0203ab;

        static public final int emoji_1f6b4 = 0x7f0203ac;

        static public final int emoji_1f6b5 = 0x7f0203ad;

        static public final int emoji_1f6b6 = 0x7f0203ae;

        static public final int emoji_1f6b7 = 0x7f0203af;

        static public final int emoji_1f6b8 = 0x7f0203b0;

        static public final int emoji_1f6b9 = 0x7f0203b1;

        static public final int emoji_1f6ba = 0x7f0203b2;

        static public final int emoji_1f6bb = 0x7f0203b3;

        static public final int emoji_1f6bc = 0x7f0203b4;

        static public final int emoji_1f6bd = 0x7f0203b5;

        static public final int emoji_1f6be = 0x7f0203b6;

        static public final int emoji_1f6bf = 0x7f0203b7;

        static public final int emoji_1f6c0 = 0x7f0203b8;

        static public final int emoji_1f6c1 = 0x7f0203b9;

        static public final int emoji_1f6c2 = 0x7f0203ba;

        static public final int emoji_1f6c3 = 0x7f0203bb;

        static public final int emoji_1f6c4 = 0x7f0203bc;

        static public final int emoji_1f6c5 = 0x7f0203bd;

        static public final int emoji_203c = 0x7f0203be;

        static public final int emoji_2049 = 0x7f0203bf;

        static public final int emoji_2122 = 0x7f0203c0;

        static public final int emoji_2139 = 0x7f0203c1;

        static public final int emoji_2194 = 0x7f0203c2;

        static public final int emoji_2195 = 0x7f0203c3;

        static public final int emoji_2196 = 0x7f0203c4;

        static public final int emoji_2197 = 0x7f0203c5;

        static public final int emoji_2198 = 0x7f0203c6;

        static public final int emoji_2199 = 0x7f0203c7;

        static public final int emoji_21a9 = 0x7f0203c8;

        static public final int emoji_21aa = 0x7f0203c9;

        static public final int emoji_231a = 0x7f0203ca;

        static public final int emoji_231b = 0x7f0203cb;

        static public final int emoji_23e9 = 0x7f0203cc;

        static public final int emoji_23ea = 0x7f0203cd;

        static public final int emoji_23eb = 0x7f0203ce;

        static public final int emoji_23ec = 0x7f0203cf;

        static public final int emoji_23f0 = 0x7f0203d0;

        static public final int emoji_23f3 = 0x7f0203d1;

        static public final int emoji_24c2 = 0x7f0203d2;

        static public final int emoji_25aa = 0x7f0203d3;

        static public final int emoji_25ab = 0x7f0203d4;

        static public final int emoji_25b6 = 0x7f0203d5;

        static public final int emoji_25c0 = 0x7f0203d6;

        static public final int emoji_25fb = 0x7f0203d7;

        static public final int emoji_25fc = 0x7f0203d8;

        static public final int emoji_25fd = 0x7f0203d9;

        static public final int emoji_25fe = 0x7f0203da;

        static public final int emoji_2600 = 0x7f0203db;

        static public final int emoji_2601 = 0x7f0203dc;

        static public final int emoji_260e = 0x7f0203dd;

        static public final int emoji_2611 = 0x7f0203de;

        static public final int emoji_2614 = 0x7f0203df;

        static public final int emoji_2615 = 0x7f0203e0;

        static public final int emoji_261d = 0x7f0203e1;

        static public final int emoji_263a = 0x7f0203e2;

        static public final int emoji_2648 = 0x7f0203e3;

        static public final int emoji_2649 = 0x7f0203e4;

        static public final int emoji_264a = 0x7f0203e5;

        static public final int emoji_264b = 0x7f0203e6;

        static public final int emoji_264c = 0x7f0203e7;

        static public final int emoji_264d = 0x7f0203e8;

        static public final int emoji_264e = 0x7f0203e9;

        static public final int emoji_264f = 0x7f0203ea;

        static public final int emoji_2650 = 0x7f0203eb;

        static public final int emoji_2651 = 0x7f0203ec;

        static public final int emoji_2652 = 0x7f0203ed;

        static public final int emoji_2653 = 0x7f0203ee;

        static public final int emoji_2660 = 0x7f0203ef;

        static public final int emoji_2663 = 0x7f0203f0;

        static public final int emoji_2665 = 0x7f0203f1;

        static public final int emoji_2666 = 0x7f0203f2;

        static public final int emoji_2668 = 0x7f0203f3;

        static public final int emoji_267b = 0x7f0203f4;

        static public final int emoji_267f = 0x7f0203f5;

        static public final int emoji_2693 = 0x7f0203f6;

        static public final int emoji_26a0 = 0x7f0203f7;

        static public final int emoji_26a1 = 0x7f0203f8;

        static public final int emoji_26aa = 0x7f0203f9;

        static public final int emoji_26ab = 0x7f0203fa;

        static public final int emoji_26bd = 0x7f0203fb;

        static public final int emoji_26be = 0x7f0203fc;

        static public final int emoji_26c4 = 0x7f0203fd;

        static public final int emoji_26c5 = 0x7f0203fe;

        static public final int emoji_26ce = 0x7f0203ff;

        static public final int emoji_26d4 = 0x7f020400;

        static public final int emoji_26ea = 0x7f020401;

        static public final int emoji_26f2 = 0x7f020402;

        static public final int emoji_26f3 = 0x7f020403;

        static public final int emoji_26f5 = 0x7f020404;

        static public final int emoji_26fa = 0x7f020405;

        static public final int emoji_26fd = 0x7f020406;

        static public final int emoji_2702 = 0x7f020407;

        static public final int emoji_2705 = 0x7f020408;

        static public final int emoji_2708 = 0x7f020409;

        static public final int emoji_2709 = 0x7f02040a;

        static public final int emoji_270a = 0x7f02040b;

        static public final int emoji_270b = 0x7f02040c;

        static public final int emoji_270c = 0x7f02040d;

        static public final int emoji_270f = 0x7f02040e;

        static public final int emoji_2712 = 0x7f02040f;

        static public final int emoji_2714 = 0x7f020410;

        static public final int emoji_2716 = 0x7f020411;

        static public final int emoji_2728 = 0x7f020412;

        static public final int emoji_2733 = 0x7f020413;

        static public final int emoji_2734 = 0x7f020414;

        static public final int emoji_2744 = 0x7f020415;

        static public final int emoji_2747 = 0x7f020416;

        static public final int emoji_274c = 0x7f020417;

        static public final int emoji_274e = 0x7f020418;

        static public final int emoji_2753 = 0x7f020419;

        static public final int emoji_2754 = 0x7f02041a;

        static public final int emoji_2755 = 0x7f02041b;

        static public final int emoji_2757 = 0x7f02041c;

        static public final int emoji_2764 = 0x7f02041d;

        static public final int emoji_2795 = 0x7f02041e;

        static public final int emoji_2796 = 0x7f02041f;

        static public final int emoji_2797 = 0x7f020420;

        static public final int emoji_27a1 = 0x7f020421;

        static public final int emoji_27b0 = 0x7f020422;

        static public final int emoji_27bf = 0x7f020423;

        static public final int emoji_2934 = 0x7f020424;

        static public final int emoji_2935 = 0x7f020425;

        static public final int emoji_2b05 = 0x7f020426;

        static public final int emoji_2b06 = 0x7f020427;

        static public final int emoji_2b07 = 0x7f020428;

        static public final int emoji_2b1b = 0x7f020429;

        static public final int emoji_2b1c = 0x7f02042a;

        static public final int emoji_2b50 = 0x7f02042b;

        static public final int emoji_2b55 = 0x7f02042c;

        static public final int emoji_3030 = 0x7f02042d;

        static public final int emoji_303d = 0x7f02042e;

        static public final int emoji_3297 = 0x7f02042f;

        static public final int emoji_3299 = 0x7f020430;

        static public final int error_clothes = 0x7f020431;

        static public final int error_content = 0x7f020432;

        static public final int error_goods = 0x7f020433;

        static public final int error_net = 0x7f020434;

        static public final int error_page = 0x7f020435;

        static public final int error_photo = 0x7f020436;

        static public final int error_store = 0x7f020437;

        static public final int feature_bg_0 = 0x7f020438;

        static public final int feature_bg_1 = 0x7f020439;

        static public final int feature_bg_2 = 0x7f02043a;

        static public final int feature_bg_3 = 0x7f02043b;

        static public final int feature_enter = 0x7f02043c;

        static public final int feilin = 0x7f02043d;

        static public final int filter = 0x7f02043e;

        static public final int filter_frame = 0x7f02043f;

        static public final int fine = 0x7f020440;

        static public final int forbid_image = 0x7f020441;

        static public final int frendinfodel = 0x7f020442;

        static public final int frendinfosend = 0x7f020443;

        static public final int frendinfoshop = 0x7f020444;

        static public final int friend_add = 0x7f020445;

        static public final int friend_checked = 0x7f020446;

        static public final int friend_image = 0x7f020447;

        static public final int friend_unchecked = 0x7f020448;

        static public final int goods_image = 0x7f020449;

        static public final int hd_dissuss = 0x7f02044a;

        static public final int hd_praise = 0x7f02044b;

        static public final int hd_praise_active = 0x7f02044c;

        static public final int header_add = 0x7f02044d;

        static public final int header_delete = 0x7f02044e;

        static public final int header_share = 0x7f02044f;

        static public final int header_share_b = 0x7f020450;

        static public final int header_store = 0x7f020451;

        static public final int header_store_active = 0x7f020452;

        static public final int heibai = 0x7f020453;

        static public final int hot = 0x7f020454;

        static public final int ic_arror2 = 0x7f020455;

        static public final int ic_arror3 = 0x7f020456;

        static public final int ic_arror_down = 0x7f020457;

        static public final int ic_arror_right = 0x7f020458;

        static public final int ic_arrow = 0x7f020459;

        static public final int ic_arrow_down = 0x7f02045a;

        static public final int ic_back = 0x7f02045b;

        static public final int ic_btn_add_big = 0x7f02045c;

        static public final int ic_btn_add_big1 = 0x7f02045d;

        static public final int ic_chat_send = 0x7f02045e;

        static public final int ic_contact_us = 0x7f02045f;

        static public final int ic_dot_red = 0x7f020460;

        static public final int ic_edit = 0x7f020461;

        static public final int ic_emoji_nature_light = 0x7f020462;

        static public final int ic_emoji_nature_light_activated = 0x7f020463;

        static public final int ic_emoji_nature_light_normal = 0x7f020464;

        static public final int ic_emoji_objects_light = 0x7f020465;

        static public final int ic_emoji_objects_light_activated = 0x7f020466;

        static public final int ic_emoji_objects_light_normal = 0x7f020467;

        static public final int ic_emoji_people_light = 0x7f020468;

        static public final int ic_emoji_people_light_activated = 0x7f020469;

        static public final int ic_emoji_people_light_normal = 0x7f02046a;

        static public final int ic_emoji_places_light = 0x7f02046b;

        static public final int ic_emoji_places_light_activated = 0x7f02046c;

        static public final int ic_emoji_places_light_normal = 0x7f02046d;

        static public final int ic_emoji_recent_light = 0x7f02046e;

        static public final int ic_emoji_recent_light_activated = 0x7f02046f;

        static public final int ic_emoji_recent_light_normal = 0x7f020470;

        static public final int ic_emoji_symbols_light = 0x7f020471;

        static public final int ic_emoji_symbols_light_activated = 0x7f020472;

        static public final int ic_emoji_symbols_light_normal = 0x7f020473;

        static public final int ic_enterprise = 0x7f020474;

        static public final int ic_error = 0x7f020475;

        static public final int ic_exhibition_enterprise = 0x7f020476;

        static public final int ic_exhibition_enterprise2 = 0x7f020477;

        static public final int ic_exhibition_follow = 0x7f020478;

        static public final int ic_exhibition_friends = 0x7f020479;

        static public final int ic_exhibition_goods = 0x7f02047a;

        static public final int ic_exhibition_info = 0x7f02047b;

        static public final int ic_exhibition_layout = 0x7f02047c;

        static public final int ic_exhibition_qrcode = 0x7f02047d;

        static public final int ic_exhibition_zan = 0x7f02047e;

        static public final int ic_fav = 0x7f02047f;

        static public final int ic_indicator = 0x7f020480;

        static public final int ic_indicator_active = 0x7f020481;

        static public final int ic_indicator_red = 0x7f020482;

        static public final int ic_launcher = 0x7f020483;

        static public final int ic_loading = 0x7f020484;

        static public final int ic_location = 0x7f020485;

        static public final int ic_lock = 0x7f020486;

        static public final int ic_logo = 0x7f020487;

        static public final int ic_logo_text = 0x7f020488;

        static public final int ic_menu = 0x7f020489;

        static public final int ic_menu_active = 0x7f02048a;

        static public final int ic_menu_right = 0x7f02048b;

        static public final int ic_menu_right_active = 0x7f02048c;

        static public final int ic_msg = 0x7f02048d;

        static public final int ic_msg_red = 0x7f02048e;

        static public final int ic_number = 0x7f02048f;

        static public final int ic_number_active = 0x7f020490;

        static public final int ic_number_selector = 0x7f020491;

        static public final int ic_red = 0x7f020492;

        static public final int ic_red_point = 0x7f020493;

        static public final int ic_search = 0x7f020494;

        static public final int ic_title_date = 0x7f020495;

        static public final int ic_title_info = 0x7f020496;

        static public final int ic_user = 0x7f020497;

        static public final int ic_user_new = 0x7f020498;

        static public final int ic_view_count = 0x7f020499;

        static public final int ic_weblogo_else = 0x7f02049a;

        static public final int ic_weblogo_jd = 0x7f02049b;

        static public final int ic_weblogo_jm = 0x7f02049c;

        static public final int ic_weblogo_mgj = 0x7f02049d;

        static public final int ic_weblogo_mls = 0x7f02049e;

        static public final int ic_weblogo_one = 0x7f02049f;

        static public final int ic_weblogo_sn = 0x7f0204a0;

        static public final int ic_weblogo_taobao = 0x7f0204a1;

        static public final int ic_weblogo_tm = 0x7f0204a2;

        static public final int ic_weblogo_wd = 0x7f0204a3;

        static public final int ic_weblogo_wph = 0x7f0204a4;

        static public final int ic_white_back = 0x7f0204a5;

        static public final int icon_back2 = 0x7f0204a6;

        static public final int icon_go = 0x7f0204a7;

        static public final int image_fine = 0x7f0204a8;

        static public final int image_hot = 0x7f0204a9;

        static public final int image_notice = 0x7f0204aa;

        static public final int image_save = 0x7f0204ab;

        static public final int image_sentiment = 0x7f0204ac;

        static public final int image_top = 0x7f0204ad;

        static public final int img_cancel = 0x7f0204ae;

        static public final int improve_image = 0x7f0204af;

        static public final int indicator_arrow = 0x7f0204b0;

        static public final int indicator_bg_bottom = 0x7f0204b1;

        static public final int indicator_bg_top = 0x7f0204b2;

        static public final int information_image = 0x7f0204b3;

        static public final int information_plaza = 0x7f0204b4;

        static public final int information_plaza_active = 0x7f0204b5;

        static public final int information_plaza_lable = 0x7f0204b6;

        static public final int information_plaza_red = 0x7f0204b7;

        static public final int information_plaza_red_active = 0x7f0204b8;

        static public final int information_plaza_red_selector = 0x7f0204b9;

        static public final int information_plaza_selector = 0x7f0204ba;

        static public final int information_upload = 0x7f0204bb;

        static public final int interaction_add = 0x7f0204bc;

        static public final int interaction_image = 0x7f0204bd;

        static public final int interaction_image2 = 0x7f0204be;

        static public final int interaction_image_del = 0x7f0204bf;

        static public final int interaction_view = 0x7f0204c0;

        static public final int item_select = 0x7f0204c1;

        static public final int jdgg = 0x7f0204c2;

        static public final int keyboard_background_holo = 0x7f0204c3;

        static public final int left_user_bg = 0x7f0204c4;

        static public final int lianglan = 0x7f0204c5;

        static public final int light_blue_point = 0x7f0204c6;

        static public final int link = 0x7f0204c7;

        static public final int location = 0x7f0204c8;

        static public final int logo = 0x7f0204c9;

        static public final int lomo = 0x7f0204ca;

        static public final int main_search = 0x7f0204cb;

        static public final int main_search_active = 0x7f0204cc;

        static public final int more = 0x7f0204cd;

        static public final int more1 = 0x7f0204ce;

        static public final int more_white = 0x7f0204cf;

        static public final int more_white1 = 0x7f0204d0;

        static public final int my_attention = 0x7f0204d1;

        static public final int my_friend = 0x7f0204d2;

        static public final int my_friend_active = 0x7f0204d3;

        static public final int my_friend_red = 0x7f0204d4;

        static public final int my_friend_red_active = 0x7f0204d5;

        static public final int my_friend_red_selector = 0x7f0204d6;

        static public final int my_friend_selector = 0x7f0204d7;

        static public final int my_personal_qrcode = 0x7f0204d8;

        static public final int my_topic = 0x7f0204d9;

        static public final int my_unattention = 0x7f0204da;

        static public final int my_view = 0x7f0204db;

        static public final int my_view_active = 0x7f0204dc;

        static public final int my_view_item = 0x7f0204dd;

        static public final int my_view_selector = 0x7f0204de;

        static public final int mygoods_discuss = 0x7f0204df;

        static public final int mygoods_image_del = 0x7f0204e0;

        static public final int mygoods_state_disable = 0x7f0204e1;

        static public final int mygoods_state_noview = 0x7f0204e2;

        static public final int mygoods_state_off = 0x7f0204e3;

        static public final int mygoods_state_review = 0x7f0204e4;

        static public final int mygoods_state_upload = 0x7f0204e5;

        static public final int myinteraction_empty = 0x7f0204e6;

        static public final int myview_delete = 0x7f0204e7;

        static public final int news = 0x7f0204e8;

        static public final int notice = 0x7f0204e9;

        static public final int ok = 0x7f0204ea;

        static public final int orca_attach_camera_normal = 0x7f0204eb;

        static public final int orca_attach_camera_pressed = 0x7f0204ec;

        static public final int orca_attach_location_normal = 0x7f0204ed;

        static public final int orca_attach_location_pressed = 0x7f0204ee;

        static public final int orca_attach_photo_normal = 0x7f0204ef;

        static public final int orca_attach_photo_pressed = 0x7f0204f0;

        static public final int orca_attachments_arrow = 0x7f0204f1;

        static public final int orca_attachments_arrow_reversed = 0x7f0204f2;

        static public final int orca_composer_divider_horizontal = 0x7f0204f3;

        static public final int orca_composer_divider_vertical = 0x7f0204f4;

        static public final int orca_composer_popup_active_normal = 0x7f0204f5;

        static public final int orca_composer_popup_active_pressed = 0x7f0204f6;

        static public final int orca_composer_popup_normal = 0x7f0204f7;

        static public final int orca_composer_popup_pressed = 0x7f0204f8;

        static public final int orca_composer_tab = 0x7f0204f9;

        static public final int orca_composer_tab_active = 0x7f0204fa;

        static public final int orca_composer_tab_dark = 0x7f0204fb;

        static public final int orca_composer_tab_pressed = 0x7f0204fc;

        static public final int orca_composer_top_divider = 0x7f0204fd;

        static public final int orca_emoji_backspace_back_normal = 0x7f0204fe;

        static public final int orca_emoji_backspace_front_normal = 0x7f0204ff;

        static public final int orca_emoji_backspace_front_pressed = 0x7f020500;

        static public final int orca_emoji_category_cars = 0x7f020501;

        static public final int orca_emoji_category_nature = 0x7f020502;

        static public final int orca_emoji_category_objects = 0x7f020503;

        static public final int orca_emoji_category_people = 0x7f020504;

        static public final int orca_emoji_category_punctuation = 0x7f020505;

        static public final int orca_emoji_more_back_normal = 0x7f020506;

        static public final int orca_emoji_more_front_normal = 0x7f020507;

        static public final int orca_emoji_more_front_pressed = 0x7f020508;

        static public final int password = 0x7f020509;

        static public final int pencil = 0x7f02050a;

        static public final int persionbackground = 0x7f02050b;

        static public final int personal_goods_image = 0x7f02050c;

        static public final int personal_image = 0x7f02050d;

        static public final int personal_information = 0x7f02050e;

        static public final int personal_information_red = 0x7f02050f;

        static public final int personal_my_gallery = 0x7f020510;

        static public final int personal_my_view = 0x7f020511;

        static public final int personal_my_wardrobe = 0x7f020512;

        static public final int personal_settings = 0x7f020513;

        static public final int picture_setting_album_checkbox = 0x7f020514;

        static public final int pin = 0x7f020515;

        static public final int portrait = 0x7f020516;

        static public final int post_add_pic = 0x7f020517;

        static public final int post_pager_delete = 0x7f020518;

        static public final int praise = 0x7f020519;

        static public final int praise_active = 0x7f02051a;

        static public final int progress_bar_style = 0x7f02051b;

        static public final int progress_icon = 0x7f02051c;

        static public final int progress_web = 0x7f02051d;

        static public final int progressbar_mini = 0x7f02051e;

        static public final int qrcode = 0x7f02051f;

        static public final int qrcode_my = 0x7f020520;

        static public final int qrcode_my_active = 0x7f020521;

        static public final int qrcode_my_selector = 0x7f020522;

        static public final int qtshare_logo_interaction = 0x7f020523;

        static public final int qtshare_logo_qq = 0x7f020524;

        static public final int qtshare_logo_qzone = 0x7f020525;

        static public final int qtshare_logo_sinaweibo = 0x7f020526;

        static public final int qtshare_logo_weixin = 0x7f020527;

        static public final int qtshare_logo_weixinpyq = 0x7f020528;

        static public final int radio_checked = 0x7f020529;

        static public final int radio_unchecked = 0x7f02052a;

        static public final int radius = 0x7f02052b;

        static public final int refuse = 0x7f02052c;

        static public final int rixi = 0x7f02052d;

        static public final int ruihua = 0x7f02052e;

        static public final int sbgg_bg_search = 0x7f02052f;

        static public final int sbgg_search_null = 0x7f020530;

        static public final int scan = 0x7f020531;

        static public final int search = 0x7f020532;

        static public final int searchbox_home_bg = 0x7f020533;

        static public final int searchfrend = 0x7f020534;

        static public final int select_down = 0x7f020535;

        static public final int select_up = 0x7f020536;

        static public final int sentiment = 0x7f020537;

        static public final int setting = 0x7f020538;

        static public final int shadow = 0x7f020539;

        static public final int shadowright = 0x7f02053a;

        static public final int sharelogo = 0x7f02053b;

        static public final int shop_delete_image = 0x7f02053c;

        static public final int shop_image = 0x7f02053d;

        static public final int shop_information_image = 0x7f02053e;

        static public final int shopcenter_commodity = 0x7f02053f;

        static public final int shopcenter_info = 0x7f020540;

        static public final int shopcenter_my = 0x7f020541;

        static public final int show_head_toast_bg = 0x7f020542;

        static public final int sidebar_background = 0x7f020543;

        static public final int skyblue_actionbar_back_btn = 0x7f020544;

        static public final int skyblue_actionbar_ok_btn = 0x7f020545;

        static public final int skyblue_platform_checked = 0x7f020546;

        static public final int skyblue_platform_checked_disabled = 0x7f020547;

        static public final int skyblue_platform_list_item = 0x7f020548;

        static public final int skyblue_platform_list_item_selected = 0x7f020549;

        static public final int skyblue_platform_list_selector = 0x7f02054a;

        static public final int ssdk_auth_title_back = 0x7f02054b;

        static public final int ssdk_back_arr = 0x7f02054c;

        static public final int ssdk_logo = 0x7f02054d;

        static public final int ssdk_oks_ptr_ptr = 0x7f02054e;

        static public final int ssdk_oks_shake_to_share_back = 0x7f02054f;

        static public final int ssdk_oks_yaoyiyao = 0x7f020550;

        static public final int ssdk_title_div = 0x7f020551;

        static public final int star = 0x7f020552;

        static public final int stick = 0x7f020553;

        static public final int submitcommodity = 0x7f020554;

        static public final int submitinfo = 0x7f020555;

        static public final int sumbitpersion = 0x7f020556;

        static public final int sym_keyboard_delete_holo_dark = 0x7f020557;

    }
}
