package com.mellevia.tcpclient;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130837504;
        public static final int fontProviderAuthority = 2130837505;
        public static final int fontProviderCerts = 2130837506;
        public static final int fontProviderFetchStrategy = 2130837507;
        public static final int fontProviderFetchTimeout = 2130837508;
        public static final int fontProviderPackage = 2130837509;
        public static final int fontProviderQuery = 2130837510;
        public static final int fontStyle = 2130837511;
        public static final int fontWeight = 2130837512;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2130968577;
        public static final int colorPrimary = 2130968578;
        public static final int colorPrimaryDark = 2130968579;
        public static final int notification_action_color_filter = 2130968650;
        public static final int notification_icon_bg_color = 2130968651;
        public static final int primary_text_default_material_dark = 2130968653;
        public static final int ripple_material_light = 2130968654;
        public static final int secondary_text_default_material_dark = 2130968655;
        public static final int secondary_text_default_material_light = 2130968656;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034143;
        public static final int notification_action_text_size = 2131034144;
        public static final int notification_big_circle_margin = 2131034145;
        public static final int notification_content_margin_start = 2131034146;
        public static final int notification_large_icon_height = 2131034147;
        public static final int notification_large_icon_width = 2131034148;
        public static final int notification_main_column_padding_top = 2131034149;
        public static final int notification_media_narrow_margin = 2131034150;
        public static final int notification_right_icon_size = 2131034151;
        public static final int notification_right_side_padding_top = 2131034152;
        public static final int notification_small_icon_background_padding = 2131034153;
        public static final int notification_small_icon_size_as_large = 2131034154;
        public static final int notification_subtext_size = 2131034155;
        public static final int notification_top_pad = 2131034156;
        public static final int notification_top_pad_large_text = 2131034157;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131099705;
        public static final int notification_action_background = 2131099974;
        public static final int notification_bg = 2131099975;
        public static final int notification_bg_low = 2131099976;
        public static final int notification_bg_low_normal = 2131099977;
        public static final int notification_bg_low_pressed = 2131099978;
        public static final int notification_bg_normal = 2131099979;
        public static final int notification_bg_normal_pressed = 2131099980;
        public static final int notification_icon_background = 2131099981;
        public static final int notification_template_icon_bg = 2131099982;
        public static final int notification_template_icon_low_bg = 2131099983;
        public static final int notification_tile_bg = 2131099984;
        public static final int notify_panel_notification_icon_bg = 2131099985;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int async = 2131165192;
        public static final int blocking = 2131165200;
        public static final int checkbox = 2131165237;
        public static final int chronometer = 2131165242;
        public static final int clear = 2131165243;
        public static final int configClient = 2131165246;
        public static final int connect = 2131165247;
        public static final int forever = 2131165315;
        public static final int form = 2131165316;
        public static final int icon = 2131165323;
        public static final int icon_group = 2131165325;
        public static final int image = 2131165330;
        public static final int info = 2131165346;
        public static final int ip_edit = 2131165351;
        public static final int italic = 2131165352;
        public static final int left = 2131165373;
        public static final int line1 = 2131165379;
        public static final int line3 = 2131165380;
        public static final int message = 2131165406;
        public static final int normal = 2131165436;
        public static final int notification_background = 2131165438;
        public static final int notification_main_column = 2131165439;
        public static final int notification_main_column_container = 2131165440;
        public static final int path = 2131165446;
        public static final int port_edit = 2131165452;
        public static final int rece_list = 2131165462;
        public static final int right = 2131165467;
        public static final int right_icon = 2131165472;
        public static final int right_side = 2131165473;
        public static final int scrollView = 2131165490;
        public static final int send_btn = 2131165494;
        public static final int send_et = 2131165495;
        public static final int send_list = 2131165496;
        public static final int text = 2131165512;
        public static final int text2 = 2131165513;
        public static final int time = 2131165516;
        public static final int title = 2131165521;
        public static final int update = 2131165570;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230721;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_client_main = 2131296257;
        public static final int activity_config_client = 2131296258;
        public static final int item_message = 2131296288;
        public static final int notification_action = 2131296384;
        public static final int notification_action_tombstone = 2131296385;
        public static final int notification_template_custom_big = 2131296392;
        public static final int notification_template_icon_group = 2131296393;
        public static final int notification_template_part_chronometer = 2131296397;
        public static final int notification_template_part_time = 2131296398;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131427328;
        public static final int ic_launcher_round = 2131427329;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558406;
        public static final int status_bar_notification_info_overflow = 2131558623;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131623936;
        public static final int TextAppearance_Compat_Notification = 2131623978;
        public static final int TextAppearance_Compat_Notification_Info = 2131623979;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131623981;
        public static final int TextAppearance_Compat_Notification_Time = 2131623984;
        public static final int TextAppearance_Compat_Notification_Title = 2131623986;
        public static final int Widget_Compat_NotificationActionContainer = 2131623988;
        public static final int Widget_Compat_NotificationActionText = 2131623989;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamily = {2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510};
        public static final int[] FontFamilyFont = {2130837504, 2130837511, 2130837512};

        private styleable() {
        }
    }
}
