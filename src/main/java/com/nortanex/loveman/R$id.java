/*
 * Defines the integer identifiers that the app uses to name views and other id resources, held as
 * public static final int fields on a final class with no methods and no mutable state. Android
 * view lookups such as View.findViewById take one of these ints and return the matching
 * descendant, or null when no view in that hierarchy carries it. Each field is a compile-time
 * constant, so javac copies its literal into every class that reads it, and a changed value
 * reaches a caller only after that caller is recompiled. Fields are declared roughly in name
 * order, while their values follow a separate numbering.
 */
package com.nortanex.loveman;

/**
 * Only static constants live here, so no instance is ever needed; the implicit constructor exists
 * because none is declared, but an object of this class would carry no data. The dollar sign is
 * part of the Java identifier, so source must spell the class R$id exactly. Because every field is
 * a constant expression, these ids can serve as case labels in a switch over a view's id, and two
 * labels with equal values in one switch would fail to compile.
 */
public final class R$id {
    /**
     * Declaration order says nothing about numeric order: action_bar is 2131361841, the next
     * field, action_bar_activity_content, is 2131361793, and action_bar_container is 2131361840.
     * Code must never assume that neighbouring fields hold neighbouring or increasing values, and
     * must never loop over a numeric range of ids.
     */
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361793;
    public static final int action_bar_container = 2131361840;
    public static final int action_bar_overlay_layout = 2131361844;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_subtitle = 2131361848;
    public static final int action_bar_title = 2131361847;
    public static final int action_context_bar = 2131361842;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter = 2131361795;
    public static final int action_mode_close_button = 2131361849;
    /**
     * action_settings is 2131362630, far from the other action_ names, which sit between
     * 2131361793 and 2131361850, so a shared prefix does not put ids in a shared numeric block.
     */
    public static final int action_settings = 2131362630;
    public static final int activity_chooser_view_content = 2131361850;
    /**
     * The address-edit ids form one unbroken run from addressedit_nametitle 2131362034 to
     * addressedit_seldistrict 2131362048, grouped as title, field and line for name (2034 to
     * 2036), phone (2037 to 2039) and province (2040 to 2042). Each must still be referenced by
     * its own field: computing addressedit_phone as addressedit_name plus 3 (2035 + 3 = 2038)
     * works only while every value here stays exactly as written.
     */
    public static final int addressedit_address = 2131362044;
    public static final int addressedit_addresstitle = 2131362043;
    public static final int addressedit_name = 2131362035;
    public static final int addressedit_nameline = 2131362036;
    public static final int addressedit_nametitle = 2131362034;
    public static final int addressedit_phone = 2131362038;
    public static final int addressedit_phoneline = 2131362039;
    public static final int addressedit_phonetitle = 2131362037;
    public static final int addressedit_province = 2131362041;
    public static final int addressedit_provinceline = 2131362042;
    public static final int addressedit_provincetitle = 2131362040;
    public static final int addressedit_selcity = 2131362047;
    public static final int addressedit_seldistrict = 2131362048;
    public static final int addressedit_selprovince = 2131362046;
    public static final int addressedit_wheellayout = 2131362045;
    /**
     * always, collapseActionView, ifRoom, never and withText take 2131361811 through 2131361815 in
     * name order. Their names match the showAsAction options of a menu item, but here they are
     * consecutive view ids rather than the bit flags MenuItem.setShowAsAction expects, so they
     * must not be passed there or combined with a bitwise OR.
     */
    public static final int always = 2131361811;
    public static final int artist = 2131362463;
    /**
     * assess_productimg 2131362049 through assess_list 2131362052 continue directly after
     * addressedit_seldistrict 2131362048, while assessdetail_list, next in name order, is
     * 2131361889; similar prefixes are no guide to where an id falls.
     */
    public static final int assess_assessbtn = 2131362051;
    public static final int assess_list = 2131362052;
    public static final int assess_productimg = 2131362049;
    public static final int assess_productinfo = 2131362050;
    public static final int assessdetail_list = 2131361889;
    public static final int auto_flash_icon = 2131362589;
    public static final int banner_headergoodsdetail_banner = 2131362294;
    public static final int banner_mainforum_banner = 2131362315;
    /**
     * beginning 2131361818, end 2131361819, middle 2131361820 and none 2131361821 run
     * consecutively in alphabetical order. They share names with the showDividers options of
     * LinearLayout but are view ids, not the LinearLayout.SHOW_DIVIDER_ flags that setShowDividers
     * accepts, so the two must never be mixed.
     */
    public static final int beginning = 2131361818;
    /**
     * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom
     * take 2131361826 through 2131361832 in name order, with flip 2131361833 and rotate 2131361834
     * after them. As ints they carry no mode meaning of their own; code that needs a pull
     * direction or animation style must not read one from these values.
     */
    public static final int both = 2131361826;
    /**
     * Button ids are spread widely, with values as far apart as btn_about_checkversion 2131361880
     * and btn_rategoods_btn 2131362443, so a click handler can tell buttons apart only by
     * comparing against the exact fields, never by a range check on the prefix.
     */
    public static final int btn_about_checkversion = 2131361880;
    public static final int btn_buy_confirm = 2131361897;
    public static final int btn_cart_gomallbtn = 2131362120;
    public static final int btn_cart_paybtn = 2131362208;
    public static final int btn_checkin_confirm = 2131361901;
    public static final int btn_footersearch_clear = 2131362141;
    public static final int btn_goodsdetail_addcart = 2131361926;
    public static final int btn_goodsdetail_buy = 2131361927;
    public static final int btn_goodsdetail_off = 2131361918;
    public static final int btn_goodsfilter_confirm = 2131362155;
    public static final int btn_gridgoodslist_buy = 2131362268;
    public static final int btn_gridselectitem_btn = 2131362282;
    public static final int btn_maincat_try = 2131362149;
    /**
     * btn_me_reg is 2131362169 and btn_me_login 2131362170, one apart with register below login,
     * while btn_me_logout is 2131362194; login and logout are not numeric neighbours despite their
     * names.
     */
    public static final int btn_me_login = 2131362170;
    public static final int btn_me_logout = 2131362194;
    public static final int btn_me_reg = 2131362169;
    public static final int btn_modifypwd_confirm = 2131361968;
    public static final int btn_orderconfirm_confirm = 2131361991;
    public static final int btn_orderdetail_rate = 2131361996;
    public static final int btn_orderdetail_transportinfo = 2131361994;
    public static final int btn_payfail_orderdetail = 2131362001;
    public static final int btn_payfail_pay = 2131362000;
    public static final int btn_paysuccess_orderdetail = 2131362003;
    public static final int btn_paysuccess_see = 2131362004;
    /**
     * The pay-tips ids run without a gap: txt_paytips_title 2131362099, txt_paytips_content
     * 2131362100, layout_paytips_pay 2131362101, the wechat layout and image at 2102 and 2103, the
     * alipay layout and image at 2104 and 2105, then cancel and confirm at 2106 and 2107. Because
     * the names sort under four different prefixes, the listing scatters what the numbers keep
     * together.
     */
    public static final int btn_paytips_cancel = 2131362106;
    public static final int btn_paytips_confirm = 2131362107;
    public static final int btn_postpublishguide_done = 2131362014;
    public static final int btn_rategoods_btn = 2131362443;
    public static final int btn_selectcoupon_confirm = 2131362020;
    /**
     * The camera screen ids occupy 2131362580 through 2131362593, from fragment_container and
     * camera_preview_view up to cancel, yet alphabetical order scatters them across this class,
     * with cancel, flash, photo and topView far from camera_preview_view in the listing. Sorting
     * by value rather than by name is the way to see which ids belong together.
     */
    public static final int camera_preview_view = 2131362581;
    public static final int camera_tools_view = 2131362584;
    public static final int cancel = 2131362593;
    public static final int capture_image_button = 2131362586;
    /**
     * cart_title 2131362060, cart_ok 2131362061 and cart_cancel 2131362062 are followed by the
     * cart item ids from cartitem_select 2131362063 to cartitem_price 2131362070, with
     * layout_cartitem_img, layout_orderconfirm_depotinfo and txt_orderconfirm_errtips taking 2064,
     * 2066 and 2067 in between. cart_delbtn, at 2131362215, lies in a separate block next to
     * list_cart_list 2131362216.
     */
    public static final int cart_cancel = 2131362062;
    public static final int cart_delbtn = 2131362215;
    public static final int cart_ok = 2131362061;
    public static final int cart_title = 2131362060;
    public static final int cartitem_img = 2131362065;
    public static final int cartitem_info = 2131362068;
    public static final int cartitem_price = 2131362070;
    public static final int cartitem_select = 2131362063;
    public static final int cartitem_size = 2131362069;
    /**
     * cbLoopViewPager 2131362368 and loPageTurningPoint 2131362369 use camelCase while most fields
     * use lowercase with underscores; only the Java spelling differs in style, the int is used the
     * same way, and because Java is case sensitive every reference must match these names letter
     * for letter.
     */
    public static final int cbLoopViewPager = 2131362368;
    public static final int change_camera = 2131362585;
    public static final int chatting_length_iv = 2131362116;
    public static final int chatting_size_iv = 2131362115;
    /**
     * Single-word names such as checkbox, icon, image, title and text map to one int apiece, so
     * every view tagged title shares 2131361857. findViewById returns only the first match it
     * reaches below the view it is called on, so lookups of these shared ids should start from the
     * closest parent that holds the intended view.
     */
    public static final int checkbox = 2131361859;
    public static final int circle_postdetail_avatar = 2131362360;
    public static final int collapseActionView = 2131361812;
    /**
     * collect_eidtbtnlayout 2131362454 through collect_list 2131362459 form one run that also
     * holds pull_mycollect_refresh 2131362458, whereas the collectitem_ ids sit at 2131362074 to
     * 2131362076, some three hundred values away.
     */
    public static final int collect_delbtn = 2131362457;
    public static final int collect_eidtbtnlayout = 2131362454;
    public static final int collect_list = 2131362459;
    public static final int collect_select = 2131362455;
    public static final int collect_selectinfo = 2131362456;
    public static final int collectitem_img = 2131362074;
    public static final int collectitem_info = 2131362076;
    public static final int collectitem_select = 2131362075;
    /**
     * The com_ ids run from com_img 2131362077 to com_list 2131362086, directly after
     * collectitem_info 2131362076, with com_convenientBanner 2131362081 inside the run.
     */
    public static final int com_convenientBanner = 2131362081;
    public static final int com_img = 2131362077;
    public static final int com_list = 2131362086;
    public static final int com_listline = 2131362085;
    public static final int com_searchinfo = 2131362080;
    public static final int com_talk = 2131362082;
    public static final int com_talkinfo = 2131362083;
    public static final int com_talkline = 2131362084;
    public static final int com_title = 2131362078;
    public static final int com_titleinfo = 2131362079;
    /**
     * convenientBanner 2131361965, com_convenientBanner 2131362081, mall_convenientBanner
     * 2131362320 and banner_mainforum_banner 2131362315 are four different values, so a lookup
     * must use the id that the searched hierarchy actually carries; asking for convenientBanner
     * where the view holds mall_convenientBanner returns null.
     */
    public static final int convenientBanner = 2131361965;
    public static final int cover = 2131362462;
    public static final int cover_bottom_view = 2131362583;
    public static final int cover_top_view = 2131362582;
    public static final int coverflow_songinfo_main = 2131362027;
    public static final int default_activity_button = 2131361853;
    /**
     * detail_ ids fall into separate blocks: detail_list through detail_addbtn run 2131362223 to
     * 2131362233, detail_loc through detail_locaddress run 2131362348 to 2131362351, and
     * detail_bottomlayout stands apart at 2131362033.
     */
    public static final int detail_addbtn = 2131362233;
    public static final int detail_back = 2131362226;
    public static final int detail_bar = 2131362225;
    public static final int detail_bottomlayout = 2131362033;
    public static final int detail_buybtn = 2131362232;
    public static final int detail_collectimg = 2131362230;
    public static final int detail_collectinfo = 2131362231;
    public static final int detail_customerserviceimg = 2131362228;
    public static final int detail_customerserviceinfo = 2131362229;
    public static final int detail_list = 2131362223;
    public static final int detail_loc = 2131362348;
    public static final int detail_locaddress = 2131362351;
    public static final int detail_locimg = 2131362349;
    public static final int detail_locname = 2131362350;
    public static final int detail_shop = 2131362227;
    public static final int detail_webview = 2131362224;
    public static final int dialog = 2131361816;
    /**
     * disableHome 2131361805 is followed in value by homeAsUp, showCustom, showHome, showTitle and
     * useLogo at 2131361806 to 2131361810, and those five are declared right here rather than in
     * their alphabetical places; declaration order has no effect on any value. Their names match
     * action bar display options, but consecutive numbers are not powers of two, so ORing them or
     * passing them to ActionBar.setDisplayOptions gives meaningless results.
     */
    public static final int disableHome = 2131361805;
    public static final int disabled = 2131361827;
    public static final int homeAsUp = 2131361806;
    public static final int showCustom = 2131361807;
    public static final int showHome = 2131361808;
    public static final int showTitle = 2131361809;
    public static final int useLogo = 2131361810;
    /**
     * The forum-posts ids show how the numbering interleaves prefixes: layout_forumposts_all
     * 2131361910, txt_forumposts_all 1911, divider_forumposts_alldivider 1912, then the best trio
     * at 1913 to 1915 and pager_forumposts_pager 1916. The other divider_ ids, such as
     * divider_allforumposts_top1 2131362290, lie elsewhere.
     */
    public static final int divider_allforumposts_top1 = 2131362290;
    public static final int divider_forumnsection_top = 2131362393;
    public static final int divider_forumposts_alldivider = 2131361912;
    public static final int divider_forumposts_bestdivider = 2131361915;
    public static final int divider_postdetail_divider = 2131362008;
    public static final int divider_postdetail_top = 2131362366;
    public static final int dropdown = 2131361817;
    public static final int dynamic = 2131361837;
    public static final int edit_feedback_input = 2131361902;
    /**
     * edit_modifypwd_pwd 2131361966, edit_modifypwd_confirmpwd 2131361967 and
     * btn_modifypwd_confirm 2131361968 are consecutive, and only these two fields name the
     * password inputs, so code comparing the two entries must read each view through its own id.
     */
    public static final int edit_modifypwd_confirmpwd = 2131361967;
    public static final int edit_modifypwd_pwd = 2131361966;
    public static final int edit_orderconfirm_remark = 2131362130;
    public static final int edit_postdetail_input = 2131362007;
    public static final int edit_postpublish_content = 2131362012;
    public static final int edit_postpublish_title = 2131362011;
    /**
     * edit_query 2131361862 sits just below search_bar 2131361863, in the same run as the search_
     * ids up to search_voice_btn 2131361873, even though alphabetical order places it among the
     * edit_ fields.
     */
    public static final int edit_query = 2131361862;
    public static final int edit_titlesearch_search = 2131362016;
    public static final int end = 2131361819;
    /**
     * shuffle 2131362087, previous 2088, play_pause 2089, next 2090 and end_action 2091 are
     * consecutive, but their numeric order differs from their name order, so no sorting by name
     * recovers it.
     */
    public static final int end_action = 2131362091;
    public static final int expand_activities_button = 2131361851;
    public static final int expanded_menu = 2131361858;
    public static final int fixed = 2131361838;
    /**
     * fl_inner 2131362554 precedes pull_to_refresh_image, pull_to_refresh_progress,
     * pull_to_refresh_text and pull_to_refresh_sub_text at 2555 to 2558; text comes before
     * sub_text in value though after it by name.
     */
    public static final int fl_inner = 2131362554;
    public static final int flash = 2131362587;
    public static final int flash_icon = 2131362588;
    public static final int flip = 2131361833;
    public static final int fragment_container = 2131362580;
    /**
     * gd_name 2131362219, gd_time 2220 and gd_assess 2221 are followed directly by
     * gooddetail_layout 2222 and detail_list 2223.
     */
    public static final int gd_assess = 2131362221;
    public static final int gd_name = 2131362219;
    public static final int gd_time = 2131362220;
    /**
     * ggridview_ ids take 2131362234 to 2131362240, glistview_ ids 2241 to 2245 and goods_ ids
     * 2246 to 2256, one unbroken run. Grid and list cells share the sub-name order img, maintitle,
     * title, price, num, yet ggridview_price 2237 and glistview_price 2244 differ, so binding code
     * must use the prefix that matches the inflated cell.
     */
    public static final int ggridview_bottomline = 2131362239;
    public static final int ggridview_img = 2131362234;
    public static final int ggridview_maintitle = 2131362235;
    public static final int ggridview_num = 2131362238;
    public static final int ggridview_price = 2131362237;
    public static final int ggridview_rightline = 2131362240;
    public static final int ggridview_title = 2131362236;
    public static final int glistview_img = 2131362241;
    public static final int glistview_maintitle = 2131362242;
    public static final int glistview_num = 2131362245;
    public static final int glistview_price = 2131362244;
    public static final int glistview_title = 2131362243;
    public static final int gooddetail_layout = 2131362222;
    public static final int goods_change = 2131362250;
    public static final int goods_grid = 2131362255;
    public static final int goods_list = 2131362256;
    public static final int goods_popularitytx = 2131362246;
    public static final int goods_priceimg = 2131362248;
    public static final int goods_pricetx = 2131362247;
    public static final int goods_screenlayout = 2131362249;
    public static final int goods_sectitle1 = 2131362251;
    public static final int goods_sectitle2 = 2131362252;
    public static final int goods_sectitle3 = 2131362253;
    public static final int goods_sectitle4 = 2131362254;
    /**
     * gridView 2131362117 and gridview 2131361799 differ only in letter case; Java treats them as
     * separate fields with separate values, so swapping one for the other silently finds a
     * different view or none.
     */
    public static final int gridView = 2131362117;
    public static final int grid_goodsfilter_brand = 2131362160;
    public static final int grid_goodsfilter_cat = 2131362157;
    public static final int grid_headergoodslist_grid = 2131362313;
    public static final int grid_headersearch_hot = 2131362367;
    public static final int grid_mallaction_grid = 2131362286;
    public static final int gridpwd_gridpwd_view = 2131361943;
    public static final int gridview = 2131361799;
    /**
     * home 2131361792 begins a run that continues through action_bar_activity_content 1793,
     * progress_circular 1796, gridview 1799, webview 1800 and scrollview 1801, and that run is not
     * in name order, so no alphabetical rule holds across the whole numbering.
     */
    public static final int home = 2131361792;
    public static final int horizontal = 2131361835;
    public static final int horlist_goodsrecommand_main = 2131362139;
    public static final int icon = 2131361856;
    public static final int ifRoom = 2131361813;
    public static final int image = 2131361852;
    public static final int image1 = 2131361854;
    public static final int imageView = 2131362111;
    public static final int image_about_logo = 2131361875;
    public static final int image_albumitem_cover = 2131362375;
    public static final int image_albumlist_next = 2131361885;
    public static final int image_albumlist_play = 2131361884;
    public static final int image_allforumposts_icon = 2131362287;
    public static final int image_backtitle_back = 2131361908;
    public static final int image_backtitle_icon = 2131362601;
    public static final int image_backtitle_posts = 2131361909;
    public static final int image_buy_close = 2131361896;
    public static final int image_buy_icon = 2131361895;
    public static final int image_cart_back = 2131362198;
    public static final int image_cart_editselect = 2131362213;
    public static final int image_cart_select = 2131362206;
    public static final int image_choose_checked = 2131362113;
    public static final int image_dialogpay_header = 2131362097;
    public static final int image_footerbuy_add = 2131362073;
    public static final int image_footerbuy_decrease = 2131362071;
    public static final int image_forumpost_avatar = 2131362389;
    public static final int image_forumpost_image1 = 2131362386;
    public static final int image_forumpost_image2 = 2131362387;
    public static final int image_forumpost_image3 = 2131362388;
    public static final int image_forumsection_icon = 2131362394;
    public static final int image_goodsdetail_back = 2131361929;
    public static final int image_goodsdetail_pack = 2131361923;
    public static final int image_goodsdetail_pic = 2131362398;
    public static final int image_goodsdetail_shopcart = 2131361930;
    public static final int image_goodslist_change = 2131361931;
    public static final int image_goodslist_filter = 2131361939;
    public static final int image_goodslist_price = 2131361936;
    public static final int image_gridaction_image = 2131362272;
    public static final int image_gridgoodslist_icon = 2131362257;
    public static final int image_gridmaincat_icon = 2131362275;
    public static final int image_gridmall_image = 2131362277;
    /**
     * image_headergoodslist_banner 2131362310, image_headergoodslist_fullbanner 2311,
     * layout_headergoodslist_space 2312 and grid_headergoodslist_grid 2313 are consecutive, with
     * image_headercat_icon 2314 right after them.
     */
    public static final int image_headercat_icon = 2131362314;
    public static final int image_headergoodslist_banner = 2131362310;
    public static final int image_headergoodslist_fullbanner = 2131362311;
    public static final int image_headermall_1 = 2131362322;
    public static final int image_headermall_2 = 2131362325;
    public static final int image_headermall_3 = 2131362328;
    public static final int image_headermall_4 = 2131362331;
    public static final int image_headermall_action1 = 2131362337;
    public static final int image_headermall_action2 = 2131362340;
    public static final int image_headermall_action3 = 2131362343;
    public static final int image_mainforum_music = 2131362319;
    public static final int image_mallaction_icon = 2131362285;
    public static final int image_me_avatar = 2131362174;
    /**
     * The music-play ids run from image_musicplay_cover 2131361969 through image_musicplay_back
     * 2131361975, with progress_musicplay_progress 1970 and txt_musicplay_title 1971 inside the
     * run and main_layout 1976 just after it.
     */
    public static final int image_musicplay_back = 2131361975;
    public static final int image_musicplay_cover = 2131361969;
    public static final int image_musicplay_next = 2131361974;
    public static final int image_musicplay_play = 2131361973;
    public static final int image_musicplay_pre = 2131361972;
    public static final int image_orderconfirm_add = 2131362416;
    public static final int image_orderconfirm_decrease = 2131362414;
    public static final int image_orderconfirm_icon = 2131362409;
    public static final int image_orderlist_icon = 2131362417;
    public static final int image_ordertransport_circle = 2131362370;
    public static final int image_ordertransport_cover = 2131362354;
    public static final int image_paytips_alipay = 2131362105;
    public static final int image_paytips_wechat = 2131362103;
    public static final int image_paytype_checkbox = 2131362424;
    public static final int image_perfrectdata_avatar = 2131362485;
    public static final int image_personal_avatar = 2131362497;
    public static final int image_postcomment_avatar = 2131362425;
    public static final int image_postpics_image = 2131362435;
    public static final int image_postpublish_del = 2131362439;
    public static final int image_postpublish_icon = 2131362438;
    public static final int image_rategoods_icon = 2131362441;
    public static final int image_recommand_icon = 2131362444;
    public static final int image_searchtitle_back = 2131362604;
    public static final int image_selectcoupon_check = 2131362449;
    public static final int image_selectcoupon_close = 2131362023;
    /**
     * image_songinfo_cover 2131362450 and image_songinfo_free 2131362451 lie far from
     * txt_songinfo_content 2131362025 and txt_songinfo_name 2131362029, so a shared songinfo in
     * the name does not mean a shared block of values.
     */
    public static final int image_songinfo_cover = 2131362450;
    public static final int image_songinfo_free = 2131362451;
    public static final int image_songlist_tips = 2131362028;
    public static final int image_songqian_close = 2131362031;
    public static final int image_songqian_songqian = 2131362030;
    /**
     * indicator 2131361977 and view_pager 2131361978 are adjacent, directly after main_layout
     * 2131361976.
     */
    public static final int indicator = 2131361977;
    public static final int inputView = 2131362283;
    public static final int item_touch_helper_previous_elevation = 2131361798;
    public static final int layout_about_logo = 2131361874;
    public static final int layout_albumlist_bottom = 2131361881;
    public static final int layout_albumlist_controls = 2131361883;
    public static final int layout_allforumposts_top = 2131362292;
    public static final int layout_backtitle_right = 2131362600;
    public static final int layout_backtitle_title = 2131362598;
    public static final int layout_buy_header = 2131361890;
    public static final int layout_buy_icon = 2131361894;
    public static final int layout_buy_space = 2131361893;
    public static final int layout_cart_bottom = 2131362204;
    public static final int layout_cart_divider = 2131362203;
    public static final int layout_cart_dividercontainer = 2131362202;
    public static final int layout_cart_eidtbtnlayout = 2131362212;
    public static final int layout_cart_emptylayout = 2131362118;
    public static final int layout_cart_paybtnlayout = 2131362205;
    public static final int layout_cartitem_img = 2131362064;
    public static final int layout_dialog_title = 2131362058;
    public static final int layout_dialogpay_content = 2131362098;
    public static final int layout_forumposts_all = 2131361910;
    public static final int layout_forumposts_best = 2131361913;
    public static final int layout_goodsdetai_couponstatus = 2131362306;
    public static final int layout_goodsdetail_addcart = 2131361925;
    public static final int layout_goodsdetail_bottom = 2131361917;
    public static final int layout_goodsdetail_divider = 2131361920;
    public static final int layout_goodsdetail_footerempty = 2131362122;
    public static final int layout_goodsdetail_help = 2131361921;
    public static final int layout_goodsdetail_info = 2131362297;
    public static final int layout_goodsdetail_more = 2131362121;
    public static final int layout_goodsdetail_normal = 2131361919;
    public static final int layout_goodsdetail_pack = 2131361922;
    public static final int layout_goodsfilter_brand = 2131362158;
    public static final int layout_goodslist_filter = 2131361937;
    public static final int layout_goodslist_filtercontent = 2131361942;
    public static final int layout_goodslist_price = 2131361934;
    public static final int layout_goodslist_rate = 2131361932;
    public static final int layout_goodsrecommand_container = 2131362140;
    public static final int layout_goodsrecommand_layout = 2131362138;
    public static final int layout_gridaction_empty = 2131362273;
    public static final int layout_gridgoodslist_time = 2131362261;
    public static final int layout_gridmaincat_main = 2131362274;
    public static final int layout_gridmall_goodsinfo = 2131362279;
    public static final int layout_headergoodsdetail_coupon = 2131362304;
    public static final int layout_headergoodslist_space = 2131362312;
    /**
     * The four header-mall slots repeat layout, image, txt in steps of three: layout_headermall_n
     * equals 2131362321 plus 3 times (n minus 1), so slot 4 gives 2321 + 9 = 2330, matching
     * layout_headermall_4. Code should still name each field rather than compute from this stride,
     * since it holds only for these written values.
     */
    public static final int layout_headermall_1 = 2131362321;
    public static final int layout_headermall_2 = 2131362324;
    public static final int layout_headermall_3 = 2131362327;
    public static final int layout_headermall_4 = 2131362330;
    /**
     * The action slots follow the same pattern with a different order, layout then txt then image:
     * action1 is 2131362335 to 2337, action2 2338 to 2340 and action3 2341 to 2343.
     */
    public static final int layout_headermall_action1 = 2131362335;
    public static final int layout_headermall_action2 = 2131362338;
    public static final int layout_headermall_action3 = 2131362341;
    public static final int layout_itemevaluation_divider = 2131362381;
    public static final int layout_loading_container = 2131362124;
    public static final int layout_loading_divider = 2131362125;
    public static final int layout_login_license = 2131361962;
    public static final int layout_login_login = 2131361947;
    public static final int layout_login_reg = 2131361950;
    public static final int layout_loginreg_qqlogin = 2131361961;
    public static final int layout_loginreg_wechatlogin = 2131361960;
    public static final int layout_maincat_content = 2131362150;
    public static final int layout_maincat_list = 2131362151;
    public static final int layout_maincat_search = 2131362145;
    public static final int layout_maincat_try = 2131362148;
    public static final int layout_mainforum_alltalk = 2131362316;
    public static final int layout_mainforum_music = 2131362318;
    public static final int layout_mainmall_search = 2131362163;
    public static final int layout_mainmallalltalk = 2131362333;
    /**
     * The me-screen ids span layout_me_nologin 2131362168 to btn_me_logout 2131362194, and
     * perfect_photo 2131362173 falls inside that span even though the other perfect_ ids sit near
     * 2131362483.
     */
    public static final int layout_me_about = 2131362192;
    public static final int layout_me_clearcache = 2131362188;
    public static final int layout_me_coins = 2131362180;
    public static final int layout_me_coupon = 2131362178;
    public static final int layout_me_feedback = 2131362190;
    public static final int layout_me_help = 2131362191;
    public static final int layout_me_login = 2131362172;
    public static final int layout_me_nologin = 2131362168;
    public static final int layout_me_order = 2131362176;
    public static final int layout_me_pack = 2131362184;
    public static final int layout_me_post = 2131362182;
    /**
     * layout_mycoupon_title 2131361979 opens a run in which each coupon tab has layout, txt and
     * indicator ids (inuse at 1980 to 1982, used at 1983 to 1985), ending with pager_coupon_main
     * 1986 and pager_myforumposts_pager 1987.
     */
    public static final int layout_mycoupon_title = 2131361979;
    public static final int layout_mycoupondivider_container = 2131362109;
    public static final int layout_mycouponitem_bottom = 2131362403;
    public static final int layout_mycoupons_inuse = 2131361980;
    public static final int layout_mycoupons_inuserindicator = 2131361982;
    public static final int layout_mycoupons_used = 2131361983;
    public static final int layout_mycoupons_usedindicator = 2131361985;
    /**
     * layout_orderconfirm_addresstips 2131362344, layout_orderconfirm_address 2345,
     * txt_orderconfirm_contact 2346 and txt_orderconfirm_address 2347 are consecutive, and
     * detail_loc 2348 follows directly.
     */
    public static final int layout_orderconfirm_address = 2131362345;
    public static final int layout_orderconfirm_addresstips = 2131362344;
    public static final int layout_orderconfirm_bottom = 2131361988;
    public static final int layout_orderconfirm_coupon = 2131362128;
    public static final int layout_orderconfirm_depotinfo = 2131362066;
    public static final int layout_orderconfirm_icon = 2131362408;
    public static final int layout_orderdetail_bottom = 2131361993;
    public static final int layout_orderdetail_space = 2131361995;
    public static final int layout_orderlistitem_info = 2131362473;
    public static final int layout_ordertransport_content = 2131362371;
    public static final int layout_ordertransport_headerdivider = 2131362374;
    public static final int layout_paytips_alipay = 2131362104;
    public static final int layout_paytips_pay = 2131362101;
    public static final int layout_paytips_wechat = 2131362102;
    public static final int layout_perfect_thirdlogin = 2131362483;
    public static final int layout_perfectdata_gender = 2131362490;
    public static final int layout_personaldata_divider1 = 2131362498;
    public static final int layout_postcomment_divider = 2131362434;
    public static final int layout_postcomment_reply = 2131362433;
    public static final int layout_postcomment_replyer = 2131362427;
    public static final int layout_postdetail_bottom = 2131362005;
    public static final int layout_postpublish_icon = 2131362437;
    public static final int layout_postpublish_left = 2131362436;
    public static final int layout_postpublish_right = 2131362440;
    public static final int layout_searchtitle_search = 2131362605;
    public static final int layout_shoppingcart_bottom1 = 2131362201;
    public static final int layout_shoppingcart_main = 2131362024;
    public static final int layout_shoppingcart_title = 2131362197;
    public static final int layout_songlist_coverflow = 2131362026;
    public static final int layout_tab_1 = 2131362594;
    public static final int layout_tab_container = 2131362597;
    public static final int layout_titlesearch_title = 2131362603;
    public static final int layout_update_divider = 2131362108;
    public static final int layout_userguide_main = 2131362032;
    public static final int layout_web_space = 2131362217;
    /**
     * left_images 2131362623 and right_text 2131362627 sit inside the xrefreshview header run of
     * 2131362621 to 2131362629, not near the other l and r names in this listing.
     */
    public static final int left_images = 2131362623;
    /**
     * listMode 2131361802, normal 2131361803 and tabMode 2131361804 are consecutive; their names
     * echo action bar navigation modes, but these ids are not ActionBar.NAVIGATION_MODE_ values
     * and must not be used as such.
     */
    public static final int listMode = 2131361802;
    public static final int list_allforum_main = 2131362144;
    public static final int list_allforumposts_topposts = 2131362291;
    public static final int list_cart_list = 2131362216;
    public static final int list_item = 2131361855;
    public static final int list_maincat_cat = 2131362152;
    public static final int list_mainforum_main = 2131362162;
    public static final int list_mycoupon_main = 2131362196;
    public static final int list_orderdetail_main = 2131361997;
    public static final int list_ordertransport_main = 2131361999;
    public static final int list_postdetail_main = 2131362010;
    public static final int list_postdetail_pics = 2131362363;
    public static final int list_postpublish_main = 2131362013;
    public static final int list_search_main = 2131362017;
    public static final int list_selectcoupon_main = 2131362022;
    public static final int loPageTurningPoint = 2131362369;
    /**
     * The registration ids loginreg_reglayout 2131361903 to loginreg_regbtn 2131361907 form one
     * block, while the login ids run from layout_login_login 2131361947 to loginreg_selreg
     * 2131361963; both share the loginreg_ prefix but not a numeric area.
     */
    public static final int loginreg_code = 2131361906;
    public static final int loginreg_getcodebtn = 2131361905;
    public static final int loginreg_login = 2131361948;
    public static final int loginreg_loginbtn = 2131361959;
    public static final int loginreg_loginlayout = 2131361953;
    public static final int loginreg_loginline = 2131361949;
    public static final int loginreg_loginphone = 2131361954;
    public static final int loginreg_psw = 2131361956;
    public static final int loginreg_pswlayout = 2131361955;
    public static final int loginreg_reg = 2131361951;
    public static final int loginreg_regbtn = 2131361907;
    public static final int loginreg_reginfo = 2131361964;
    public static final int loginreg_reglayout = 2131361903;
    public static final int loginreg_regline = 2131361952;
    public static final int loginreg_regphone = 2131361904;
    public static final int loginreg_seepsw = 2131361957;
    public static final int loginreg_selreg = 2131361963;
    public static final int main_layout = 2131361976;
    public static final int mall_convenientBanner = 2131362320;
    public static final int mall_search = 2131362164;
    public static final int mall_searchinfo = 2131362165;
    public static final int manualOnly = 2131361828;
    public static final int middle = 2131361820;
    public static final int nav_title = 2131362053;
    public static final int never = 2131361814;
    public static final int next = 2131362090;
    public static final int none = 2131361821;
    public static final int normal = 2131361803;
    /**
     * notification_large_icon 2131362464, notification_title 2465, notification_text 2466 and
     * notification_small_icon 2467 are consecutive, with the small icon last in value though
     * alphabetically before text and title.
     */
    public static final int notification_large_icon = 2131362464;
    public static final int notification_small_icon = 2131362467;
    public static final int notification_text = 2131362466;
    public static final int notification_title = 2131362465;
    /**
     * numberPassword 2131361822, textPassword 1823, textVisiblePassword 1824 and textWebPassword
     * 1825 are consecutive view ids; their names match inputType options, but they are not
     * InputType values and passing them to setInputType would set an unrelated input type.
     */
    public static final int numberPassword = 2131361822;
    public static final int order_list = 2131362461;
    public static final int orderitem_assessbtn = 2131362477;
    public static final int orderitem_checkbtn = 2131362476;
    public static final int orderitem_firstline = 2131362468;
    public static final int orderitem_line = 2131362471;
    public static final int orderitem_list = 2131362472;
    public static final int orderitem_num = 2131362469;
    public static final int orderitem_price = 2131362475;
    public static final int orderitem_priceinfo = 2131362474;
    public static final int orderitem_state = 2131362470;
    public static final int pager_coupon_main = 2131361986;
    public static final int pager_forumposts_pager = 2131361916;
    public static final int pager_goodsdetail_main = 2131361928;
    public static final int pager_myforumposts_pager = 2131361987;
    public static final int payres_againbtn = 2131362482;
    public static final int payres_checkbtn = 2131362481;
    public static final int payres_resimg = 2131362478;
    public static final int payres_resinfo = 2131362479;
    public static final int payres_restext = 2131362480;
    /**
     * Ids with the prefixes layout_perfect, txt_perfect, image_perfrectdata, perfect_ and
     * layout_perfectdata all sit in 2131362483 to 2131362495, from layout_perfect_thirdlogin to
     * perfect_finishbtn; each must be spelled exactly as declared, including perfect_gengderinfo
     * at 2494.
     */
    public static final int perfect_female = 2131362493;
    public static final int perfect_finishbtn = 2131362495;
    public static final int perfect_gender = 2131362491;
    public static final int perfect_gengderinfo = 2131362494;
    public static final int perfect_male = 2131362492;
    public static final int perfect_name = 2131362486;
    public static final int perfect_photo = 2131362173;
    public static final int perfect_psw = 2131362488;
    public static final int perfect_pswlayout = 2131362487;
    public static final int perfect_seepsw = 2131362489;
    /**
     * The personal-data rows repeat title, value, line with a stride of three: the titles are
     * persnal_nametitle 2131362499, gendertitle 2502, agetitle 2505, sexualorientationtitle 2508,
     * marriagetitle 2511 and addresstitle 2514, and persnal_photo 2496 precedes them. The stride
     * is a property of these written values only.
     */
    public static final int persnal_address = 2131362515;
    public static final int persnal_addressline = 2131362516;
    public static final int persnal_addresstitle = 2131362514;
    public static final int persnal_age = 2131362506;
    public static final int persnal_ageline = 2131362507;
    public static final int persnal_agetitle = 2131362505;
    public static final int persnal_gender = 2131362503;
    public static final int persnal_genderline = 2131362504;
    public static final int persnal_gendertitle = 2131362502;
    public static final int persnal_marriage = 2131362512;
    public static final int persnal_marriageline = 2131362513;
    public static final int persnal_marriagetitle = 2131362511;
    public static final int persnal_name = 2131362500;
    public static final int persnal_nameline = 2131362501;
    public static final int persnal_nametitle = 2131362499;
    public static final int persnal_photo = 2131362496;
    public static final int persnal_sexualorientation = 2131362509;
    public static final int persnal_sexualorientationline = 2131362510;
    public static final int persnal_sexualorientationtitle = 2131362508;
    /**
     * personaldataedit_ ids run from personaldataedit_agelayout 2131362517 to
     * personaldataedit_selright 2131362539, directly after persnal_addressline 2131362516;
     * personaldataedit_astroline, at 2520, sits among the age ids.
     */
    public static final int personaldataedit_address = 2131362533;
    public static final int personaldataedit_addressinfo = 2131362535;
    public static final int personaldataedit_addresslayout = 2131362532;
    public static final int personaldataedit_addressline = 2131362534;
    public static final int personaldataedit_age = 2131362519;
    public static final int personaldataedit_ageinfo = 2131362521;
    public static final int personaldataedit_agelayout = 2131362517;
    public static final int personaldataedit_agetitle = 2131362518;
    public static final int personaldataedit_all = 2131362527;
    public static final int personaldataedit_allline = 2131362528;
    public static final int personaldataedit_astroline = 2131362520;
    public static final int personaldataedit_female = 2131362525;
    public static final int personaldataedit_femaleline = 2131362526;
    public static final int personaldataedit_male = 2131362523;
    public static final int personaldataedit_maleline = 2131362524;
    public static final int personaldataedit_none = 2131362529;
    public static final int personaldataedit_noneline = 2131362530;
    public static final int personaldataedit_selleft = 2131362537;
    public static final int personaldataedit_selmid = 2131362538;
    public static final int personaldataedit_selright = 2131362539;
    public static final int personaldataedit_sexualorientationinfo = 2131362531;
    public static final int personaldataedit_sexualorientationlayout = 2131362522;
    public static final int personaldataedit_wheellayout = 2131362536;
    public static final int photo = 2131362591;
    public static final int play_pause = 2131362089;
    public static final int post_img = 2131362550;
    public static final int post_list = 2131362553;
    public static final int post_relayout = 2131362549;
    public static final int post_title = 2131362551;
    public static final int post_titleinfo = 2131362552;
    public static final int postdetail_info = 2131362542;
    public static final int postdetail_list = 2131362540;
    public static final int postdetail_quan1 = 2131362543;
    public static final int postdetail_quan2 = 2131362544;
    public static final int postdetail_replylayout = 2131362541;
    public static final int previous = 2131362088;
    public static final int progress_albumlist_progress = 2131361882;
    public static final int progress_circular = 2131361796;
    public static final int progress_horizontal = 2131361797;
    public static final int progress_musicplay_progress = 2131361970;
    /**
     * The ptr_classic header ids run 2131362092 to 2131362096 with header_text lowest and the
     * progressbar highest, a numeric order unrelated to how the long names sort.
     */
    public static final int ptr_classic_header_rotate_view = 2131362095;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131362094;
    public static final int ptr_classic_header_rotate_view_header_text = 2131362092;
    public static final int ptr_classic_header_rotate_view_header_title = 2131362093;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131362096;
    public static final int pullDownFromTop = 2131361829;
    public static final int pullFromEnd = 2131361830;
    public static final int pullFromStart = 2131361831;
    public static final int pullUpFromBottom = 2131361832;
    /**
     * Each pull_ refresh id is its own value, from pull_assessdetail_refresh 2131361888 up to
     * pull_mycollect_refresh 2131362458, so a shared refresh handler must compare against each
     * field; refresh_myorder_refresh 2131362460 uses a different prefix for the same kind of name.
     */
    public static final int pull_allforumposts_refresh = 2131362143;
    public static final int pull_assessdetail_refresh = 2131361888;
    public static final int pull_goodslist_refresh = 2131361940;
    public static final int pull_limitbuy_refresh = 2131361945;
    public static final int pull_mainforum_refresh = 2131362161;
    public static final int pull_mainmall_refresh = 2131362166;
    public static final int pull_mycollect_refresh = 2131362458;
    public static final int pull_mycoupon_refresh = 2131362195;
    public static final int pull_ordertransport_refresh = 2131361998;
    public static final int pull_postdetail_refresh = 2131362009;
    public static final int pull_searchresult_refresh = 2131362018;
    public static final int pull_to_refresh_image = 2131362555;
    public static final int pull_to_refresh_progress = 2131362556;
    public static final int pull_to_refresh_sub_text = 2131362558;
    public static final int pull_to_refresh_text = 2131362557;
    public static final int radio = 2131361861;
    /**
     * recycle_ ids are likewise scattered, for example recycle_albumlist_main 2131361887 and
     * recycle_mainmall_main 2131362167, with recycle_maincat_main 2131362153 one above
     * recycle_goodsdetail_main 2131362154.
     */
    public static final int recycle_albumlist_main = 2131361887;
    public static final int recycle_buy_main = 2131361898;
    public static final int recycle_goodsdetail_main = 2131362154;
    public static final int recycle_goodslist_main = 2131361941;
    public static final int recycle_limitbuy_main = 2131361946;
    public static final int recycle_maincat_main = 2131362153;
    public static final int recycle_mainmall_main = 2131362167;
    public static final int recycle_orderconfirm_main = 2131361992;
    public static final int recycle_searchresult_main = 2131362019;
    public static final int refresh_myorder_refresh = 2131362460;
    public static final int right_text = 2131362627;
    public static final int rotate = 2131361834;
    public static final int save_photo = 2131362592;
    public static final int scroll_selectcoupon_main = 2131362021;
    public static final int scrollview = 2131361801;
    /**
     * search_bar 2131361863 through search_voice_btn 2131361873, with submit_area 2131361871 in
     * the middle, share names with the parts of the support search view; they are distinct from
     * the app's own search_ ids such as search_clear 2131362559 to search_list 2131362565.
     */
    public static final int search_badge = 2131361864;
    public static final int search_bar = 2131361863;
    public static final int search_button = 2131361865;
    public static final int search_canceltx = 2131362562;
    public static final int search_clear = 2131362559;
    public static final int search_close_btn = 2131361870;
    public static final int search_edit_frame = 2131361866;
    public static final int search_go_btn = 2131361872;
    public static final int search_list = 2131362565;
    public static final int search_mag_icon = 2131361867;
    public static final int search_plate = 2131361868;
    public static final int search_src_text = 2131361869;
    public static final int search_titleed = 2131362561;
    public static final int search_titleimg = 2131362560;
    public static final int search_titlelistimg = 2131362564;
    public static final int search_titlelisttx = 2131362563;
    public static final int search_voice_btn = 2131361873;
    public static final int sgridview_bottomline = 2131362568;
    public static final int sgridview_img = 2131362566;
    public static final int sgridview_rightline = 2131362569;
    public static final int sgridview_text = 2131362567;
    public static final int shortcut = 2131361860;
    public static final int shuffle = 2131362087;
    /**
     * The sort_ ids other than sort_search and sort_searchinfo run from sort_pull 2131362570 to
     * sort_banner 2131362577, followed by sort_list 2578 and special_list 2579; sort_search 2146
     * and sort_searchinfo 2147 sit beside layout_maincat_search 2145.
     */
    public static final int sort_banner = 2131362577;
    public static final int sort_biyuntao = 2131362571;
    public static final int sort_list = 2131362578;
    public static final int sort_nanyong = 2131362574;
    public static final int sort_neiyi = 2131362572;
    public static final int sort_nvyong = 2131362573;
    public static final int sort_pull = 2131362570;
    public static final int sort_search = 2131362146;
    public static final int sort_searchinfo = 2131362147;
    public static final int sort_tiaoqing = 2131362576;
    public static final int sort_yanshi = 2131362575;
    public static final int special_list = 2131362579;
    public static final int split_action_bar = 2131361843;
    public static final int submit_area = 2131361871;
    public static final int switch_me_pic = 2131362187;
    public static final int switch_me_privatepwd = 2131362186;
    public static final int tabMode = 2131361804;
    /**
     * layout_tab_1 2131362594, tab_image 2595, tab_text 2596 and layout_tab_container 2597 are
     * consecutive, directly after the camera run that ends with cancel 2131362593.
     */
    public static final int tab_image = 2131362595;
    public static final int tab_text = 2131362596;
    public static final int text = 2131362142;
    public static final int textPassword = 2131361823;
    public static final int textVisiblePassword = 2131361824;
    public static final int textWebPassword = 2131361825;
    public static final int title = 2131361857;
    /**
     * title_all 2131362545 through title_bestline 2131362548 form one block, while title_back
     * 2054, title_search 2055, title_info 2056 and title_set 2057 sit with nav_title 2053 in
     * another.
     */
    public static final int title_all = 2131362545;
    public static final int title_allline = 2131362546;
    public static final int title_back = 2131362054;
    public static final int title_best = 2131362547;
    public static final int title_bestline = 2131362548;
    public static final int title_info = 2131362056;
    public static final int title_search = 2131362055;
    public static final int title_set = 2131362057;
    public static final int topView = 2131362590;
    public static final int top_action_bar = 2131361845;
    /**
     * txt_ ids cover most of the range, from txt_about_ver 2131361876 to txt_searchtitle_hint
     * 2131362606, so the prefix marks a text view by convention only and carries no numeric
     * meaning.
     */
    public static final int txt_about_bd = 2131361878;
    public static final int txt_about_qq = 2131361879;
    public static final int txt_about_tel = 2131361877;
    public static final int txt_about_ver = 2131361876;
    public static final int txt_albumitem_title = 2131362376;
    public static final int txt_albumlist_title = 2131361886;
    public static final int txt_allforumposts_subtitle = 2131362289;
    public static final int txt_allforumposts_title = 2131362288;
    public static final int txt_backtitle_right = 2131362602;
    public static final int txt_backtitle_title = 2131362599;
    public static final int txt_buy_info = 2131361892;
    public static final int txt_buy_price = 2131361891;
    public static final int txt_cart_edit = 2131362200;
    public static final int txt_cart_editselectinfo = 2131362214;
    public static final int txt_cart_emptyinfo = 2131362119;
    public static final int txt_cart_price = 2131362210;
    public static final int txt_cart_selectinfo = 2131362207;
    public static final int txt_cart_title = 2131362199;
    public static final int txt_cart_total = 2131362211;
    public static final int txt_checkin_goldcount = 2131361900;
    public static final int txt_checkinsuccess_title = 2131361899;
    public static final int txt_dialog_title = 2131362059;
    public static final int txt_footerbuy_count = 2131362072;
    public static final int txt_forumpost_best = 2131362383;
    public static final int txt_forumpost_content = 2131362385;
    public static final int txt_forumpost_count = 2131362392;
    public static final int txt_forumpost_icon = 2131362382;
    public static final int txt_forumpost_name = 2131362384;
    public static final int txt_forumpost_time = 2131362391;
    public static final int txt_forumpost_username = 2131362390;
    public static final int txt_forumposts_all = 2131361911;
    public static final int txt_forumposts_best = 2131361914;
    public static final int txt_forumsection_subtitle = 2131362396;
    public static final int txt_forumsection_title = 2131362395;
    public static final int txt_goodsdetai_couponstatus = 2131362308;
    public static final int txt_goodsdetail_coupontips = 2131362307;
    public static final int txt_goodsdetail_desc = 2131362397;
    public static final int txt_goodsdetail_name = 2131362123;
    public static final int txt_goodsdetail_pack = 2131361924;
    public static final int txt_goodsdetail_tips = 2131362305;
    public static final int txt_goodsfilter_brand = 2131362159;
    public static final int txt_goodsfilter_cat = 2131362156;
    public static final int txt_goodslist_filter = 2131361938;
    public static final int txt_goodslist_price = 2131361935;
    public static final int txt_goodslist_rate = 2131361933;
    public static final int txt_gridaction_subtitle = 2131362271;
    public static final int txt_gridaction_title = 2131362270;
    public static final int txt_gridgoodslist_hour = 2131362262;
    public static final int txt_gridgoodslist_limitbuyprice = 2131362259;
    public static final int txt_gridgoodslist_min = 2131362263;
    public static final int txt_gridgoodslist_oldprice = 2131362260;
    public static final int txt_gridgoodslist_price = 2131362267;
    public static final int txt_gridgoodslist_sale = 2131362269;
    public static final int txt_gridgoodslist_saleinfo = 2131362258;
    public static final int txt_gridgoodslist_second = 2131362264;
    public static final int txt_gridgoodslist_subtitle = 2131362266;
    public static final int txt_gridgoodslist_title = 2131362265;
    public static final int txt_gridmaincat_title = 2131362276;
    public static final int txt_gridmall_price = 2131362280;
    public static final int txt_gridmall_saleinfo = 2131362281;
    public static final int txt_gridmall_title = 2131362278;
    public static final int txt_headerbuy_title = 2131362293;
    public static final int txt_headergoodsdetail_evaluation = 2131362309;
    public static final int txt_headergoodsdetail_price = 2131362299;
    public static final int txt_headergoodsdetail_saleinfo = 2131362300;
    public static final int txt_headergoodsdetail_saleprice = 2131362298;
    public static final int txt_headergoodsdetail_subtitle = 2131362296;
    public static final int txt_headergoodsdetail_tips1 = 2131362301;
    public static final int txt_headergoodsdetail_tips2 = 2131362302;
    public static final int txt_headergoodsdetail_tips3 = 2131362303;
    public static final int txt_headergoodsdetail_title = 2131362295;
    public static final int txt_headermall_1 = 2131362323;
    public static final int txt_headermall_2 = 2131362326;
    public static final int txt_headermall_3 = 2131362329;
    public static final int txt_headermall_4 = 2131362332;
    public static final int txt_headermall_action1 = 2131362336;
    public static final int txt_headermall_action2 = 2131362339;
    public static final int txt_headermall_action3 = 2131362342;
    public static final int txt_itemcat_title = 2131362377;
    public static final int txt_itemevaluation_content = 2131362380;
    public static final int txt_itemevaluation_name = 2131362378;
    public static final int txt_itemevaluation_time = 2131362379;
    public static final int txt_itemsearch_key = 2131362447;
    public static final int txt_loading_content = 2131362110;
    public static final int txt_loginreg_forgetpwd = 2131361958;
    public static final int txt_mainforum_alltalk = 2131362317;
    public static final int txt_mainmall_alltalk = 2131362334;
    public static final int txt_mallaction_title = 2131362284;
    public static final int txt_me_cachesize = 2131362189;
    public static final int txt_me_coin = 2131362181;
    public static final int txt_me_couponcount = 2131362179;
    public static final int txt_me_new = 2131362193;
    public static final int txt_me_nickname = 2131362175;
    public static final int txt_me_order = 2131362177;
    public static final int txt_me_pack = 2131362185;
    public static final int txt_me_post = 2131362183;
    public static final int txt_me_regtips = 2131362171;
    public static final int txt_musicplay_title = 2131361971;
    public static final int txt_mycouponitem_condition = 2131362400;
    public static final int txt_mycouponitem_saleprice = 2131362399;
    public static final int txt_mycouponitem_time = 2131362402;
    public static final int txt_mycouponitem_type = 2131362401;
    public static final int txt_mycoupons_inuser = 2131361981;
    public static final int txt_mycoupons_used = 2131361984;
    public static final int txt_mypost_new = 2131362407;
    public static final int txt_mypost_status = 2131362406;
    public static final int txt_mypost_time = 2131362405;
    public static final int txt_mypost_title = 2131362404;
    public static final int txt_orderconfirm_address = 2131362347;
    public static final int txt_orderconfirm_contact = 2131362346;
    /**
     * The order-confirm item ids run from layout_orderconfirm_icon 2131362408 through
     * image_orderconfirm_add 2416, with txt_orderconfirm_count 2415 between the decrease and add
     * images, while txt_orderconfirm_itemtitle sits apart at 2131362453.
     */
    public static final int txt_orderconfirm_count = 2131362415;
    public static final int txt_orderconfirm_couponinfo = 2131362129;
    public static final int txt_orderconfirm_errtips = 2131362067;
    public static final int txt_orderconfirm_itemtitle = 2131362453;
    public static final int txt_orderconfirm_price = 2131362412;
    public static final int txt_orderconfirm_productprice = 2131362126;
    public static final int txt_orderconfirm_showcount = 2131362413;
    public static final int txt_orderconfirm_size = 2131362411;
    public static final int txt_orderconfirm_title = 2131362410;
    public static final int txt_orderconfirm_totalprice = 2131361989;
    public static final int txt_orderconfirm_transportfee = 2131361990;
    public static final int txt_orderconfirm_transportprice = 2131362127;
    public static final int txt_orderdetail_coupon = 2131362132;
    public static final int txt_orderdetail_discount = 2131362133;
    public static final int txt_orderdetail_id = 2131362352;
    public static final int txt_orderdetail_ordertime = 2131362137;
    public static final int txt_orderdetail_remark = 2131362136;
    public static final int txt_orderdetail_state = 2131362353;
    public static final int txt_orderdetail_total = 2131362135;
    public static final int txt_orderdetail_totaltips = 2131362134;
    public static final int txt_orderdetail_transport = 2131362131;
    /**
     * image_orderlist_icon 2131362417 through txt_orderlist_count 2421 are followed directly by
     * the pay-type ids txt_paytype_name 2422, txt_paytype_tips 2423 and image_paytype_checkbox
     * 2424.
     */
    public static final int txt_orderlist_count = 2131362421;
    public static final int txt_orderlist_name = 2131362418;
    public static final int txt_orderlist_price = 2131362420;
    public static final int txt_orderlist_spec = 2131362419;
    public static final int txt_ordertransport_company = 2131362357;
    public static final int txt_ordertransport_content = 2131362372;
    public static final int txt_ordertransport_orderid = 2131362358;
    public static final int txt_ordertransport_status = 2131362356;
    public static final int txt_ordertransport_time = 2131362373;
    public static final int txt_ordertransport_totalcount = 2131362355;
    public static final int txt_paysuccess_success = 2131362002;
    public static final int txt_paytips_content = 2131362100;
    public static final int txt_paytips_title = 2131362099;
    public static final int txt_paytype_name = 2131362422;
    public static final int txt_paytype_tips = 2131362423;
    public static final int txt_perfect_thirdname = 2131362484;
    /**
     * The post-comment ids span image_postcomment_avatar 2131362425 to layout_postcomment_divider
     * 2131362434, with txt_postcomment_content 2431 after the floor and owner-icon ids.
     */
    public static final int txt_postcomment_content = 2131362431;
    public static final int txt_postcomment_floor = 2131362430;
    public static final int txt_postcomment_ownericon = 2131362429;
    public static final int txt_postcomment_replyname = 2131362428;
    public static final int txt_postcomment_time = 2131362432;
    public static final int txt_postcomment_username = 2131362426;
    public static final int txt_postdetail_content = 2131362362;
    public static final int txt_postdetail_count = 2131362365;
    public static final int txt_postdetail_name = 2131362359;
    public static final int txt_postdetail_send = 2131362006;
    public static final int txt_postdetail_time = 2131362364;
    public static final int txt_postdetail_username = 2131362361;
    public static final int txt_rategoods_title = 2131362442;
    public static final int txt_recommand_price = 2131362446;
    public static final int txt_recommand_title = 2131362445;
    public static final int txt_searchtitle_hint = 2131362606;
    public static final int txt_selectcoupon_name = 2131362448;
    public static final int txt_shoppingcart_notinclude = 2131362209;
    public static final int txt_songinfo_content = 2131362025;
    public static final int txt_songinfo_name = 2131362029;
    public static final int txt_titlesearch_cancel = 2131362015;
    public static final int txt_topposts_name = 2131362452;
    /**
     * up 2131361846 belongs to the action bar run 2131361839 to 2131361849, between top_action_bar
     * 1845 and action_bar_title 1847.
     */
    public static final int up = 2131361846;
    public static final int vertical = 2131361836;
    public static final int video_data_area = 2131362114;
    public static final int video_icon = 2131362112;
    public static final int view_pager = 2131361978;
    /**
     * web_license_web 2131361944, web_webview_web 2131362218, webview 2131361800 and
     * detail_webview 2131362224 are four different values; a web view must be looked up by the id
     * its own hierarchy carries.
     */
    public static final int web_license_web = 2131361944;
    public static final int web_webview_web = 2131362218;
    public static final int webview = 2131361800;
    public static final int withText = 2131361815;
    /**
     * writeassess_info 2131362607 to writeassess_namebtn 2609 and writepost_title 2610 to
     * writepost_quan3 2616 form one continuous run, with writepost_info at 2612, after the title
     * line.
     */
    public static final int writeassess_info = 2131362607;
    public static final int writeassess_namebtn = 2131362609;
    public static final int writeassess_nameinfo = 2131362608;
    public static final int writepost_info = 2131362612;
    public static final int writepost_line = 2131362613;
    public static final int writepost_quan1 = 2131362614;
    public static final int writepost_quan2 = 2131362615;
    public static final int writepost_quan3 = 2131362616;
    public static final int writepost_title = 2131362610;
    public static final int writepost_titleline = 2131362611;
    /**
     * The xrefreshview footer ids take 2131362617 to 2131362620, from footer_content to
     * footer_click_textview, and the header ids continue at 2621 through header_time 2629.
     */
    public static final int xrefreshview_footer_click_textview = 2131362620;
    public static final int xrefreshview_footer_content = 2131362617;
    public static final int xrefreshview_footer_hint_textview = 2131362619;
    public static final int xrefreshview_footer_progressbar = 2131362618;
    public static final int xrefreshview_header_arrow = 2131362624;
    public static final int xrefreshview_header_content = 2131362621;
    public static final int xrefreshview_header_hint_textview = 2131362628;
    public static final int xrefreshview_header_ok = 2131362626;
    public static final int xrefreshview_header_progressbar = 2131362625;
    public static final int xrefreshview_header_text = 2131362622;
    public static final int xrefreshview_header_time = 2131362629;
}
