package me.callara.board;

public final class R {
    public static final class anim {
        public static final int hold = 2130771978;
        public static final int slid_in_left = 2130771979;
        public static final int slid_in_right = 2130771980;
        public static final int slid_out_left = 2130771981;
        public static final int slid_out_right = 2130771982;
    }

    public static final class attr {
        public static final int font = 2130837621;
        public static final int fontProviderAuthority = 2130837623;
        public static final int fontProviderCerts = 2130837624;
        public static final int fontProviderFetchStrategy = 2130837625;
        public static final int fontProviderFetchTimeout = 2130837626;
        public static final int fontProviderPackage = 2130837627;
        public static final int fontProviderQuery = 2130837628;
        public static final int fontStyle = 2130837629;
        public static final int fontWeight = 2130837630;
        public static final int mainGameIconBtnStyle = 2130837662;
        public static final int mainGameIconLayoutStyle = 2130837663;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int colorBlack = 2130968614;
        public static final int colorBlue = 2130968615;
        public static final int colorDarkGray = 2130968616;
        public static final int colorDartGray1 = 2130968617;
        public static final int colorDartGray2 = 2130968618;
        public static final int colorFranceBlue = 2130968619;
        public static final int colorGray1 = 2130968620;
        public static final int colorGray2 = 2130968621;
        public static final int colorIntroBackground = 2130968622;
        public static final int colorJetDark = 2130968623;
        public static final int colorLightGray = 2130968624;
        public static final int colorLightTopBlue = 2130968625;
        public static final int colorMedGray1 = 2130968626;
        public static final int colorMedGray2 = 2130968627;
        public static final int colorRed = 2130968628;
        public static final int colorSilver = 2130968629;
        public static final int colorStatusBar = 2130968630;
        public static final int colorStrawberryPink = 2130968631;
        public static final int colorTopBar = 2130968632;
        public static final int colorWhite = 2130968633;
        public static final int colorWhiteBlue = 2130968634;
        public static final int ic_background = 2130968655;
        public static final int notification_action_color_filter = 2130968668;
        public static final int notification_icon_bg_color = 2130968669;
        public static final int notification_material_background_media_default_color = 2130968670;
        public static final int primary_text_default_material_dark = 2130968675;
        public static final int ripple_material_light = 2130968680;
        public static final int secondary_text_default_material_dark = 2130968681;
        public static final int secondary_text_default_material_light = 2130968682;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034186;
        public static final int activity_vertical_margin = 2131034187;
        public static final int compat_button_inset_horizontal_material = 2131034188;
        public static final int compat_button_inset_vertical_material = 2131034189;
        public static final int compat_button_padding_horizontal_material = 2131034190;
        public static final int compat_button_padding_vertical_material = 2131034191;
        public static final int compat_control_corner_material = 2131034192;
        public static final int notification_action_icon_size = 2131034202;
        public static final int notification_action_text_size = 2131034203;
        public static final int notification_big_circle_margin = 2131034204;
        public static final int notification_content_margin_start = 2131034205;
        public static final int notification_large_icon_height = 2131034206;
        public static final int notification_large_icon_width = 2131034207;
        public static final int notification_main_column_padding_top = 2131034208;
        public static final int notification_media_narrow_margin = 2131034209;
        public static final int notification_right_icon_size = 2131034210;
        public static final int notification_right_side_padding_top = 2131034211;
        public static final int notification_small_icon_background_padding = 2131034212;
        public static final int notification_small_icon_size_as_large = 2131034213;
        public static final int notification_subtext_size = 2131034214;
        public static final int notification_top_pad = 2131034215;
        public static final int notification_top_pad_large_text = 2131034216;
    }

    public static final class drawable {
        public static final int backarrow = 2131099731;
        public static final int btn_white_medgray1_round5 = 2131099732;
        public static final int edittext_comment = 2131099752;
        public static final int homebackground = 2131099755;
        public static final int ic_launcher = 2131099756;
        public static final int icon_back_arrow = 2131099762;
        public static final int logo_01 = 2131099763;
        public static final int notification_action_background = 2131099764;
        public static final int notification_bg = 2131099765;
        public static final int notification_bg_low = 2131099766;
        public static final int notification_bg_low_normal = 2131099767;
        public static final int notification_bg_low_pressed = 2131099768;
        public static final int notification_bg_normal = 2131099769;
        public static final int notification_bg_normal_pressed = 2131099770;
        public static final int notification_icon_background = 2131099771;
        public static final int notification_template_icon_bg = 2131099772;
        public static final int notification_template_icon_low_bg = 2131099773;
        public static final int notification_tile_bg = 2131099774;
        public static final int notify_panel_notification_icon_bg = 2131099775;
        public static final int popup_background = 2131099776;
        public static final int ui_top = 2131099779;
    }

