package com.dravonex.myscrambledword_esp;

public final class R {
	public static final class attr {
		public static final int mapType=0x7f010000;
		public static final int cameraBearing=0x7f010001;
		public static final int cameraTargetLat=0x7f010002;
		public static final int cameraTargetLng=0x7f010003;
		public static final int cameraTilt=0x7f010004;
		public static final int cameraZoom=0x7f010005;
		public static final int uiCompass=0x7f010006;
		public static final int uiRotateGestures=0x7f010007;
		public static final int uiScrollGestures=0x7f010008;
		public static final int uiTiltGestures=0x7f010009;
		public static final int uiZoomControls=0x7f01000a;
		public static final int uiZoomGestures=0x7f01000b;
		public static final int useViewLifecycle=0x7f01000c;
		public static final int zOrderOnTop=0x7f01000d;
	}
	public static final class color {
		public static final int common_signin_btn_dark_text_default=0x7f050000;
		public static final int common_signin_btn_dark_text_pressed=0x7f050001;
		public static final int common_signin_btn_dark_text_disabled=0x7f050002;
		public static final int common_signin_btn_dark_text_focused=0x7f050003;
		public static final int common_signin_btn_light_text_default=0x7f050004;
		public static final int common_signin_btn_light_text_pressed=0x7f050005;
		public static final int common_signin_btn_light_text_disabled=0x7f050006;
		public static final int common_signin_btn_light_text_focused=0x7f050007;
		public static final int common_signin_btn_default_background=0x7f050008;
		public static final int common_action_bar_splitter=0x7f050009;
		public static final int black_overlay=0x7f05000a;
		public static final int red_fire=0x7f05000b;
		public static final int my_foreground=0x7f05000c;
		public static final int red=0x7f05000d;
		public static final int white=0x7f05000e;
		public static final int black=0x7f05000f;
		public static final int light_gray=0x7f050010;
		public static final int pale_green=0x7f050011;
		public static final int orange=0x7f050012;
		public static final int transparent=0x7f050013;
		public static final int common_signin_btn_text_dark=0x7f050014;
		public static final int common_signin_btn_text_light=0x7f050015;
	}
	public static final class drawable {
		public static final int b2=0x7f020000;
		public static final int background=0x7f020001;
		public static final int background2=0x7f020002;
		public static final int big_bar=0x7f020003;
		public static final int btn_category=0x7f020004;
		public static final int btn_empty=0x7f020005;
		public static final int btn_exit=0x7f020006;
		public static final int btn_google=0x7f020007;
		public static final int btn_google_ok=0x7f020008;
		public static final int btn_help=0x7f020009;
		public static final int btn_info=0x7f02000a;
		public static final int btn_play=0x7f02000b;
		public static final int btn_points=0x7f02000c;
		public static final int btn_settings=0x7f02000d;
		public static final int btn_small=0x7f02000e;
		public static final int btn_stats=0x7f02000f;
		public static final int btn_time=0x7f020010;
		public static final int btn_well_done=0x7f020011;
		public static final int btn_well_done_all=0x7f020012;
		public static final int common_signin_btn_icon_dark=0x7f020013;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020014;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020015;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f020016;
		public static final int common_signin_btn_icon_disabled_light=0x7f020017;
		public static final int common_signin_btn_icon_focus_dark=0x7f020018;
		public static final int common_signin_btn_icon_focus_light=0x7f020019;
		public static final int common_signin_btn_icon_light=0x7f02001a;
		public static final int common_signin_btn_icon_normal_dark=0x7f02001b;
		public static final int common_signin_btn_icon_normal_light=0x7f02001c;
		public static final int common_signin_btn_icon_pressed_dark=0x7f02001d;
		public static final int common_signin_btn_icon_pressed_light=0x7f02001e;
		public static final int common_signin_btn_text_dark=0x7f02001f;
		public static final int common_signin_btn_text_disabled_dark=0x7f020020;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020021;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020022;
		public static final int common_signin_btn_text_disabled_light=0x7f020023;
		public static final int common_signin_btn_text_focus_dark=0x7f020024;
		public static final int common_signin_btn_text_focus_light=0x7f020025;
		public static final int common_signin_btn_text_light=0x7f020026;
		public static final int common_signin_btn_text_normal_dark=0x7f020027;
		public static final int common_signin_btn_text_normal_light=0x7f020028;
		public static final int common_signin_btn_text_pressed_dark=0x7f020029;
		public static final int common_signin_btn_text_pressed_light=0x7f02002a;
		public static final int exit140=0x7f02002b;
		public static final int facebook=0x7f02002c;
		public static final int ic_launcher=0x7f02002d;
		public static final int img_exit=0x7f02002e;
		public static final int img_help=0x7f02002f;
		public static final int img_ok=0x7f020030;
		public static final int img_play=0x7f020031;
		public static final int img_quit=0x7f020032;
		public static final int img_refresh=0x7f020033;
		public static final int main_icon=0x7f020034;
		public static final int repeat=0x7f020035;
		public static final int round_rect_shape=0x7f020036;
		public static final int round_rect_shape2=0x7f020037;
		public static final int round_rect_shape_gray=0x7f020038;
		public static final int round_rect_shape_gray_sm=0x7f020039;
		public static final int round_rect_shape_green=0x7f02003a;
		public static final int round_rect_shape_red=0x7f02003b;
		public static final int sound_off=0x7f02003c;
		public static final int sound_on=0x7f02003d;
		public static final int twitter=0x7f02003e;
		public static final int xbtn_exit=0x7f02003f;
		public static final int xbtn_help=0x7f020040;
		public static final int xbtn_info=0x7f020041;
		public static final int xbtn_play=0x7f020042;
		public static final int xbtn_settings=0x7f020043;
		public static final int xbtn_stats=0x7f020044;
	}
	public static final class raw {
		public static final int done=0x7f040000;
		public static final int fail=0x7f040001;
		public static final int next_level=0x7f040002;
		public static final int release=0x7f040003;
		public static final int select=0x7f040004;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_vertical_margin=0x7f090001;
	}
	public static final class string {
		public static final int Warning=0x7f07005b;
		public static final int NoInternet=0x7f07005c;
		public static final int Ok=0x7f07005d;
		public static final int  auth_client_needs_enabling_title=0x7f070010;
		public static final int  auth_client_needs_installation_title=0x7f070011;
		public static final int  auth_client_needs_update_title=0x7f070012;
		public static final int  auth_client_play_services_err_notification_msg=0x7f070013;
		public static final int  auth_client_requested_by_msg=0x7f070014;
		public static final int  auth_client_using_bad_version_title=0x7f07000f;
		public static final int app_id=0x7f070019;
		public static final int app_name=0x7f070047;
		public static final int  common_google_play_services_enable_button=0x7f070006;
		public static final int  common_google_play_services_enable_text=0x7f070005;
		public static final int  common_google_play_services_enable_title=0x7f070004;
		public static final int  common_google_play_services_install_button=0x7f070003;
		public static final int  common_google_play_services_install_text_phone=0x7f070001;
		public static final int  common_google_play_services_install_text_tablet=0x7f070002;
		public static final int  common_google_play_services_install_title=0x7f070000;
		public static final int  common_google_play_services_unknown_issue=0x7f070009;
		public static final int  common_google_play_services_unsupported_text=0x7f07000b;
		public static final int  common_google_play_services_unsupported_title=0x7f07000a;
		public static final int  common_google_play_services_update_button=0x7f07000c;
		public static final int  common_google_play_services_update_text=0x7f070008;
		public static final int  common_google_play_services_update_title=0x7f070007;
		public static final int  common_signin_button_text=0x7f07000d;
		public static final int  common_signin_button_text_long=0x7f07000e;
		public static final int gamehelper_app_misconfigured=0x7f070016;
		public static final int gamehelper_license_failed=0x7f070017;
		public static final int gamehelper_sign_in_failed=0x7f070015;
		public static final int gamehelper_unknown_error=0x7f070018;
		public static final int achievement_100000_puntos=0x7f070029;
		public static final int achievement_10000_puntos=0x7f070027;
		public static final int achievement_1000_preguntas=0x7f07001d;
		public static final int achievement_100_correctas=0x7f070022;
		public static final int achievement_100_preguntas=0x7f07001a;
		public static final int achievement_10_correctas=0x7f07001f;
		public static final int achievement_150_correctas=0x7f070023;
		public static final int achievement_200000_puntos=0x7f07002a;
		public static final int achievement_200_correctas=0x7f070024;
		public static final int achievement_250_correctas=0x7f070025;
		public static final int achievement_250_preguntas=0x7f07001b;
		public static final int achievement_25_correctas=0x7f070020;
		public static final int achievement_50000_puntos=0x7f070028;
		public static final int achievement_5000_preguntas=0x7f07001e;
		public static final int achievement_5000_puntos=0x7f070026;
		public static final int achievement_500_preguntas=0x7f07001c;
		public static final int achievement_50_correctas=0x7f070021;
		public static final int achievements=0x7f070058;

