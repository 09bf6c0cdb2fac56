package com.my.expense.manager;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int cardBackgroundColor = 0x7f01000e;
        public static final int cardCornerRadius = 0x7f01000f;
        public static final int cardElevation = 0x7f010010;
        public static final int cardMaxElevation = 0x7f010011;
        public static final int cardPreventCornerOverlap = 0x7f010013;
        public static final int cardUseCompatPadding = 0x7f010012;
        public static final int cardViewStyle = 0x7f01000d;
        public static final int circleCrop = 0x7f010005;
        public static final int civ_border_color = 0x7f01000a;
        public static final int civ_border_overlay = 0x7f01000b;
        public static final int civ_border_width = 0x7f010009;
        public static final int civ_circle_background_color = 0x7f01000c;
        public static final int colorScheme = 0x7f010007;
        public static final int contentPadding = 0x7f010014;
        public static final int contentPaddingBottom = 0x7f010018;
        public static final int contentPaddingLeft = 0x7f010015;
        public static final int contentPaddingRight = 0x7f010016;
        public static final int contentPaddingTop = 0x7f010017;
        public static final int coordinatorLayoutStyle = 0x7f010019;
        public static final int fastScrollEnabled = 0x7f01002f;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f010032;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f010033;
        public static final int fastScrollVerticalThumbDrawable = 0x7f010030;
        public static final int fastScrollVerticalTrackDrawable = 0x7f010031;
        public static final int font = 0x7f010029;
        public static final int fontProviderAuthority = 0x7f010022;
        public static final int fontProviderCerts = 0x7f010025;
        public static final int fontProviderFetchStrategy = 0x7f010026;
        public static final int fontProviderFetchTimeout = 0x7f010027;
        public static final int fontProviderPackage = 0x7f010023;
        public static final int fontProviderQuery = 0x7f010024;
        public static final int fontStyle = 0x7f010028;
        public static final int fontWeight = 0x7f01002a;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int keylines = 0x7f01001a;
        public static final int layoutManager = 0x7f01002b;
        public static final int layout_anchor = 0x7f01001d;
        public static final int layout_anchorGravity = 0x7f01001f;
        public static final int layout_behavior = 0x7f01001c;
        public static final int layout_dodgeInsetEdges = 0x7f010021;
        public static final int layout_insetEdge = 0x7f010020;
        public static final int layout_keyline = 0x7f01001e;
        public static final int reverseLayout = 0x7f01002d;
        public static final int scopeUris = 0x7f010008;
        public static final int spanCount = 0x7f01002c;
        public static final int stackFromEnd = 0x7f01002e;
        public static final int statusBarBackground = 0x7f01001b;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f090000;
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f06000b;
        public static final int cardview_light_background = 0x7f06000c;
        public static final int cardview_shadow_end_color = 0x7f06000d;
        public static final int cardview_shadow_start_color = 0x7f06000e;
        public static final int colorAccent = 0x7f060015;
        public static final int colorControlHighlight = 0x7f060016;
        public static final int colorControlNormal = 0x7f060017;
        public static final int colorPrimary = 0x7f060013;
        public static final int colorPrimaryDark = 0x7f060014;
        public static final int colorlist = 0x7f06001a;
        public static final int common_google_signin_btn_text_dark = 0x7f06001b;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060003;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060004;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060005;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060006;
        public static final int common_google_signin_btn_text_light = 0x7f06001c;
        public static final int common_google_signin_btn_text_light_default = 0x7f060007;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060008;
        public static final int common_google_signin_btn_text_light_focused = 0x7f060009;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06000a;
        public static final int common_google_signin_btn_tint = 0x7f06001d;
        public static final int notification_action_color_filter = 0x7f06000f;
        public static final int notification_icon_bg_color = 0x7f060010;
        public static final int notification_material_background_media_default_color = 0x7f060000;
        public static final int primary_text_default_material_dark = 0x7f060001;
        public static final int ripple_material_light = 0x7f060011;
        public static final int secondary_text_default_material_dark = 0x7f060002;
        public static final int secondary_text_default_material_light = 0x7f060012;
        public static final int white = 0x7f060019;
        public static final int yellow = 0x7f060018;
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f080000;
        public static final int cardview_default_elevation = 0x7f080001;
        public static final int cardview_default_radius = 0x7f080002;
        public static final int compat_button_inset_horizontal_material = 0x7f080007;
        public static final int compat_button_inset_vertical_material = 0x7f080008;
        public static final int compat_button_padding_horizontal_material = 0x7f080009;
        public static final int compat_button_padding_vertical_material = 0x7f08000a;
        public static final int compat_control_corner_material = 0x7f08000b;
        public static final int fastscroll_default_thickness = 0x7f080017;
        public static final int fastscroll_margin = 0x7f080018;
        public static final int fastscroll_minimum_range = 0x7f080019;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08001a;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08001b;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f08001c;
        public static final int notification_action_icon_size = 0x7f08000c;
        public static final int notification_action_text_size = 0x7f08000d;
        public static final int notification_big_circle_margin = 0x7f08000e;
        public static final int notification_content_margin_start = 0x7f080004;
        public static final int notification_large_icon_height = 0x7f08000f;
        public static final int notification_large_icon_width = 0x7f080010;
        public static final int notification_main_column_padding_top = 0x7f080005;
        public static final int notification_media_narrow_margin = 0x7f080006;
        public static final int notification_right_icon_size = 0x7f080011;
        public static final int notification_right_side_padding_top = 0x7f080003;
        public static final int notification_small_icon_background_padding = 0x7f080012;
        public static final int notification_small_icon_size_as_large = 0x7f080013;
        public static final int notification_subtext_size = 0x7f080014;
        public static final int notification_top_pad = 0x7f080015;
        public static final int notification_top_pad_large_text = 0x7f080016;
    }

    public static final class drawable {
        public static final int app_bank = 0x7f020000;
        public static final int app_borrow = 0x7f020001;
        public static final int app_card = 0x7f020002;
        public static final int app_cash = 0x7f020003;
        public static final int app_icon = 0x7f020004;
        public static final int app_invest = 0x7f020005;
        public static final int app_lend = 0x7f020006;
        public static final int app_loan = 0x7f020007;
        public static final int avatar_contact = 0x7f020008;
        public static final int bantt = 0x7f020009;
        public static final int bargraph = 0x7f02000a;
        public static final int bill = 0x7f02000b;
        public static final int borrow = 0x7f02000c;
        public static final int cash = 0x7f02000d;
        public static final int common_full_open_on_phone = 0x7f02000e;
        public static final int common_google_signin_btn_icon_dark = 0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020010;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020011;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020012;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020013;
        public static final int common_google_signin_btn_icon_light = 0x7f020014;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020015;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020016;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020017;
        public static final int common_google_signin_btn_text_dark = 0x7f020018;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020019;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02001a;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02001b;
        public static final int common_google_signin_btn_text_disabled = 0x7f02001c;
        public static final int common_google_signin_btn_text_light = 0x7f02001d;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02001e;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02001f;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020020;
        public static final int default_image = 0x7f020021;
        public static final int emi = 0x7f020022;
        public static final int fuji_logout = 0x7f020023;
        public static final int googleg_disabled_color_18 = 0x7f020024;
        public static final int googleg_standard_color_18 = 0x7f020025;
        public static final int ic_account_box_white = 0x7f020026;
        public static final int ic_action_add = 0x7f020027;
        public static final int ic_add_box_white = 0x7f020028;
        public static final int ic_add_circle_grey600_24dp = 0x7f020029;
        public static final int ic_add_circle_outline_black = 0x7f02002a;
        public static final int ic_add_circle_outline_white = 0x7f02002b;
        public static final int ic_arrow_back_black_24dp = 0x7f02002c;
        public static final int ic_dashboard_grey600_24dp = 0x7f02002d;
        public static final int ic_description_grey600_24dp = 0x7f02002e;
        public static final int ic_email_grey600_24dp = 0x7f02002f;
        public static final int ic_equalizer_grey600_24dp = 0x7f020030;
        public static final int ic_graph = 0x7f020031;
        public static final int ic_home_grey600_24dp = 0x7f020032;
        public static final int ic_lock_white = 0x7f020033;
        public static final int ic_menu_black_24dp = 0x7f020034;
        public static final int ic_mode_edit_white = 0x7f020035;
        public static final int ic_more_vert_black_24dp = 0x7f020036;
        public static final int ic_search_black_24dp = 0x7f020037;
        public static final int ic_send_white = 0x7f020038;
        public static final int ic_text_status_compose = 0x7f020039;
        public static final int ic_trash = 0x7f02003a;
        public static final int lend = 0x7f02003b;
        public static final int linegraph = 0x7f02003c;
        public static final int logo1 = 0x7f02003d;
        public static final int notification_action_background = 0x7f02003e;
        public static final int notification_bg = 0x7f02003f;
        public static final int notification_bg_low = 0x7f020040;
        public static final int notification_bg_low_normal = 0x7f020041;
        public static final int notification_bg_low_pressed = 0x7f020042;
        public static final int notification_bg_normal = 0x7f020043;
        public static final int notification_bg_normal_pressed = 0x7f020044;
        public static final int notification_icon_background = 0x7f020045;
        public static final int notification_template_icon_bg = 0x7f020052;
        public static final int notification_template_icon_low_bg = 0x7f020053;
        public static final int notification_tile_bg = 0x7f020046;
        public static final int notify_panel_notification_icon_bg = 0x7f020047;
        public static final int picsart_1 = 0x7f020048;
        public static final int pie = 0x7f020049;
        public static final int ripple_color = 0x7f02004a;
        public static final int round1 = 0x7f02004b;
        public static final int round2 = 0x7f02004c;
        public static final int round3 = 0x7f02004d;
        public static final int round4 = 0x7f02004e;
        public static final int round5 = 0x7f02004f;
        public static final int round6 = 0x7f020050;
        public static final int tras = 0x7f020051;
    }

    public static final class id {
        public static final int action0 = 0x7f0a0116;
        public static final int action_container = 0x7f0a0113;
        public static final int action_divider = 0x7f0a011a;
        public static final int action_image = 0x7f0a0114;
        public static final int action_text = 0x7f0a0115;
        public static final int actions = 0x7f0a0124;
        public static final int addButtonCalculate = 0x7f0a006a;
        public static final int addFdCalculate = 0x7f0a0076;
        public static final int addImageView1 = 0x7f0a0078;
        public static final int addLinearItem = 0x7f0a0053;
        public static final int addTextItem = 0x7f0a0057;
        public static final int adjust_height = 0x7f0a0007;
        public static final int adjust_width = 0x7f0a0008;
        public static final int all = 0x7f0a001e;
        public static final int async = 0x7f0a001f;
        public static final int auto = 0x7f0a000d;
        public static final int balanceLinearLayout1 = 0x7f0a00a8;
        public static final int balanceLinearLayout2 = 0x7f0a0080;
        public static final int balanceListView1 = 0x7f0a007f;
        public static final int balanceSpinner3 = 0x7f0a0081;
        public static final int balanceTextView1 = 0x7f0a00ab;
        public static final int balanceTextView2 = 0x7f0a00ae;
        public static final int balanceTextView3 = 0x7f0a00b1;
        public static final int balanceTextView4 = 0x7f0a00b4;
        public static final int balanceTextView5 = 0x7f0a00b7;
        public static final int balanceTextView6 = 0x7f0a009c;
        public static final int balanceTextView7 = 0x7f0a009d;
        public static final int bankImageView1 = 0x7f0a00c9;
        public static final int bankLinearLayout1 = 0x7f0a00b9;
        public static final int bankLinearLayout_item = 0x7f0a00c8;
        public static final int bankLinearLayout_note = 0x7f0a00c6;
        public static final int bank_spinner1 = 0x7f0a0048;
        public static final int bank_spinner2 = 0x7f0a004e;
        public static final int bar_overview = 0x7f0a008c;
        public static final int blocking = 0x7f0a0020;
        public static final int bottom = 0x7f0a0010;
        public static final int buttonCalculate = 0x7f0a010b;
        public static final int button_back = 0x7f0a0079;
        public static final int button_clear = 0x7f0a007a;
        public static final int button_save = 0x7f0a007b;
        public static final int cancel_action = 0x7f0a0117;
        public static final int category_spinner = 0x7f0a0043;
        public static final int catlayoutid = 0x7f0a0127;
        public static final int center = 0x7f0a0011;
        public static final int center_horizontal = 0x7f0a0012;
        public static final int center_vertical = 0x7f0a0013;
        public static final int chronometer = 0x7f0a011f;
        public static final int clip_horizontal = 0x7f0a0014;
        public static final int clip_vertical = 0x7f0a0015;
        public static final int dark = 0x7f0a000e;
        public static final int detailLinearFd = 0x7f0a00f1;
        public static final int detailLinearLoan = 0x7f0a00e3;
        public static final int detailLoan_charges = 0x7f0a00e9;
        public static final int detailLoan_emi = 0x7f0a00e6;
        public static final int detailLoan_emidate = 0x7f0a00e7;
        public static final int detailLoan_interest = 0x7f0a00e5;
        public static final int detailLoan_name = 0x7f0a00e4;
        public static final int detailLoan_tenure = 0x7f0a00e8;
        public static final int detailMF = 0x7f0a00ea;
        public static final int detailmf_name = 0x7f0a00eb;
        public static final int detailmf_nav = 0x7f0a00ec;
        public static final int detailmf_total = 0x7f0a00f0;
        public static final int detailsButtonNav = 0x7f0a00ef;
        public static final int detailsEditTextNav = 0x7f0a00ee;
        public static final int detailsImageView1 = 0x7f0a0100;
        public static final int detailsLinear_editnav = 0x7f0a00ed;
        public static final int details_linear_item = 0x7f0a00e2;
        public static final int dialogadditemSpinner1 = 0x7f0a0101;
        public static final int dialoglistitemTextView1 = 0x7f0a0105;
        public static final int dialoglistitemTextView2 = 0x7f0a0106;
        public static final int drawer_email = 0x7f0a0027;
        public static final int drawer_imageview1 = 0x7f0a0025;
        public static final int drawer_layout = 0x7f0a007c;
        public static final int drawer_linear1 = 0x7f0a0032;
        public static final int drawer_linear2 = 0x7f0a002b;
        public static final int drawer_linear3 = 0x7f0a002c;
        public static final int drawer_linear4 = 0x7f0a002d;
        public static final int drawer_linear5 = 0x7f0a002e;
        public static final int drawer_linear6 = 0x7f0a002f;
        public static final int drawer_linear7 = 0x7f0a0030;
        public static final int drawer_linear8 = 0x7f0a0031;
        public static final int drawer_linearEmi = 0x7f0a0034;
        public static final int drawer_textview1 = 0x7f0a0033;
        public static final int drawer_textview2 = 0x7f0a0028;
        public static final int drawer_textviewEmi = 0x7f0a0035;
        public static final int edit_accountName = 0x7f0a0050;
        public static final int edit_amount = 0x7f0a005f;
        public static final int edit_bank1 = 0x7f0a0049;
        public static final int edit_bank2 = 0x7f0a004f;
        public static final int edit_lender = 0x7f0a0052;
        public static final int edit_notes = 0x7f0a0060;
        public static final int edittext10 = 0x7f0a00db;
        public static final int edittext22 = 0x7f0a0108;
        public static final int edittext4 = 0x7f0a00d3;
        public static final int edittext5 = 0x7f0a00d5;
        public static final int edittext6 = 0x7f0a00d7;
        public static final int edittext7 = 0x7f0a00dc;
        public static final int edittext8 = 0x7f0a00e1;
        public static final int edittext_name = 0x7f0a00df;
        public static final int end = 0x7f0a0016;
        public static final int end_padder = 0x7f0a0126;
        public static final int fd_compounding = 0x7f0a00f4;
        public static final int fd_interest = 0x7f0a0071;
        public static final int fd_intrate = 0x7f0a00f3;
        public static final int fd_maturity = 0x7f0a0075;
        public static final int fd_name = 0x7f0a0070;
        public static final int fd_person = 0x7f0a00f2;
        public static final int fd_tenure = 0x7f0a00f5;
        public static final int fill = 0x7f0a0017;
        public static final int fill_horizontal = 0x7f0a0018;
        public static final int fill_vertical = 0x7f0a0019;
        public static final int forever = 0x7f0a0021;
        public static final int from_textview = 0x7f0a0047;
        public static final int graphLinearLayout1 = 0x7f0a009e;
        public static final int graphLinearLayout2 = 0x7f0a00a0;
        public static final int graphMenu1 = 0x7f0a0088;
        public static final int graphSpinner1 = 0x7f0a0095;
        public static final int graph_linear = 0x7f0a0087;
        public static final int griditemTextView2 = 0x7f0a010e;
        public static final int horizontal_chart = 0x7f0a009b;
        public static final int icon = 0x7f0a0121;
        public static final int icon_group = 0x7f0a0125;
        public static final int icon_only = 0x7f0a000a;
        public static final int idimg = 0x7f0a0128;
        public static final int idimgback = 0x7f0a0037;
        public static final int idlinearbottom = 0x7f0a0111;
        public static final int idrvcatlist = 0x7f0a007e;
        public static final int idtrvmenucat = 0x7f0a0129;
        public static final int imageview1 = 0x7f0a00aa;
        public static final int imageview2 = 0x7f0a00ad;
        public static final int imageview3 = 0x7f0a00b0;
        public static final int imageview4 = 0x7f0a00b3;
        public static final int imageview5 = 0x7f0a00b6;
        public static final int imageview_baroverview = 0x7f0a008d;
        public static final int imageview_lineexpense = 0x7f0a0090;
        public static final int imageview_pieexpense = 0x7f0a0093;
        public static final int imageview_pieoverview = 0x7f0a008a;
        public static final int info = 0x7f0a0120;
        public static final int italic = 0x7f0a0022;
        public static final int item_details = 0x7f0a00ca;
        public static final int item_touch_helper_previous_elevation = 0x7f0a0006;
        public static final int itemdetailsName = 0x7f0a010f;
        public static final int itemdetailsQuantity = 0x7f0a0055;
        public static final int itemdetailsRate = 0x7f0a0054;
        public static final int itemdetailsTotal = 0x7f0a0056;
        public static final int itemdetails_delete = 0x7f0a0110;
        public static final int left = 0x7f0a001a;
        public static final int light = 0x7f0a000f;
        public static final int line1 = 0x7f0a0000;
        public static final int line3 = 0x7f0a0001;
        public static final int line_expenses = 0x7f0a008f;
        public static final int linear1 = 0x7f0a0036;
        public static final int linear15 = 0x7f0a00cf;
        public static final int linear16 = 0x7f0a00d0;
        public static final int linear17 = 0x7f0a00d1;
        public static final int linear18 = 0x7f0a00d4;
        public static final int linear18_bank1 = 0x7f0a0044;
        public static final int linear19 = 0x7f0a00d6;
        public static final int linear19_bank2 = 0x7f0a004a;
        public static final int linear2 = 0x7f0a003c;
        public static final int linear20 = 0x7f0a0038;
        public static final int linear21 = 0x7f0a00e0;
        public static final int linear22 = 0x7f0a00da;
        public static final int linear23 = 0x7f0a0107;
        public static final int linear25 = 0x7f0a0045;
        public static final int linear26 = 0x7f0a004b;
        public static final int linear27 = 0x7f0a0039;
        public static final int linear3 = 0x7f0a00ba;
        public static final int linear4 = 0x7f0a005d;
        public static final int linear5 = 0x7f0a00cb;
        public static final int linear9 = 0x7f0a003d;
        public static final int linear_add = 0x7f0a00af;
        public static final int linear_contact = 0x7f0a00a1;
        public static final int linear_fd = 0x7f0a006f;
        public static final int linear_from = 0x7f0a00c0;
        public static final int linear_graph = 0x7f0a00ac;
        public static final int linear_home = 0x7f0a00a9;
        public static final int linear_investAccount = 0x7f0a00d8;
        public static final int linear_investacct = 0x7f0a00c4;
        public static final int linear_itemname = 0x7f0a0102;
        public static final int linear_lender = 0x7f0a0051;
        public static final int linear_linegraph = 0x7f0a009a;
        public static final int linear_loan = 0x7f0a0064;
        public static final int linear_mail = 0x7f0a00b2;
        public static final int linear_menu = 0x7f0a00b5;
        public static final int linear_mf = 0x7f0a0061;
        public static final int linear_name = 0x7f0a00dd;
        public static final int linear_out = 0x7f0a007d;
        public static final int linear_quantity = 0x7f0a0104;
        public static final int linear_rate = 0x7f0a0103;
        public static final int linear_stocks = 0x7f0a0058;
        public static final int linear_to = 0x7f0a00c2;
        public static final int linear_transaction = 0x7f0a00bb;
        public static final int linear_type_cat = 0x7f0a0041;
        public static final int listitemImageView1 = 0x7f0a010c;
        public static final int listitemTextView1 = 0x7f0a010d;
        public static final int listview1 = 0x7f0a00cc;
        public static final int listview_background_shape = 0x7f0a012c;
        public static final int loan_amount = 0x7f0a0109;
        public static final int loan_charges = 0x7f0a006e;
        public static final int loan_emiamount = 0x7f0a0069;
        public static final int loan_emidate = 0x7f0a006d;
        public static final int loan_interest = 0x7f0a0066;
        public static final int loan_interestTotal = 0x7f0a006b;
        public static final int loan_interestrate = 0x7f0a010a;
        public static final int loan_name = 0x7f0a0065;
        public static final int loan_totalpayable = 0x7f0a006c;
        public static final int media_actions = 0x7f0a0119;
        public static final int mf_name = 0x7f0a0062;
        public static final int mf_nav = 0x7f0a0063;
        public static final int nav_header = 0x7f0a0024;
        public static final int nav_header_textView = 0x7f0a0026;
        public static final int nav_view = 0x7f0a00b8;
        public static final int none = 0x7f0a0009;
        public static final int normal = 0x7f0a0023;
        public static final int notification_background = 0x7f0a0123;
        public static final int notification_main_column = 0x7f0a011c;
        public static final int notification_main_column_container = 0x7f0a011b;
        public static final int pieChart = 0x7f0a0097;
        public static final int pieChart2 = 0x7f0a0099;
        public static final int pie_expenses = 0x7f0a0092;
        public static final int pie_overview = 0x7f0a0089;
        public static final int right = 0x7f0a001b;
        public static final int right_icon = 0x7f0a0122;
        public static final int right_side = 0x7f0a011d;
        public static final int sign_in_button = 0x7f0a0112;
        public static final int spinner_compounding = 0x7f0a0072;
        public static final int spinner_fdmonths = 0x7f0a0074;
        public static final int spinner_fdyears = 0x7f0a0073;
        public static final int spinner_months = 0x7f0a0068;
        public static final int spinner_years = 0x7f0a0067;
        public static final int spinnertextlayoutTextView1 = 0x7f0a012a;
        public static final int spinnertextlayoutTextView2 = 0x7f0a012b;
        public static final int standard = 0x7f0a000b;
        public static final int start = 0x7f0a001c;
        public static final int status_bar_latest_event_content = 0x7f0a0118;
        public static final int stock_charges = 0x7f0a005c;
        public static final int stock_name = 0x7f0a0059;
        public static final int stock_quantity = 0x7f0a005b;
        public static final int stock_rate = 0x7f0a005a;
        public static final int stocks_charges = 0x7f0a00fa;
        public static final int stocks_current_rate = 0x7f0a00fc;
        public static final int stocks_linear = 0x7f0a00f6;
        public static final int stocks_name = 0x7f0a00f7;
        public static final int stocks_profit = 0x7f0a00fe;
        public static final int stocks_profitpercent = 0x7f0a00ff;
        public static final int stocks_quantity = 0x7f0a00f9;
        public static final int stocks_rate = 0x7f0a00f8;
        public static final int stocks_rate_linear = 0x7f0a00fb;
        public static final int stocks_value = 0x7f0a00fd;
        public static final int tag_transition_group = 0x7f0a0002;
        public static final int text = 0x7f0a0003;
        public static final int text2 = 0x7f0a0004;
        public static final int text_amount = 0x7f0a00bd;
        public static final int text_category = 0x7f0a00bc;
        public static final int text_expenses = 0x7f0a0098;
        public static final int text_from = 0x7f0a00c1;
        public static final int text_income = 0x7f0a009f;
        public static final int text_investacct = 0x7f0a00c5;
        public static final int text_lender = 0x7f0a00bf;
        public static final int text_note = 0x7f0a00c7;
        public static final int text_overview = 0x7f0a0096;
        public static final int text_to = 0x7f0a00c3;
        public static final int textview1 = 0x7f0a00ce;
        public static final int textview10 = 0x7f0a003f;
        public static final int textview11 = 0x7f0a00a2;
        public static final int textview12 = 0x7f0a00a3;
        public static final int textview13 = 0x7f0a00a4;
        public static final int textview14 = 0x7f0a00a5;
        public static final int textview15 = 0x7f0a00a6;
        public static final int textview16 = 0x7f0a0042;
        public static final int textview17 = 0x7f0a00a7;
        public static final int textview2 = 0x7f0a0082;
        public static final int textview22 = 0x7f0a0046;
        public static final int textview23 = 0x7f0a004c;
        public static final int textview24 = 0x7f0a003a;
        public static final int textview3 = 0x7f0a0084;
        public static final int textview4 = 0x7f0a00d2;
        public static final int textview5 = 0x7f0a0083;
        public static final int textview6 = 0x7f0a0085;
        public static final int textview7 = 0x7f0a00cd;
        public static final int textview8 = 0x7f0a003b;
        public static final int textview9 = 0x7f0a003e;
        public static final int textview_asset = 0x7f0a0029;
        public static final int textview_attach = 0x7f0a0077;
        public static final int textview_baroverview = 0x7f0a008e;
        public static final int textview_currency = 0x7f0a005e;
        public static final int textview_investAccount = 0x7f0a00d9;
        public static final int textview_liability = 0x7f0a002a;
        public static final int textview_lineexpense = 0x7f0a0091;
        public static final int textview_name = 0x7f0a00de;
        public static final int textview_pieexpense = 0x7f0a0094;
        public static final int textview_pieoverview = 0x7f0a008b;
        public static final int time = 0x7f0a011e;
        public static final int title = 0x7f0a0005;
        public static final int to_textview = 0x7f0a004d;
        public static final int top = 0x7f0a001d;
        public static final int transaction = 0x7f0a00be;
        public static final int type_spinner = 0x7f0a0040;
        public static final int webview1 = 0x7f0a0086;
        public static final int wide = 0x7f0a000c;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f070000;
        public static final int google_play_services_version = 0x7f070001;
        public static final int status_bar_notification_info_maxnum = 0x7f070002;
    }

    public static final class layout {
        public static final int _drawer = 0x7f030000;
        public static final int add = 0x7f030001;
        public static final int balance = 0x7f030002;
        public static final int bank = 0x7f030003;
        public static final int banks = 0x7f030004;
        public static final int cash = 0x7f030005;
        public static final int debts = 0x7f030006;
        public static final int details = 0x7f030007;
        public static final int dialog = 0x7f030008;
        public static final int dialog_additem = 0x7f030009;
        public static final int dialog_listitem = 0x7f03000a;
        public static final int edit = 0x7f03000b;
        public static final int emicalc = 0x7f03000c;
        public static final int grid_item = 0x7f03000d;
        public static final int item = 0x7f03000e;
        public static final int item_details = 0x7f03000f;
        public static final int item_details2 = 0x7f030010;
        public static final int main = 0x7f030011;
        public static final int notification_action = 0x7f030012;
        public static final int notification_action_tombstone = 0x7f030013;
        public static final int notification_media_action = 0x7f030014;
        public static final int notification_media_cancel_action = 0x7f030015;
        public static final int notification_template_big_media = 0x7f030016;
        public static final int notification_template_big_media_custom = 0x7f030017;
        public static final int notification_template_big_media_narrow = 0x7f030018;
        public static final int notification_template_big_media_narrow_custom = 0x7f030019;
        public static final int notification_template_custom_big = 0x7f03001a;
        public static final int notification_template_icon_group = 0x7f03001b;
        public static final int notification_template_lines_media = 0x7f03001c;
        public static final int notification_template_media = 0x7f03001d;
        public static final int notification_template_media_custom = 0x7f03001e;
        public static final int notification_template_part_chronometer = 0x7f03001f;
        public static final int notification_template_part_time = 0x7f030020;
        public static final int rv_item = 0x7f030021;
        public static final int spinner_text_layout = 0x7f030022;
    }

    public static final class string {
        public static final int app_name = 0x7f05001a;
        public static final int common_google_play_services_enable_button = 0x7f050008;
        public static final int common_google_play_services_enable_text = 0x7f050009;
        public static final int common_google_play_services_enable_title = 0x7f05000a;
        public static final int common_google_play_services_install_button = 0x7f05000b;
        public static final int common_google_play_services_install_text = 0x7f05000c;
        public static final int common_google_play_services_install_title = 0x7f05000d;
        public static final int common_google_play_services_notification_channel_name = 0x7f05000e;
        public static final int common_google_play_services_notification_ticker = 0x7f05000f;
        public static final int common_google_play_services_unknown_issue = 0x7f050007;
        public static final int common_google_play_services_unsupported_text = 0x7f050010;
        public static final int common_google_play_services_update_button = 0x7f050011;
        public static final int common_google_play_services_update_text = 0x7f050012;
        public static final int common_google_play_services_update_title = 0x7f050013;
        public static final int common_google_play_services_updating_text = 0x7f050014;
        public static final int common_google_play_services_wear_update_text = 0x7f050015;
        public static final int common_open_on_phone = 0x7f050016;
        public static final int common_signin_button_text = 0x7f050017;
        public static final int common_signin_button_text_long = 0x7f050018;
        public static final int default_web_client_id = 0x7f05001b;
        public static final int firebase_database_url = 0x7f050020;
        public static final int gcm_defaultSenderId = 0x7f05001d;
        public static final int google_api_key = 0x7f05001e;
        public static final int google_app_id = 0x7f05001c;
        public static final int google_crash_reporting_api_key = 0x7f05001f;
        public static final int google_storage_bucket = 0x7f050021;
        public static final int s1 = 0x7f050000;
        public static final int s2 = 0x7f050001;
        public static final int s3 = 0x7f050002;
        public static final int s4 = 0x7f050003;
        public static final int s5 = 0x7f050004;
        public static final int s6 = 0x7f050005;
        public static final int s7 = 0x7f050006;
        public static final int status_bar_notification_info_overflow = 0x7f050019;
    }

    public static final class style {
        public static final int AppTheme = 0x7f040012;
        public static final int Base_CardView = 0x7f040007;
        public static final int CardView = 0x7f040006;
        public static final int CardView_Dark = 0x7f040008;
        public static final int CardView_Light = 0x7f040009;
        public static final int FullScreen = 0x7f040013;
        public static final int MyProgressBar = 0x7f040016;
        public static final int MyProgressBarthree = 0x7f040018;
        public static final int MyProgressBartwo = 0x7f040017;
        public static final int NoActionBar = 0x7f040014;
        public static final int NoStatusBar = 0x7f040015;
        public static final int TextAppearance_Compat_Notification = 0x7f04000b;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f04000c;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f040001;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f040011;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f040005;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f040002;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f04000d;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f040003;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f04000e;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f040004;
        public static final int Theme_IAPTheme = 0x7f040000;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f04000f;
        public static final int Widget_Compat_NotificationActionText = 0x7f040010;
        public static final int Widget_Support_CoordinatorLayout = 0x7f04000a;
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
        public static final int[] AdsAttrs = {
            com.my.expense.manager.R.attr.adSize,
            com.my.expense.manager.R.attr.adSizes,
            com.my.expense.manager.R.attr.adUnitId
        };
        public static final int[] CardView = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            com.my.expense.manager.R.attr.cardBackgroundColor,
            com.my.expense.manager.R.attr.cardCornerRadius,
            com.my.expense.manager.R.attr.cardElevation,
            com.my.expense.manager.R.attr.cardMaxElevation,
            com.my.expense.manager.R.attr.cardUseCompatPadding,
            com.my.expense.manager.R.attr.cardPreventCornerOverlap,
            com.my.expense.manager.R.attr.contentPadding,
            com.my.expense.manager.R.attr.contentPaddingLeft,
            com.my.expense.manager.R.attr.contentPaddingRight,
            com.my.expense.manager.R.attr.contentPaddingTop,
            com.my.expense.manager.R.attr.contentPaddingBottom
        };
        public static final int[] CircleImageView = {
            com.my.expense.manager.R.attr.civ_border_width,
            com.my.expense.manager.R.attr.civ_border_color,
            com.my.expense.manager.R.attr.civ_border_overlay,
            com.my.expense.manager.R.attr.civ_circle_background_color
        };
        public static final int[] CoordinatorLayout = {
            com.my.expense.manager.R.attr.keylines,
            com.my.expense.manager.R.attr.statusBarBackground
        };
        public static final int[] CoordinatorLayout_Layout = {
            android.R.attr.layout_gravity,
            com.my.expense.manager.R.attr.layout_behavior,
            com.my.expense.manager.R.attr.layout_anchor,
            com.my.expense.manager.R.attr.layout_keyline,
            com.my.expense.manager.R.attr.layout_anchorGravity,
            com.my.expense.manager.R.attr.layout_insetEdge,
            com.my.expense.manager.R.attr.layout_dodgeInsetEdges
        };
        public static final int[] FontFamily = {
            com.my.expense.manager.R.attr.fontProviderAuthority,
            com.my.expense.manager.R.attr.fontProviderPackage,
            com.my.expense.manager.R.attr.fontProviderQuery,
            com.my.expense.manager.R.attr.fontProviderCerts,
            com.my.expense.manager.R.attr.fontProviderFetchStrategy,
            com.my.expense.manager.R.attr.fontProviderFetchTimeout
        };
        public static final int[] FontFamilyFont = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            com.my.expense.manager.R.attr.fontStyle,
            com.my.expense.manager.R.attr.font,
            com.my.expense.manager.R.attr.fontWeight
        };
        public static final int[] LoadingImageView = {
            com.my.expense.manager.R.attr.imageAspectRatioAdjust,
            com.my.expense.manager.R.attr.imageAspectRatio,
            com.my.expense.manager.R.attr.circleCrop
        };
        public static final int[] RecyclerView = {
            android.R.attr.orientation,
            android.R.attr.descendantFocusability,
            com.my.expense.manager.R.attr.layoutManager,
            com.my.expense.manager.R.attr.spanCount,
            com.my.expense.manager.R.attr.reverseLayout,
            com.my.expense.manager.R.attr.stackFromEnd,
            com.my.expense.manager.R.attr.fastScrollEnabled,
            com.my.expense.manager.R.attr.fastScrollVerticalThumbDrawable,
            com.my.expense.manager.R.attr.fastScrollVerticalTrackDrawable,
            com.my.expense.manager.R.attr.fastScrollHorizontalThumbDrawable,
            com.my.expense.manager.R.attr.fastScrollHorizontalTrackDrawable
        };
        public static final int[] SignInButton = {
            com.my.expense.manager.R.attr.buttonSize,
            com.my.expense.manager.R.attr.colorScheme,
            com.my.expense.manager.R.attr.scopeUris
        };
    }
}