    public static final class id {
        public static final int CommentContents = 2131165186;
        public static final int CommentDate = 2131165187;
        public static final int CommentDeleteBtn = 2131165188;
        public static final int CommentName = 2131165189;
        public static final int TextViewTitle = 2131165194;
        public static final int action0 = 2131165195;
        public static final int action_container = 2131165203;
        public static final int action_divider = 2131165205;
        public static final int action_image = 2131165206;
        public static final int action_text = 2131165212;
        public static final int actions = 2131165213;
        public static final int async = 2131165221;
        public static final int blocking = 2131165225;
        public static final int boardWriteLinear = 2131165226;
        public static final int btnBoardDelete = 2131165228;
        public static final int btnBoardModify = 2131165229;
        public static final int btnComment = 2131165230;
        public static final int btnLeft = 2131165231;
        public static final int btnRight = 2131165232;
        public static final int buttonBoardWrite = 2131165233;
        public static final int cancel_action = 2131165235;
        public static final int chronometer = 2131165237;
        public static final int commentCount = 2131165239;
        public static final int editComment = 2131165247;
        public static final int end_padder = 2131165250;
        public static final int forever = 2131165253;
        public static final int historyChildLayout = 2131165254;
        public static final int icon = 2131165257;
        public static final int icon_group = 2131165258;
        public static final int imageViewHomeBackground = 2131165262;
        public static final int info = 2131165263;
        public static final int italic = 2131165264;
        public static final int layout_SwipeRefresh = 2131165265;
        public static final int line1 = 2131165267;
        public static final int line3 = 2131165268;
        public static final int listViewBoard = 2131165270;
        public static final int listViewComment = 2131165271;
        public static final int media_actions = 2131165273;
        public static final int normal = 2131165279;
        public static final int notification_background = 2131165280;
        public static final int notification_main_column = 2131165281;
        public static final int notification_main_column_container = 2131165282;
        public static final int popup_contents = 2131165284;
        public static final int popup_divider = 2131165285;
        public static final int popup_name = 2131165286;
        public static final int popup_okbtn = 2131165287;
        public static final int recommendBtn = 2131165291;
        public static final int returnGameBtn = 2131165292;
        public static final int right_icon = 2131165293;
        public static final int right_side = 2131165294;
        public static final int small_popup_bg = 2131165314;
        public static final int status_bar_latest_event_content = 2131165321;
        public static final int termScrollView = 2131165325;
        public static final int text = 2131165326;
        public static final int text2 = 2131165327;
        public static final int textBoardCategory = 2131165328;
        public static final int textBoardCommentCount = 2131165329;
        public static final int textBoardContents = 2131165330;
        public static final int textBoardDate = 2131165331;
        public static final int textBoardNickName = 2131165332;
        public static final int textBoardRecommendCount = 2131165333;
        public static final int textBoardTitle = 2131165334;
        public static final int textBoardViewCount = 2131165335;
        public static final int time = 2131165338;
        public static final int title = 2131165339;
        public static final int topConstraintLayout = 2131165343;
        public static final int topLayout = 2131165344;
        public static final int writeBoardBtn = 2131165352;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public static final class layout {
        public static final int activity_board = 2131296283;
        public static final int activity_board_modify = 2131296284;
        public static final int activity_board_show = 2131296285;
        public static final int activity_board_write = 2131296286;
        public static final int layout_board_item = 2131296288;
        public static final int layout_board_recommend_item = 2131296289;
        public static final int layout_comment = 2131296290;
        public static final int notification_action = 2131296291;
        public static final int notification_action_tombstone = 2131296292;
        public static final int notification_media_action = 2131296293;
        public static final int notification_media_cancel_action = 2131296294;
        public static final int notification_template_big_media = 2131296295;
        public static final int notification_template_big_media_custom = 2131296296;
        public static final int notification_template_big_media_narrow = 2131296297;
        public static final int notification_template_big_media_narrow_custom = 2131296298;
        public static final int notification_template_custom_big = 2131296299;
        public static final int notification_template_icon_group = 2131296300;
        public static final int notification_template_lines_media = 2131296301;
        public static final int notification_template_media = 2131296302;
        public static final int notification_template_media_custom = 2131296303;
        public static final int notification_template_part_chronometer = 2131296304;
        public static final int notification_template_part_time = 2131296305;
        public static final int popup_small_one_button = 2131296306;
        public static final int top_menu = 2131296312;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131361792;
        public static final int ic_launcher_round = 2131361793;
    }

    public static final class string {
        public static final int app_name = 2131427361;
        public static final int board_notice = 2131427362;
        public static final int board_return_game = 2131427363;
        public static final int board_write_text = 2131427364;
        public static final int btn_board_delete = 2131427365;
        public static final int btn_board_modify = 2131427366;
        public static final int btn_board_recommend = 2131427367;
        public static final int btn_board_write = 2131427368;
        public static final int btn_reply_delete = 2131427369;
        public static final int btn_reply_write = 2131427370;
        public static final int free_board = 2131427389;
        public static final int status_bar_notification_info_overflow = 2131427405;
        public static final int text_board_contents_hint = 2131427406;
        public static final int text_board_title_hint = 2131427407;
        public static final int text_reply = 2131427408;
        public static final int text_reply_write_hint = 2131427409;
        public static final int text_topmenu_board = 2131427410;
        public static final int text_topmenu_modify = 2131427411;
        public static final int text_topmenu_write = 2131427412;
    }

    public static final class style {
        public static final int AppTheme = 2131492869;
        public static final int TextAppearance_Compat_Notification = 2131493114;
        public static final int TextAppearance_Compat_Notification_Info = 2131493115;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493116;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493117;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493118;
        public static final int TextAppearance_Compat_Notification_Media = 2131493119;
        public static final int TextAppearance_Compat_Notification_Time = 2131493120;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493121;
        public static final int TextAppearance_Compat_Notification_Title = 2131493122;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493123;
        public static final int Widget_Compat_NotificationActionContainer = 2131493228;
        public static final int Widget_Compat_NotificationActionText = 2131493229;
    }

    public static final class styleable {
        public static final int AppTheme_mainGameIconBtnStyle = 0;
        public static final int AppTheme_mainGameIconLayoutStyle = 1;
        public static final int[] AppTheme = {2130837662, 2130837663};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {2130837621, 2130837629, 2130837630};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130837623, 2130837624, 2130837625, 2130837626, 2130837627, 2130837628};
    }
}