		public static final int action_settings=0x7f070068;
		public static final int ccorect=0x7f070044;
		public static final int choose_language=0x7f07002f;
		public static final int confirm_exit=0x7f070055;
		public static final int correct=0x7f070042;
		public static final int cwrong=0x7f070045;
		public static final int de_not_found=0x7f070030;

		public static final int download=0x7f070035;
		public static final int en_not_found=0x7f070032;
		public static final int exit=0x7f070051;
		public static final int fr_not_found=0x7f070034;
		public static final int game_services_conntected=0x7f070039;
		public static final int game_services_disconntected=0x7f07003a;
		public static final int game_services_failed=0x7f070038;
		public static final int game_services_loggedin=0x7f070037;
		public static final int game_services_loggedout=0x7f070036;
		public static final int game_services_not_connected=0x7f07003b;
		public static final int game_services_not_loggedin=0x7f07003c;

		public static final int gr_not_found=0x7f070031;
		public static final int help1_explain=0x7f070048;
		public static final int help1_no=0x7f070049;
		public static final int if_you_enjoy=0x7f070063;
		public static final int it_not_found=0x7f070033;
		public static final int last_day=0x7f070066;
		public static final int level=0x7f07003d;
		public static final int level_next_word=0x7f07004c;
		public static final int leaderboard_total_de_puntos=0x7f07002b;

