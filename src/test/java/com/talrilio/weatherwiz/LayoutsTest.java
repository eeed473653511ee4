/*
 * One test inflates every layout listed in LAYOUTS and checks that each listed id resolves to a
 * view of the listed class. Mismatches are collected rather than thrown, so one run reports all
 * faults at once. Each entry's second string is split into space-separated groups of "ids:Class".
 * viewClass resolves the class token through SHORT, through the app package for names starting
 * "ui.", or through android.widget. Layouts starting "widget_" or "notif" are built with
 * RemoteViews.apply instead of LayoutInflater. Layout and id names are read by reflection from
 * R.layout and R.id, so a name missing from R ends the test with an exception instead of a listed
 * fault.
 */
package com.talrilio.weatherwiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the code inflates holds each view id the code binds or looks up in it, of the class
 * the code casts it to. Widget and notification layouts go through RemoteViews, which refuses views
 * a home screen cannot show.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** layout, then "id,id:Class ..."; a short class name is one of SHORT or in android.widget. */
    private static final String[][] LAYOUTS = {
            {"activity_buy_theme", "buy_theme_toolbar:Toolbar store_preview_viewPager:ViewPager preview_indicator:me.relex.circleindicator.CircleIndicator store_progress_bar:ProgressBar buy_btn:com.dd.processbutton.iml.ActionProcessButton"},
            {"activity_credit", "credit_toolbar:Toolbar open_source_layout:View"},
            {"activity_customize_notification", "fab:FloatingActionButton Notif_setting_background:AppBarLayout notif_preview:LinearLayout config_root_layout:View toolbar:Toolbar container:FrameLayout"},
            {"activity_main", "main_navigation:NavigationView main_drawer:ui.drawer.views.HorizontalDrawer animations_overlay,container:FrameLayout animation_container:View"},
            {"activity_search_location", "search_toolbar:Toolbar result_list:RecyclerView search_content,circular_reveal:View"},
            {"activity_settings", "settings_toolbar:Toolbar preferences_clock_format,preferences_measurement_unit,preferences_auto_location:com.talrilio.materialpreferences.preferences.EasyPreferenceSwitch preferences_credits:View"},
            {"activity_widget_config", "widget_config_appbar:ViewGroup widget_preview:LinearLayout widget_container:FrameLayout widget_fab:FloatingActionButton toolbar:Toolbar"},
            {"dialog_app_rating", "rate_app_ok:Button rating_dont_show_button:ImageButton"},
            {"dialog_auto_location", "re_auto_location:ui.intro.views.LocationCircle autolocate_root:View"},
            {"dialog_go_to_store", "close,go_to_store:View"},
            {"dialog_home_help", "ok_button:Button"},
            {"dialog_location_help", "ok_button:Button"},
            {"drawer_city_item", "nav_city_weather_icon:AppCompatImageView nav_city_name,nav_city_condition,nav_city_curr_temp,nav_city_min_temp,nav_city_max_temp:AppCompatTextView city_widget_root_layout:View"},
            {"fragment_first_intro", ""},
            {"fragment_home_page", "home_page_spinner:Spinner details_layout:RecyclerView home_page_time,homepage_txt_temp,homepage_min_max_temp,homepage_txt_weather_state,homepage_txt_last_update:TextView weather_forecast_container:ViewGroup loading:com.wang.avi.AVLoadingIndicatorView refresh:ImageView toolbar:Toolbar"},
            {"fragment_locations", "locations_container:RecyclerView fab_locations_add:FloatingActionButton toolbar:Toolbar"},
            {"fragment_locations_item", "locations_item_name,locations_item_current_temp,locations_item_feels_like,locations_item_local_time:TextView locations_item_condition:ImageView locations_progress_bar:ProgressBar constraintLayout,feels_like_label,locations_item_precipitation_label,locations_item_header:View"},
            {"fragment_second_intro", "intro_location:ui.intro.views.LocationCircle fail_location_message:ui.drawer.views.TextViewNormal intro_progress_layout,retry_layout,retry_auto_locate,manual_locate:View"},
            {"fragment_select_location", "recyclerView_locations_container:RecyclerView"},
            {"fragment_select_skin", "recyclerView_skin_container:RecyclerView notif_background_color,notif_text_color:com.talrilio.materialpreferences.CircleView customize_skin_layout,notif_background_color_layout,notif_text_color_layout:View"},
            {"fragment_store", "store_progress_bar:ProgressBar themes_container:RecyclerView toolbar:Toolbar"},
            {"fragment_third_intro", "theme_recycler_view:RecyclerView privacy_text:ui.drawer.views.TextViewNormal enter_button:Button"},
            {"fragment_widget_location", "widget_locations_container:RecyclerView"},
            {"fragment_widget_skin", "skin_opacity:SeekBar widget_background_color,widget_text_color:com.talrilio.materialpreferences.CircleView recyclerView_widget_skin_container:RecyclerView widget_background_color_layout,widget_text_color_layout:View"},
            {"fragment_windyty_radar", "radar_web_view:WebView radar_main_menu:com.getbase.floatingactionbutton.FloatingActionsMenu radar_bg,clouds_layer,temperature_layer,precipitations_layer,wind_layer,sea_layer:View toolbar:Toolbar"},
            {"home_page_spinner_drop_item", "city_item:TextView"},
            {"home_page_spinner_item", "city_item:TextView"},
            {"item_theme", "theme_icon:AppCompatImageView theme_title:AppCompatTextView selected_mark:ImageView theme_item_root_layout:View"},
            {"location_card", "config_card_textView_city,config_card_textView_temp:TextView config_card_imageView_weather_icon,selected_mark:ImageView config_card_textViews_container,config_card_container:View"},
            {"location_circle", "location_circle_icon:AppCompatImageView location_circle_text:AppCompatTextView"},
            {"nav_header_main", "curr_city:AppCompatTextView nav_location_widget:ui.drawer.views.LocationWidget add_city_fab:FloatingActionButton"},
            {"notif_hourly_view_1", "image_daily1,image_daily2,image_daily3,image_daily4:ImageView text1,text2,text3,text4:TextView hourly1_root:ViewGroup"},
            {"notif_sunset", "no_data,sunset_wind_text,sunset_precipitation_text,sunset_humidity_text:TextView notif_sunset_chart:ImageView notif_sunmoon_root:ViewGroup"},
            {"notif_top_1", "notif_setting,temps_divider:View weather_icon:ImageView city_name,city_condition,temp1,temp2,sign1,sign2,date:TextView notif_top_1_root:ViewGroup"},
            {"notif_weekly_chart", "weekly_chart,weekly_chart_image1,weekly_chart_image2,weekly_chart_image3,weekly_chart_image4,weekly_chart_image5,weekly_chart_image6,weekly_chart_image7:ImageView weekly_chart_text1,weekly_chart_text2,weekly_chart_text3,weekly_chart_text4,weekly_chart_text5,weekly_chart_text6,weekly_chart_text7:TextView weekly_chart_root:ViewGroup"},
            {"notif_weekly_view", "weekly_text1,weekly_text2,weekly_text3,weekly_text4,weekly_text5,weekly_wind_text,weekly_precipitation_text,weekly_humidity_text:TextView weekly_image1,weekly_image2,weekly_image3,weekly_image4,weekly_image5:ImageView notif_weekly_root:ViewGroup"},
            {"notification_layout", "notification_root:ViewGroup"},
            {"search_no_result", ""},
            {"skin_preview", "selected_mark,config_skin_preview:ImageView"},
            {"store_my_theme_item", "preview,ic_selected_theme:ImageView name:TextView my_theme:View"},
            {"store_my_themes_showcase", "my_showcase_rv:RecyclerView"},
            {"store_new_themes_header", ""},
            {"store_theme_item", "preview:ImageView title:TextView theme_item:View"},
            {"store_theme_slider_image", "store_theme_image:ImageView"},
            {"weather_forecast_daily_item", "forecast_item_header,daily_forecast_date,daily_forecast_condition_text,daily_forecast_max_temp,daily_forecast_min_temp:TextView daily_forecast_condition_icon:ImageView daily_forecast_item_divider,forecast_item_root:View"},
            {"weather_forecast_hourly_chart", "hourly_chart:ui.customviews.chart.hourly.WeatherHourlyChartView"},
            {"weather_forecast_sun_moon", "sunrise_time,sunset_time,sun_clock:TextView weather_forecast_sun_moon_view:ui.weatherforecast.views.WeatherForecastSunMoon"},
            {"weather_forecast_today_info", "feels_like_description,precipitation_description,wind_direction_description,cloud_cover_description,uv_index_description,dew_point_description:TextView feels_like_img,precipitation_img,wind_direction_img,cloud_cover_img,uv_index_img,dew_point_img:ImageView"},
            {"weather_forecast_today_label", "txt_today_weather_forecast:TextView"},
            {"weather_forecast_tomorrow", "tomorrow_max_temp,tomorrow_min_temp,tomorrow_status,morning_temp,noon_temp,evening_temp,night_temp:TextView details_tomorrow_weather_icon,morning_weather_icon,noon_weather_icon,evening_weather_icon,night_weather_icon:ImageView"},
            {"widget_2x1_1", "clock,city_condition,temp,date:TextView bgcolor,widget_config,weather_status:ImageView root_layout:View"},
            {"widget_2x1_2", "temp,min_temp,max_temp,date:TextView bgcolor,widget_config,weather_status:ImageView root_layout:View"},
            {"widget_2x1_3", "sunset_time,sunrise_time,city,temp,min_temp,max_temp:TextView bgcolor,widget_config,sunset_icon,sunrise_icon,weather_status:ImageView root_layout:View"},
            {"widget_2x1_no_city", ""},
            {"widget_4x1_1", "city_name,today_temp,city_status,day1_name,day2_name,day3_name,day4_name,day1_max_min,day2_max_min,day3_max_min,day4_max_min:TextView bgcolor,widget_config,day1_image,day2_image,day3_image,day4_image,today_status:ImageView root_layout:View"},
            {"widget_4x1_12", "clock,city_name,weather_status,temp,temp_min_max:TextView widget_config,status_image:ImageView root_layout:View"},
            {"widget_4x1_16", "city_name,weather_status,temp,min_temp,max_temp:TextView widget_config,status_image:ImageView root_layout:View"},
            {"widget_4x1_18", "city_name,city_status,current_temp,max_min_temp:TextView widget_config,bgcolor:ImageView root_layout:View"},
            {"widget_4x1_19", "city_name,city_status,current_temp,max_min_temp:TextView bgcolor,widget_config,weather_status_image:ImageView root_layout:View"},
            {"widget_4x1_2", "clock,curr_temp,city_name,today_status:TextView bgcolor,widget_config,today_image_status:ImageView root_layout:View"},
            {"widget_4x1_20", "city,status,curr_temp,max_min_temp:TextView widget_config,today_status_image,weather_status_image:ImageView root_layout:View"},
            {"widget_4x1_22", "current_temp,max_min_temp,city_name,status:TextView widget_config,weather_status_image:ImageView root_layout:View"},
            {"widget_4x1_3", "today_temp,city_name,city_status:TextView bgcolor,widget_config,today_status_image:ImageView root_layout:View"},
            {"widget_4x1_layout_los_angeles", "txt_time,txt_city_name,txt_weather_status,txt_current_temp,txt_max_temp,txt_min_temp,txt_date:TextView root_layout:View widget_config,icon_max_temp,icon_min_temp:ImageView"},
            {"widget_4x1_no_city", ""},
            {"widget_4x2_10", "clock,city,temp,temp_max_min:TextView widget_config,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_11", "clock,city,weather_status,temp:TextView widget_config,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_12", "time,city_name,weather_status,temp,clock:TextView widget_config,status_image:ImageView root_layout:View"},
            {"widget_4x2_17", "time,city_name,weather_status,temp,min_temp,max_temp,clock:TextView widget_config,status_image:ImageView root_layout:View"},
            {"widget_4x2_1_default", "today_temp,city_name,day1_name,day2_name,day3_name,day4_name,day1_temp,day2_temp,day3_temp,day4_temp,date:TextView widget_config,bgcolor,day1_image,day2_image,day3_image,day4_image,today_status_image:ImageView root_layout:View"},
            {"widget_4x2_21", "clock,current_temp,max_min_temp,city_name,status,day1_name,day2_name,day3_name,day4_name,day1_max_min_temp,day2_max_min_temp,day3_max_min_temp,day4_max_min_temp:TextView widget_config,day1_status,day2_status,day3_status,day4_status,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_23", "clock,current_temp,max_min_temp,city_name,status:TextView widget_config,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_2_default", "today_temp,city_name,day1_name,day2_name,day3_name,day4_name,day1_max_temp,day2_max_temp,day3_max_temp,day4_max_temp,day1_min_temp,day2_min_temp,day3_min_temp,day4_min_temp,clock:TextView widget_config,bgcolor,day1_status_image,day2_status_image,day3_status_image,day4_status_image,today_status_image:ImageView root_layout:View"},
            {"widget_4x2_8", "clock,current_temp,max_min_temp,city_name,status,day1_name,day2_name,day3_name,day4_name,day1_max_min_temp,day2_max_min_temp,day3_max_min_temp,day4_max_min_temp:TextView widget_config,day1_status,day2_status,day3_status,day4_status,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_9", "city,temp,temp_max_min,day1_name,day2_name,day3_name,day1_max_min_temp,day2_max_min_temp,day3_max_min_temp:TextView widget_config,day1_status,day2_status,day3_status,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_layout_2", "clock,city_name,status,current_temp,max_min_temp,day1_name,day2_name,day3_name,day4_name,day1_max_min_temp,day2_max_min_temp,day3_max_min_temp,day4_max_min_temp:TextView bgcolor,widget_config,day1_status,day2_status,day3_status,day4_status,weather_status_image:ImageView root_layout:View"},
            {"widget_4x2_layout_3", "txt_time,txt_city_name,txt_weather_status,txt_current_temp,txt_max_temp,txt_min_temp,txt_date:TextView bgcolor,widget_config,temp_down,temp_up,img_weather_status:ImageView root_layout:View"},
            {"widget_4x2_layout_4", "txt_time,txt_city_name,txt_weather_status,txt_current_temp,txt_max_temp,txt_min_temp,txt_date:TextView bgcolor,widget_config,img_weather_status:ImageView root_layout:View"},
            {"widget_4x2_layout_6", "txt_time,txt_city_name,txt_weather_status,txt_max_temp_1,txt_max_temp_2,txt_max_temp_3,txt_max_temp_4,txt_min_temp_1,txt_min_temp_2,txt_min_temp_3,txt_min_temp_4,txt_humidity_value,txt_wind_value,txt_precipitation_value,txt_current_temp,txt_max_temp,txt_min_temp,txt_date,txt_status_1,txt_status_2,txt_status_3,txt_status_4:TextView bgcolor,widget_config,img_weather_status,img_status_1,img_status_2,img_status_3,img_status_4:ImageView root_layout:View"},
            {"widget_4x2_layout_7", "txt_time,txt_city_name,txt_weather_status,txt_current_temp,txt_max_temp,txt_min_temp,txt_visibility_value,txt_precipitation_value,txt_wind_value,txt_humidity_value,txt_date:TextView bgcolor,widget_config,img_humidity,img_wind,img_visibility,img_precipitation,temp_up,temp_down,img_weather_status:ImageView root_layout:View"},
            {"widget_4x2_layout_moon_phase", "no_data,txt_time,txt_city_name,txt_weather_status,txt_current_temp,txt_max_temp,txt_min_temp,txt_date:TextView img_moonphase,bgcolor,widget_config,img_temp_down,img_temp_up,img_weather_status:ImageView root_layout:View"},
            {"widget_4x2_no_city", ""},
            {"widget_4x2_san_francisco", "clock,txt_city_name,txt_time,txt_weather_status,date,temp:TextView bgcolor,widget_config,img_weather_status:ImageView root_layout:View"}
    };

    /**
     * Maps a simple class name to its fully qualified name. It is filled once in the static block
     * and only read afterwards.
     */
    private static final Map<String, String> SHORT = new HashMap<>();

    static {
        // Covers classes whose short name must not resolve to android.widget: support-library
        // views and the android.view and android.webkit classes. For example,
        // android.widget.Toolbar also exists, but the layouts are checked against the support
        // Toolbar.
        for (String name : new String[]{"android.support.v7.widget.Toolbar", "android.support.v7.widget.RecyclerView",
                "android.support.v7.widget.AppCompatTextView", "android.support.v7.widget.AppCompatImageView",
                "android.support.v4.view.ViewPager", "android.support.design.widget.FloatingActionButton",
                "android.support.design.widget.AppBarLayout", "android.support.design.widget.NavigationView",
                "android.view.View", "android.view.ViewGroup", "android.webkit.WebView"}) {
            // The key is the text after the last dot, so "android.support.v7.widget.Toolbar" is
            // stored under "Toolbar". If two names shared a simple name, the later one would win;
            // none in this list do.
            SHORT.put(name.substring(name.lastIndexOf('.') + 1), name);
        }
    }

    /**
     * Resolves a class token from the table in three ways. "ui.drawer.views.HorizontalDrawer"
     * becomes com.talrilio.weather360.ui.drawer.views.HorizontalDrawer. A dotted name such as
     * "me.relex.circleindicator.CircleIndicator" is used as written. A bare name goes through
     * SHORT, or else gets android.widget prepended.
     */
    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        // This check must come before the dot check, because "ui." names contain dots but are not
        // fully qualified.
        if (name.startsWith("ui.")) {
            return Class.forName("com.talrilio.weather360." + name);
        }
        if (name.indexOf('.') < 0) {
            // "Toolbar" is found in SHORT and becomes the support Toolbar, while "Button" is not
            // in SHORT and becomes android.widget.Button.
            name = SHORT.containsKey(name) ? SHORT.get(name) : "android.widget." + name;
        }
        // An unknown name throws ClassNotFoundException, which fails the test outright rather than
        // adding to the fault list.
        return Class.forName(name);
    }

    private static boolean isRemote(String layout) {
        // Matches by prefix: "notification_layout" and "notif_top_1" both start with "notif", and
        // "widget_2x1_no_city" starts with "widget_", so all three go through RemoteViews.
        return layout.startsWith("widget_") || layout.startsWith("notif");
    }

    @Test
    public void layoutsHoldTheViewsTheCodeBinds() throws Exception {
        // Wrapping the application in AppTheme lets layouts that reference theme attributes
        // resolve them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Each entry is a layout name followed by either the inflation error or the id, the view
        // actually found and the expected class.
        List<String> faults = new ArrayList<>();
        for (String[] entry : LAYOUTS) {
            String layout = entry[0];
            // R.layout fields are static, so getInt takes null; a layout name with no field throws
            // NoSuchFieldException and ends the test.
            int id = R.layout.class.getField(layout).getInt(null);
            // A fresh parent for each layout keeps views from earlier layouts out of the
            // findViewById search.
            FrameLayout parent = new FrameLayout(context);
            View root;
            try {
                // RemoteViews.apply returns the inflated layout itself. inflate with attachToRoot
                // true returns the parent, which holds the layout. Either root works, because
                // findViewById also searches the root's descendants.
                root = isRemote(layout)
                        ? new RemoteViews(context.getPackageName(), id).apply(context, parent)
                        : LayoutInflater.from(context).inflate(id, parent, true);
            } catch (RuntimeException e) {
                // An inflation failure is recorded and the id checks are skipped, since there is
                // no view tree to search.
                faults.add(layout + ": " + e);
                continue;
            }
            // An empty spec string splits into one empty group, which the check below skips; that
            // is how layouts listed with "" pass with no ids checked.
            for (String group : entry[1].split(" ")) {
                if (group.isEmpty()) {
                    continue;
                }
                // The text after the colon is the class, for example "ImageView" in
                // "bgcolor,widget_config,weather_status:ImageView".
                Class<?> type = viewClass(group.substring(group.indexOf(':') + 1));
                // The text before the colon is a comma-separated list of ids that must all be of
                // that class.
                for (String name : group.substring(0, group.indexOf(':')).split(",")) {
                    // An id name with no R.id field throws and ends the test. An id that exists
                    // but is absent from this layout gives null.
                    View view = root.findViewById(R.id.class.getField(name).getInt(null));
                    // isInstance is false for null, so a missing view is recorded as "is null". It
                    // also accepts subclasses, so an AppCompatTextView passes a TextView check and
                    // any view passes a View check.
                    if (!type.isInstance(view)) {
                        faults.add(layout + ": " + name + " is " + view + ", not " + type.getName());
                    }
                }
            }
        }
        // Comparing with an empty list makes a failure print every collected fault in the
        // assertion message.
        assertEquals(new ArrayList<String>(), faults);
    }
}
