package com.evlerix.tattodesigns.tattoideas.tattoapp;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int app_color = 0x7f05001d;
        public static final int black = 0x7f050022;
        public static final int grey = 0x7f050076;
        public static final int purple_200 = 0x7f0502f2;
        public static final int purple_500 = 0x7f0502f3;
        public static final int purple_700 = 0x7f0502f4;
        public static final int red = 0x7f0502f5;
        public static final int teal_200 = 0x7f050302;
        public static final int teal_700 = 0x7f050303;
        public static final int white = 0x7f050306;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background = 0x7f07007c;
        public static final int bg_main = 0x7f07007d;
        public static final int bg_main2 = 0x7f07007e;
        public static final int bg_red2 = 0x7f07007f;
        public static final int bg_stroke_white = 0x7f070080;
        public static final int bg_white3 = 0x7f070081;
        public static final int ic_arrow_back = 0x7f0700a6;
        public static final int ic_exist = 0x7f0700aa;
        public static final int ic_fast_forward = 0x7f0700ab;
        public static final int ic_heart = 0x7f0700ac;
        public static final int ic_heart_red = 0x7f0700ad;
        public static final int ic_launcher_background = 0x7f0700af;
        public static final int ic_launcher_foreground = 0x7f0700b0;
        public static final int ic_menu = 0x7f0700b4;
        public static final int ic_share = 0x7f0700ba;
        public static final int loading = 0x7f0700bb;
        public static final int logo = 0x7f0700bc;
        public static final int tattoo = 0x7f070104;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_text = 0x7f080047;
        public static final int btn_favourite_rcy = 0x7f08006d;
        public static final int btn_favourites = 0x7f08006e;
        public static final int card1 = 0x7f080073;
        public static final int close_fragment_dialog = 0x7f080085;
        public static final int custom_ad = 0x7f080098;
        public static final int detail_banner_adView = 0x7f0800a7;
        public static final int favourite_banner_adView = 0x7f0800c9;
        public static final int image_dialog = 0x7f0800f1;
        public static final int img_category_rcy = 0x7f0800f2;
        public static final int img_favourite_rcy = 0x7f0800f3;
        public static final int img_favourite_tattoo = 0x7f0800f4;
        public static final int img_share_tattoo = 0x7f0800f5;
        public static final int img_tattoo = 0x7f0800f6;
        public static final int img_tattoo_rcy = 0x7f0800f7;
        public static final int install_btn = 0x7f0800fc;
        public static final int nativeAd_exit_popup = 0x7f08014b;
        public static final int progressbar = 0x7f080177;
        public static final int progressbar_tattoo = 0x7f080178;
        public static final int rcy_category_main = 0x7f08017c;
        public static final int rcy_favourite_design = 0x7f08017d;
        public static final int rcy_tattoo = 0x7f08017e;
        public static final int refresh_main = 0x7f080180;
        public static final int refresh_tattoo = 0x7f080181;
        public static final int tattoo_banner_adView = 0x7f0801e4;
        public static final int text_layout = 0x7f0801ef;
        public static final int toolbars = 0x7f0801fb;
        public static final int tv_category_name_for_design = 0x7f080207;
        public static final int tv_category_name_for_tattoo = 0x7f080208;
        public static final int tv_name_category_rcy = 0x7f080209;
        public static final int tv_no_exit_app_popup = 0x7f08020a;
        public static final int tv_not_found = 0x7f08020b;
        public static final int tv_progress_loading = 0x7f08020c;
        public static final int tv_yes_exit_app_popup = 0x7f08020d;
        public static final int viewpager_tattoo = 0x7f08021a;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_design = 0x7f0b001c;
        public static final int activity_favourite = 0x7f0b001d;
        public static final int activity_main = 0x7f0b001e;
        public static final int activity_splash = 0x7f0b001f;
        public static final int activity_tattoo = 0x7f0b0020;
        public static final int custom_layout_category = 0x7f0b0025;
        public static final int custom_layout_design = 0x7f0b0026;
        public static final int custom_layout_favourite = 0x7f0b0027;
        public static final int custom_layout_tattoo = 0x7f0b0028;
        public static final int fragment_image = 0x7f0b0038;
        public static final int fragment_popup_exit_app = 0x7f0b0039;
        public static final int progress_dialog = 0x7f0b0075;
        public static final int progress_dialog_ad = 0x7f0b0076;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0001;
        public static final int logo = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f001c;
        public static final int banner_ad_id = 0x7f0f001e;
        public static final int exit_app = 0x7f0f003e;
        public static final int intersititial_ad_id = 0x7f0f0047;
        public static final int native_ad_id = 0x7f0f00ac;
        public static final int navigation_drawer_close = 0x7f0f00b0;
        public static final int navigation_drawer_open = 0x7f0f00b1;
        public static final int openApp_ad_id = 0x7f0f00b9;
        public static final int play_more_apps = 0x7f0f00bf;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 0x7f100009;
        public static final int AppTheme_PopupOverlay = 0x7f10000a;
        public static final int LoadingScreenTheme = 0x7f10011e;
        public static final int Theme_TattooIdeas = 0x7f10026c;
        public static final int progress_black = 0x7f100452;
        public static final int progress_color = 0x7f100453;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;
        public static final int file_paths = 0x7f120002;

        private xml() {
        }
    }
}