		public static final int license_download=0x7f07002e;
		public static final int license_later=0x7f07002c;
		public static final int license_promo=0x7f07002d;
		public static final int menu_rate=0x7f07005f;
		public static final int menu_settings=0x7f070060;
		public static final int more_apps=0x7f07004f;
		public static final int no=0x7f070053;
		public static final int no_letter=0x7f070046;
		public static final int no_thanks=0x7f070062;
		public static final int no_statistics=0x7f070067;
		public static final int programmer=0x7f07004d;
		public static final int questions=0x7f070041;
		public static final int rate_my_app=0x7f070064;
		public static final int remind_later=0x7f070061;
		public static final int select_category=0x7f070040;
		public static final int select_level=0x7f07006b;
		public static final int select_level_later=0x7f07004b;
		public static final int start_when_ready=0x7f07004e;
		public static final int time_is_up=0x7f070059;
		public static final int title_activity_help=0x7f070069;
		public static final int title_activity_settings=0x7f07006a;
		public static final int title_activity_statistics=0x7f070065;
		public static final int totalpoints=0x7f070054;
		public static final int version=0x7f07003f;
		public static final int word_not_found=0x7f07004a;
		public static final int word_ok=0x7f070050;
		public static final int whats_new=0x7f07005e;
		public static final int wrong=0x7f070043;
		public static final int yes=0x7f070052;
		public static final int you_lose=0x7f07005a;
		public static final int your_time_left=0x7f070056;
		public static final int your_total_points2=0x7f070057;
		public static final int words=0x7f07003e;

	}
	public static final class styleable {
		public static final int MapAttrs[] = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d
		};
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#mapType}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_mapType = 0;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#cameraBearing}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_cameraBearing = 1;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#cameraTargetLat}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_cameraTargetLat = 2;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#cameraTargetLng}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_cameraTargetLng = 3;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#cameraTilt}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_cameraTilt = 4;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#cameraZoom}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_cameraZoom = 5;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiCompass}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiCompass = 6;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiRotateGestures}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiRotateGestures = 7;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiScrollGestures}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiScrollGestures = 8;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiTiltGestures}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiTiltGestures = 9;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiZoomControls}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiZoomControls = 10;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#uiZoomGestures}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_uiZoomGestures = 11;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#useViewLifecycle}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_useViewLifecycle = 12;
		/**
		  <p>This symbol is the offset where the {@link com.dravonex.myscrambledword_esp.R.attr#zOrderOnTop}
		  attribute's value can be found in the {@link #MapAttrs} array.
		  */
		public static final int MapAttrs_zOrderOnTop = 13;
	};
	public static final class style {
		public static final int AppBaseTheme=0x7f080000;
		public static final int AppTheme=0x7f080001;
		public static final int Theme_Transparent=0x7f080002;
	}
	public static final class array {
		public static final int help_categories=0x7f0a0001;
		public static final int whatsnew=0x7f0a0000;
	}
	public static final class id {
		public static final int HelpView=0x7f060029;
		public static final int Leaderboards_total=0x7f060030;
		public static final int ScrollView01=0x7f060005;
		public static final int action_settings=0x7f060033;
		public static final int adsDisplay=0x7f06000b;
		public static final int btn_check_others=0x7f060022;
		public static final int btn_exit=0x7f060018;
		public static final int btn_help=0x7f060012;
		public static final int btn_info=0x7f060014;
		public static final int btn_ok=0x7f06002a;
		public static final int btn_play=0x7f060011;
		public static final int btn_settings=0x7f060017;
		public static final int btn_stats=0x7f060015;
		public static final int button_continue=0x7f06000d;
		public static final int button_facebook=0x7f06000c;
		public static final int button_twitter=0x7f06000e;
		public static final int exit=0x7f060024;
		public static final int fullscreen_content=0x7f060019;
		public static final int fullscreen_content_controls=0x7f06001d;
		public static final int fullscreen_content_controls2=0x7f06001f;
		public static final int help1=0x7f060025;
		public static final int help_category=0x7f060028;
		public static final int hybrid=0x7f060004;
		public static final int imgAboutIcon=0x7f060007;
		public static final int login=0x7f060027;
		public static final int menu_buttonBar=0x7f060010;
		public static final int menu_buttonBar2=0x7f060013;
		public static final int menu_buttonBar3=0x7f060016;
		public static final int more_apps=0x7f060006;
		public static final int my_row=0x7f06002b;
		public static final int my_version=0x7f06000a;
		public static final int none=0x7f060000;
		public static final int normal=0x7f060001;
		public static final int play_again=0x7f060020;
		public static final int programmer=0x7f060009;
		public static final int refresh=0x7f060026;
		public static final int satellite=0x7f060002;
		public static final int terrain=0x7f060003;
		public static final int test=0x7f06000f;
		public static final int textView1=0x7f06001e;
		public static final int time_left_num=0x7f06001c;
		public static final int total_points_num=0x7f06001a;
		public static final int txtHmer=0x7f06002c;
		public static final int txtPoints=0x7f06002d;
		public static final int txtQuestions=0x7f06002e;
		public static final int use_sounds=0x7f060023;
		public static final int whatsnew=0x7f060008;
		public static final int words_category=0x7f060021;
		public static final int words_left=0x7f06001b;
		public static final int PointsList=0x7f060031;
		public static final int menu_settings=0x7f060032;
		public static final int totalPoints=0x7f06002f;
	}
	public static final class layout {
		public static final int activity_about=0x7f030000;
		public static final int activity_ads=0x7f030001;
		public static final int activity_main=0x7f030002;
		public static final int game=0x7f030003;
		public static final int help=0x7f030004;
		public static final int level_all=0x7f030005;
		public static final int level_ok=0x7f030006;
		public static final int listview_item_row=0x7f030007;
		public static final int preferences=0x7f030008;
		public static final int statistics=0x7f030009;
	}
	public static final class menu {
		public static final int activity_main=0x7f0b0000;
		public static final int level_ok=0x7f0b0001;

		public static final int statistics=0x7f0b0002;
	}
}
