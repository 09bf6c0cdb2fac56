package com.google.android.gms.ads.impl;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int cardBackgroundColor = 2130771982;
        public static final int cardCornerRadius = 2130771983;
        public static final int cardElevation = 2130771984;
        public static final int cardMaxElevation = 2130771985;
        public static final int cardPreventCornerOverlap = 2130771987;
        public static final int cardUseCompatPadding = 2130771986;
        public static final int cardViewStyle = 2130771981;
        public static final int circleCrop = 2130771973;
        public static final int civ_border_color = 2130771978;
        public static final int civ_border_overlay = 2130771979;
        public static final int civ_border_width = 2130771977;
        public static final int civ_circle_background_color = 2130771980;
        public static final int colorScheme = 2130771975;
        public static final int contentPadding = 2130771988;
        public static final int contentPaddingBottom = 2130771992;
        public static final int contentPaddingLeft = 2130771989;
        public static final int contentPaddingRight = 2130771990;
        public static final int contentPaddingTop = 2130771991;
        public static final int coordinatorLayoutStyle = 2130771993;
        public static final int fastScrollEnabled = 2130772015;
        public static final int fastScrollHorizontalThumbDrawable = 2130772018;
        public static final int fastScrollHorizontalTrackDrawable = 2130772019;
        public static final int fastScrollVerticalThumbDrawable = 2130772016;
        public static final int fastScrollVerticalTrackDrawable = 2130772017;
        public static final int font = 2130772009;
        public static final int fontProviderAuthority = 2130772002;
        public static final int fontProviderCerts = 2130772005;
        public static final int fontProviderFetchStrategy = 2130772006;
        public static final int fontProviderFetchTimeout = 2130772007;
        public static final int fontProviderPackage = 2130772003;
        public static final int fontProviderQuery = 2130772004;
        public static final int fontStyle = 2130772008;
        public static final int fontWeight = 2130772010;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int keylines = 2130771994;
        public static final int layoutManager = 2130772011;
        public static final int layout_anchor = 2130771997;
        public static final int layout_anchorGravity = 2130771999;
        public static final int layout_behavior = 2130771996;
        public static final int layout_dodgeInsetEdges = 2130772001;
        public static final int layout_insetEdge = 2130772000;
        public static final int layout_keyline = 2130771998;
        public static final int reverseLayout = 2130772013;
        public static final int scopeUris = 2130771976;
        public static final int spanCount = 2130772012;
        public static final int stackFromEnd = 2130772014;
        public static final int statusBarBackground = 2130771995;

        public attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131296256;

        public bool() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099659;
        public static final int cardview_light_background = 2131099660;
        public static final int cardview_shadow_end_color = 2131099661;
        public static final int cardview_shadow_start_color = 2131099662;
        public static final int colorAccent = 2131099669;
        public static final int colorControlHighlight = 2131099670;
        public static final int colorControlNormal = 2131099671;
        public static final int colorPrimary = 2131099667;
        public static final int colorPrimaryDark = 2131099668;
        public static final int colorlist = 2131099674;
        public static final int common_google_signin_btn_text_dark = 2131099675;
        public static final int common_google_signin_btn_text_dark_default = 2131099651;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099652;
        public static final int common_google_signin_btn_text_dark_focused = 2131099653;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099654;
        public static final int common_google_signin_btn_text_light = 2131099676;
        public static final int common_google_signin_btn_text_light_default = 2131099655;
        public static final int common_google_signin_btn_text_light_disabled = 2131099656;
        public static final int common_google_signin_btn_text_light_focused = 2131099657;
        public static final int common_google_signin_btn_text_light_pressed = 2131099658;
        public static final int common_google_signin_btn_tint = 2131099677;
        public static final int notification_action_color_filter = 2131099663;
        public static final int notification_icon_bg_color = 2131099664;
        public static final int notification_material_background_media_default_color = 2131099648;
        public static final int primary_text_default_material_dark = 2131099649;
        public static final int ripple_material_light = 2131099665;
        public static final int secondary_text_default_material_dark = 2131099650;
        public static final int secondary_text_default_material_light = 2131099666;
        public static final int white = 2131099673;
        public static final int yellow = 2131099672;

        public color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131230720;
        public static final int cardview_default_elevation = 2131230721;
        public static final int cardview_default_radius = 2131230722;
        public static final int compat_button_inset_horizontal_material = 2131230727;
        public static final int compat_button_inset_vertical_material = 2131230728;
        public static final int compat_button_padding_horizontal_material = 2131230729;
        public static final int compat_button_padding_vertical_material = 2131230730;
        public static final int compat_control_corner_material = 2131230731;
        public static final int fastscroll_default_thickness = 2131230743;
        public static final int fastscroll_margin = 2131230744;
        public static final int fastscroll_minimum_range = 2131230745;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230746;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230747;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230748;
        public static final int notification_action_icon_size = 2131230732;
        public static final int notification_action_text_size = 2131230733;
        public static final int notification_big_circle_margin = 2131230734;
        public static final int notification_content_margin_start = 2131230724;
        public static final int notification_large_icon_height = 2131230735;
        public static final int notification_large_icon_width = 2131230736;
        public static final int notification_main_column_padding_top = 2131230725;
        public static final int notification_media_narrow_margin = 2131230726;
        public static final int notification_right_icon_size = 2131230737;
        public static final int notification_right_side_padding_top = 2131230723;
        public static final int notification_small_icon_background_padding = 2131230738;
        public static final int notification_small_icon_size_as_large = 2131230739;
        public static final int notification_subtext_size = 2131230740;
        public static final int notification_top_pad = 2131230741;
        public static final int notification_top_pad_large_text = 2131230742;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int app_bank = 2130837504;
        public static final int app_borrow = 2130837505;
        public static final int app_card = 2130837506;
        public static final int app_cash = 2130837507;
        public static final int app_icon = 2130837508;
        public static final int app_invest = 2130837509;
        public static final int app_lend = 2130837510;
        public static final int app_loan = 2130837511;
        public static final int avatar_contact = 2130837512;
        public static final int bantt = 2130837513;
        public static final int bargraph = 2130837514;
        public static final int bill = 2130837515;
        public static final int borrow = 2130837516;
        public static final int cash = 2130837517;
        public static final int common_full_open_on_phone = 2130837518;
        public static final int common_google_signin_btn_icon_dark = 2130837519;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837520;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837521;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837522;
        public static final int common_google_signin_btn_icon_disabled = 2130837523;
        public static final int common_google_signin_btn_icon_light = 2130837524;
        public static final int common_google_signin_btn_icon_light_focused = 2130837525;
        public static final int common_google_signin_btn_icon_light_normal = 2130837526;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837527;
        public static final int common_google_signin_btn_text_dark = 2130837528;
        public static final int common_google_signin_btn_text_dark_focused = 2130837529;
        public static final int common_google_signin_btn_text_dark_normal = 2130837530;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837531;
        public static final int common_google_signin_btn_text_disabled = 2130837532;
        public static final int common_google_signin_btn_text_light = 2130837533;
        public static final int common_google_signin_btn_text_light_focused = 2130837534;
        public static final int common_google_signin_btn_text_light_normal = 2130837535;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837536;
        public static final int default_image = 2130837537;
        public static final int emi = 2130837538;
        public static final int fuji_logout = 2130837539;
        public static final int googleg_disabled_color_18 = 2130837540;
        public static final int googleg_standard_color_18 = 2130837541;
        public static final int ic_account_box_white = 2130837542;
        public static final int ic_action_add = 2130837543;
        public static final int ic_add_box_white = 2130837544;
        public static final int ic_add_circle_grey600_24dp = 2130837545;
        public static final int ic_add_circle_outline_black = 2130837546;
        public static final int ic_add_circle_outline_white = 2130837547;
        public static final int ic_arrow_back_black_24dp = 2130837548;
        public static final int ic_dashboard_grey600_24dp = 2130837549;
        public static final int ic_description_grey600_24dp = 2130837550;
        public static final int ic_email_grey600_24dp = 2130837551;
        public static final int ic_equalizer_grey600_24dp = 2130837552;
        public static final int ic_graph = 2130837553;
        public static final int ic_home_grey600_24dp = 2130837554;
        public static final int ic_lock_white = 2130837555;
        public static final int ic_menu_black_24dp = 2130837556;
        public static final int ic_mode_edit_white = 2130837557;
        public static final int ic_more_vert_black_24dp = 2130837558;
        public static final int ic_search_black_24dp = 2130837559;
        public static final int ic_send_white = 2130837560;
        public static final int ic_text_status_compose = 2130837561;
        public static final int ic_trash = 2130837562;
        public static final int lend = 2130837563;
        public static final int linegraph = 2130837564;
        public static final int logo1 = 2130837565;
        public static final int notification_action_background = 2130837566;
        public static final int notification_bg = 2130837567;
        public static final int notification_bg_low = 2130837568;
        public static final int notification_bg_low_normal = 2130837569;
        public static final int notification_bg_low_pressed = 2130837570;
        public static final int notification_bg_normal = 2130837571;
        public static final int notification_bg_normal_pressed = 2130837572;
        public static final int notification_icon_background = 2130837573;
        public static final int notification_template_icon_bg = 2130837586;
        public static final int notification_template_icon_low_bg = 2130837587;
        public static final int notification_tile_bg = 2130837574;
        public static final int notify_panel_notification_icon_bg = 2130837575;
        public static final int picsart_1 = 2130837576;
        public static final int pie = 2130837577;
        public static final int ripple_color = 2130837578;
        public static final int round1 = 2130837579;
        public static final int round2 = 2130837580;
        public static final int round3 = 2130837581;
        public static final int round4 = 2130837582;
        public static final int round5 = 2130837583;
        public static final int round6 = 2130837584;
        public static final int tras = 2130837585;

        public drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131362070;
        public static final int action_container = 2131362067;
        public static final int action_divider = 2131362074;
        public static final int action_image = 2131362068;
        public static final int action_text = 2131362069;
        public static final int actions = 2131362084;
        public static final int addButtonCalculate = 2131361898;
        public static final int addFdCalculate = 2131361910;
        public static final int addImageView1 = 2131361912;
        public static final int addLinearItem = 2131361875;
        public static final int addTextItem = 2131361879;
        public static final int adjust_height = 2131361799;
        public static final int adjust_width = 2131361800;
        public static final int all = 2131361822;
        public static final int async = 2131361823;
        public static final int auto = 2131361805;
        public static final int balanceLinearLayout1 = 2131361960;
        public static final int balanceLinearLayout2 = 2131361920;
        public static final int balanceListView1 = 2131361919;
        public static final int balanceSpinner3 = 2131361921;
        public static final int balanceTextView1 = 2131361963;
        public static final int balanceTextView2 = 2131361966;
        public static final int balanceTextView3 = 2131361969;
        public static final int balanceTextView4 = 2131361972;
        public static final int balanceTextView5 = 2131361975;
        public static final int balanceTextView6 = 2131361948;
        public static final int balanceTextView7 = 2131361949;
        public static final int bankImageView1 = 2131361993;
        public static final int bankLinearLayout1 = 2131361977;
        public static final int bankLinearLayout_item = 2131361992;
        public static final int bankLinearLayout_note = 2131361990;
        public static final int bank_spinner1 = 2131361864;
        public static final int bank_spinner2 = 2131361870;
        public static final int bar_overview = 2131361932;
        public static final int blocking = 2131361824;
        public static final int bottom = 2131361808;
        public static final int buttonCalculate = 2131362059;
        public static final int button_back = 2131361913;
        public static final int button_clear = 2131361914;
        public static final int button_save = 2131361915;
        public static final int cancel_action = 2131362071;
        public static final int category_spinner = 2131361859;
        public static final int catlayoutid = 2131362087;
        public static final int center = 2131361809;
        public static final int center_horizontal = 2131361810;
        public static final int center_vertical = 2131361811;
        public static final int chronometer = 2131362079;
        public static final int clip_horizontal = 2131361812;
        public static final int clip_vertical = 2131361813;
        public static final int dark = 2131361806;
        public static final int detailLinearFd = 2131362033;
        public static final int detailLinearLoan = 2131362019;
        public static final int detailLoan_charges = 2131362025;
        public static final int detailLoan_emi = 2131362022;
        public static final int detailLoan_emidate = 2131362023;
        public static final int detailLoan_interest = 2131362021;
        public static final int detailLoan_name = 2131362020;
        public static final int detailLoan_tenure = 2131362024;
        public static final int detailMF = 2131362026;
        public static final int detailmf_name = 2131362027;
        public static final int detailmf_nav = 2131362028;
        public static final int detailmf_total = 2131362032;
        public static final int detailsButtonNav = 2131362031;
        public static final int detailsEditTextNav = 2131362030;
        public static final int detailsImageView1 = 2131362048;
        public static final int detailsLinear_editnav = 2131362029;
        public static final int details_linear_item = 2131362018;
        public static final int dialogadditemSpinner1 = 2131362049;
        public static final int dialoglistitemTextView1 = 2131362053;
        public static final int dialoglistitemTextView2 = 2131362054;
        public static final int drawer_email = 2131361831;
        public static final int drawer_imageview1 = 2131361829;
        public static final int drawer_layout = 2131361916;
        public static final int drawer_linear1 = 2131361842;
        public static final int drawer_linear2 = 2131361835;
        public static final int drawer_linear3 = 2131361836;
        public static final int drawer_linear4 = 2131361837;
        public static final int drawer_linear5 = 2131361838;
        public static final int drawer_linear6 = 2131361839;
        public static final int drawer_linear7 = 2131361840;
        public static final int drawer_linear8 = 2131361841;
        public static final int drawer_linearEmi = 2131361844;
        public static final int drawer_textview1 = 2131361843;
        public static final int drawer_textview2 = 2131361832;
        public static final int drawer_textviewEmi = 2131361845;
        public static final int edit_accountName = 2131361872;
        public static final int edit_amount = 2131361887;
        public static final int edit_bank1 = 2131361865;
        public static final int edit_bank2 = 2131361871;
        public static final int edit_lender = 2131361874;
        public static final int edit_notes = 2131361888;
        public static final int edittext10 = 2131362011;
        public static final int edittext22 = 2131362056;
        public static final int edittext4 = 2131362003;
        public static final int edittext5 = 2131362005;
        public static final int edittext6 = 2131362007;
        public static final int edittext7 = 2131362012;
        public static final int edittext8 = 2131362017;
        public static final int edittext_name = 2131362015;
        public static final int end = 2131361814;
        public static final int end_padder = 2131362086;
        public static final int fd_compounding = 2131362036;
        public static final int fd_interest = 2131361905;
        public static final int fd_intrate = 2131362035;
        public static final int fd_maturity = 2131361909;
        public static final int fd_name = 2131361904;
        public static final int fd_person = 2131362034;
        public static final int fd_tenure = 2131362037;
        public static final int fill = 2131361815;
        public static final int fill_horizontal = 2131361816;
        public static final int fill_vertical = 2131361817;
        public static final int forever = 2131361825;
        public static final int from_textview = 2131361863;
        public static final int graphLinearLayout1 = 2131361950;
        public static final int graphLinearLayout2 = 2131361952;
        public static final int graphMenu1 = 2131361928;
        public static final int graphSpinner1 = 2131361941;
        public static final int graph_linear = 2131361927;
        public static final int griditemTextView2 = 2131362062;
        public static final int horizontal_chart = 2131361947;
        public static final int icon = 2131362081;
        public static final int icon_group = 2131362085;
        public static final int icon_only = 2131361802;
        public static final int idimg = 2131362088;
        public static final int idimgback = 2131361847;
        public static final int idlinearbottom = 2131362065;
        public static final int idrvcatlist = 2131361918;
        public static final int idtrvmenucat = 2131362089;
        public static final int imageview1 = 2131361962;
        public static final int imageview2 = 2131361965;
        public static final int imageview3 = 2131361968;
        public static final int imageview4 = 2131361971;
        public static final int imageview5 = 2131361974;
        public static final int imageview_baroverview = 2131361933;
        public static final int imageview_lineexpense = 2131361936;
        public static final int imageview_pieexpense = 2131361939;
        public static final int imageview_pieoverview = 2131361930;
        public static final int info = 2131362080;
        public static final int italic = 2131361826;
        public static final int item_details = 2131361994;
        public static final int item_touch_helper_previous_elevation = 2131361798;
        public static final int itemdetailsName = 2131362063;
        public static final int itemdetailsQuantity = 2131361877;
        public static final int itemdetailsRate = 2131361876;
        public static final int itemdetailsTotal = 2131361878;
        public static final int itemdetails_delete = 2131362064;
        public static final int left = 2131361818;
        public static final int light = 2131361807;
        public static final int line1 = 2131361792;
        public static final int line3 = 2131361793;
        public static final int line_expenses = 2131361935;
        public static final int linear1 = 2131361846;
        public static final int linear15 = 2131361999;
        public static final int linear16 = 2131362000;
        public static final int linear17 = 2131362001;
        public static final int linear18 = 2131362004;
        public static final int linear18_bank1 = 2131361860;
        public static final int linear19 = 2131362006;
        public static final int linear19_bank2 = 2131361866;
        public static final int linear2 = 2131361852;
        public static final int linear20 = 2131361848;
        public static final int linear21 = 2131362016;
        public static final int linear22 = 2131362010;
        public static final int linear23 = 2131362055;
        public static final int linear25 = 2131361861;
        public static final int linear26 = 2131361867;
        public static final int linear27 = 2131361849;
        public static final int linear3 = 2131361978;
        public static final int linear4 = 2131361885;
        public static final int linear5 = 2131361995;
        public static final int linear9 = 2131361853;
        public static final int linear_add = 2131361967;
        public static final int linear_contact = 2131361953;
        public static final int linear_fd = 2131361903;
        public static final int linear_from = 2131361984;
        public static final int linear_graph = 2131361964;
        public static final int linear_home = 2131361961;
        public static final int linear_investAccount = 2131362008;
        public static final int linear_investacct = 2131361988;
        public static final int linear_itemname = 2131362050;
        public static final int linear_lender = 2131361873;
        public static final int linear_linegraph = 2131361946;
        public static final int linear_loan = 2131361892;
        public static final int linear_mail = 2131361970;
        public static final int linear_menu = 2131361973;
        public static final int linear_mf = 2131361889;
        public static final int linear_name = 2131362013;
        public static final int linear_out = 2131361917;
        public static final int linear_quantity = 2131362052;
        public static final int linear_rate = 2131362051;
        public static final int linear_stocks = 2131361880;
        public static final int linear_to = 2131361986;
        public static final int linear_transaction = 2131361979;
        public static final int linear_type_cat = 2131361857;
        public static final int listitemImageView1 = 2131362060;
        public static final int listitemTextView1 = 2131362061;
        public static final int listview1 = 2131361996;
        public static final int listview_background_shape = 2131362092;
        public static final int loan_amount = 2131362057;
        public static final int loan_charges = 2131361902;
        public static final int loan_emiamount = 2131361897;
        public static final int loan_emidate = 2131361901;
        public static final int loan_interest = 2131361894;
        public static final int loan_interestTotal = 2131361899;
        public static final int loan_interestrate = 2131362058;
        public static final int loan_name = 2131361893;
        public static final int loan_totalpayable = 2131361900;
        public static final int media_actions = 2131362073;
        public static final int mf_name = 2131361890;
        public static final int mf_nav = 2131361891;
        public static final int nav_header = 2131361828;
        public static final int nav_header_textView = 2131361830;
        public static final int nav_view = 2131361976;
        public static final int none = 2131361801;
        public static final int normal = 2131361827;
        public static final int notification_background = 2131362083;
        public static final int notification_main_column = 2131362076;
        public static final int notification_main_column_container = 2131362075;
        public static final int pieChart = 2131361943;
        public static final int pieChart2 = 2131361945;
        public static final int pie_expenses = 2131361938;
        public static final int pie_overview = 2131361929;
        public static final int right = 2131361819;
        public static final int right_icon = 2131362082;
        public static final int right_side = 2131362077;
        public static final int sign_in_button = 2131362066;
        public static final int spinner_compounding = 2131361906;
        public static final int spinner_fdmonths = 2131361908;
        public static final int spinner_fdyears = 2131361907;
        public static final int spinner_months = 2131361896;
        public static final int spinner_years = 2131361895;
        public static final int spinnertextlayoutTextView1 = 2131362090;
        public static final int spinnertextlayoutTextView2 = 2131362091;
        public static final int standard = 2131361803;
        public static final int start = 2131361820;
        public static final int status_bar_latest_event_content = 2131362072;
        public static final int stock_charges = 2131361884;
        public static final int stock_name = 2131361881;
        public static final int stock_quantity = 2131361883;
        public static final int stock_rate = 2131361882;
        public static final int stocks_charges = 2131362042;
        public static final int stocks_current_rate = 2131362044;
        public static final int stocks_linear = 2131362038;
        public static final int stocks_name = 2131362039;
        public static final int stocks_profit = 2131362046;
        public static final int stocks_profitpercent = 2131362047;
        public static final int stocks_quantity = 2131362041;
        public static final int stocks_rate = 2131362040;
        public static final int stocks_rate_linear = 2131362043;
        public static final int stocks_value = 2131362045;
        public static final int tag_transition_group = 2131361794;
        public static final int text = 2131361795;
        public static final int text2 = 2131361796;
        public static final int text_amount = 2131361981;
        public static final int text_category = 2131361980;
        public static final int text_expenses = 2131361944;
        public static final int text_from = 2131361985;
        public static final int text_income = 2131361951;
        public static final int text_investacct = 2131361989;
        public static final int text_lender = 2131361983;
        public static final int text_note = 2131361991;
        public static final int text_overview = 2131361942;
        public static final int text_to = 2131361987;
        public static final int textview1 = 2131361998;
        public static final int textview10 = 2131361855;
        public static final int textview11 = 2131361954;
        public static final int textview12 = 2131361955;
        public static final int textview13 = 2131361956;
        public static final int textview14 = 2131361957;
        public static final int textview15 = 2131361958;
        public static final int textview16 = 2131361858;
        public static final int textview17 = 2131361959;
        public static final int textview2 = 2131361922;
        public static final int textview22 = 2131361862;
        public static final int textview23 = 2131361868;
        public static final int textview24 = 2131361850;
        public static final int textview3 = 2131361924;
        public static final int textview4 = 2131362002;
        public static final int textview5 = 2131361923;
        public static final int textview6 = 2131361925;
        public static final int textview7 = 2131361997;
        public static final int textview8 = 2131361851;
        public static final int textview9 = 2131361854;
        public static final int textview_asset = 2131361833;
        public static final int textview_attach = 2131361911;
        public static final int textview_baroverview = 2131361934;
        public static final int textview_currency = 2131361886;
        public static final int textview_investAccount = 2131362009;
        public static final int textview_liability = 2131361834;
        public static final int textview_lineexpense = 2131361937;
        public static final int textview_name = 2131362014;
        public static final int textview_pieexpense = 2131361940;
        public static final int textview_pieoverview = 2131361931;
        public static final int time = 2131362078;
        public static final int title = 2131361797;
        public static final int to_textview = 2131361869;
        public static final int top = 2131361821;
        public static final int transaction = 2131361982;
        public static final int type_spinner = 2131361856;
        public static final int webview1 = 2131361926;
        public static final int wide = 2131361804;

        public id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131165184;
        public static final int google_play_services_version = 2131165185;
        public static final int status_bar_notification_info_maxnum = 2131165186;

        public integer() {
        }
    }

    public static final class layout {
        public static final int _drawer = 2130903040;
        public static final int add = 2130903041;
        public static final int balance = 2130903042;
        public static final int bank = 2130903043;
        public static final int banks = 2130903044;
        public static final int cash = 2130903045;
        public static final int debts = 2130903046;
        public static final int details = 2130903047;
        public static final int dialog = 2130903048;
        public static final int dialog_additem = 2130903049;
        public static final int dialog_listitem = 2130903050;
        public static final int edit = 2130903051;
        public static final int emicalc = 2130903052;
        public static final int grid_item = 2130903053;
        public static final int item = 2130903054;
        public static final int item_details = 2130903055;
        public static final int item_details2 = 2130903056;
        public static final int main = 2130903057;
        public static final int notification_action = 2130903058;
        public static final int notification_action_tombstone = 2130903059;
        public static final int notification_media_action = 2130903060;
        public static final int notification_media_cancel_action = 2130903061;
        public static final int notification_template_big_media = 2130903062;
        public static final int notification_template_big_media_custom = 2130903063;
        public static final int notification_template_big_media_narrow = 2130903064;
        public static final int notification_template_big_media_narrow_custom = 2130903065;
        public static final int notification_template_custom_big = 2130903066;
        public static final int notification_template_icon_group = 2130903067;
        public static final int notification_template_lines_media = 2130903068;
        public static final int notification_template_media = 2130903069;
        public static final int notification_template_media_custom = 2130903070;
        public static final int notification_template_part_chronometer = 2130903071;
        public static final int notification_template_part_time = 2130903072;
        public static final int rv_item = 2130903073;
        public static final int spinner_text_layout = 2130903074;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034138;
        public static final int common_google_play_services_enable_button = 2131034120;
        public static final int common_google_play_services_enable_text = 2131034121;
        public static final int common_google_play_services_enable_title = 2131034122;
        public static final int common_google_play_services_install_button = 2131034123;
        public static final int common_google_play_services_install_text = 2131034124;
        public static final int common_google_play_services_install_title = 2131034125;
        public static final int common_google_play_services_notification_channel_name = 2131034126;
        public static final int common_google_play_services_notification_ticker = 2131034127;
        public static final int common_google_play_services_unknown_issue = 2131034119;
        public static final int common_google_play_services_unsupported_text = 2131034128;
        public static final int common_google_play_services_update_button = 2131034129;
        public static final int common_google_play_services_update_text = 2131034130;
        public static final int common_google_play_services_update_title = 2131034131;
        public static final int common_google_play_services_updating_text = 2131034132;
        public static final int common_google_play_services_wear_update_text = 2131034133;
        public static final int common_open_on_phone = 2131034134;
        public static final int common_signin_button_text = 2131034135;
        public static final int common_signin_button_text_long = 2131034136;
        public static final int default_web_client_id = 2131034139;
        public static final int firebase_database_url = 2131034144;
        public static final int gcm_defaultSenderId = 2131034141;
        public static final int google_api_key = 2131034142;
        public static final int google_app_id = 2131034140;
        public static final int google_crash_reporting_api_key = 2131034143;
        public static final int google_storage_bucket = 2131034145;
        public static final int status_bar_notification_info_overflow = 2131034137;
        public static final int s1;
        public static final int s2;
        public static final int s3;
        public static final int s4;
        public static final int s5;
        public static final int s6;
        public static final int s7;

        static {
            s1 = 2131034112;
            s2 = 2131034113;
            s3 = 2131034114;
            s4 = 2131034115;
            s5 = 2131034116;
            s6 = 2131034117;
            s7 = 2131034118;
        }

        public string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2130968594;
        public static final int Base_CardView = 2130968583;
        public static final int CardView = 2130968582;
        public static final int CardView_Dark = 2130968584;
        public static final int CardView_Light = 2130968585;
        public static final int FullScreen = 2130968595;
        public static final int MyProgressBar = 2130968598;
        public static final int MyProgressBarthree = 2130968600;
        public static final int MyProgressBartwo = 2130968599;
        public static final int NoActionBar = 2130968596;
        public static final int NoStatusBar = 2130968597;
        public static final int Theme_IAPTheme = 2130968576;
        public static final int TextAppearance_Compat_Notification = 2130968587;
        public static final int TextAppearance_Compat_Notification_Info = 2130968588;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2130968577;
        public static final int TextAppearance_Compat_Notification_Line2 = 2130968593;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2130968581;
        public static final int TextAppearance_Compat_Notification_Media = 2130968578;
        public static final int TextAppearance_Compat_Notification_Time = 2130968589;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2130968579;
        public static final int TextAppearance_Compat_Notification_Title = 2130968590;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2130968580;
        public static final int Widget_Compat_NotificationActionContainer = 2130968591;
        public static final int Widget_Compat_NotificationActionText = 2130968592;
        public static final int Widget_Support_CoordinatorLayout = 2130968586;

        public style() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 7;
        public static final int CardView_cardUseCompatPadding = 6;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 12;
        public static final int CardView_contentPaddingLeft = 9;
        public static final int CardView_contentPaddingRight = 10;
        public static final int CardView_contentPaddingTop = 11;
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = new int[]{2130771968, 2130771969, 2130771970};
        public static final int[] CardView = new int[]{16843071, 16843072, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
        public static final int[] CircleImageView = new int[]{2130771977, 2130771978, 2130771979, 2130771980};
        public static final int[] CoordinatorLayout = new int[]{2130771994, 2130771995};
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
        public static final int[] FontFamily = new int[]{2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130772008, 2130772009, 2130772010};
        public static final int[] LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019};
        public static final int[] SignInButton = new int[]{2130771974, 2130771975, 2130771976};

        public styleable() {
        }
    }
}
