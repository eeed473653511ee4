/*
 * Shows five hourly forecast cells in a grid, each a two-line styled text with the time over the
 * temperature. ButterKnife fills the image and text fields through HourlyView_ViewBinding. setData
 * then writes the first five items into text1 to text5 with formatCell, which reads its two pixel
 * sizes from dimension resources on every call.
 */
package com.talrilio.weather360.service.notif.views.compound;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talrilio.weather360.service.notif.views.HourlyItem;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;

public class HourlyView extends GridLayout {

    /**
     * These fields are assigned by HourlyView_ViewBinding and set back to null by its unbind, so
     * setData only works while the view is bound.
     */
    @BindView(R.id.image1)
    ImageView img1;
    @BindView(R.id.image2)
    ImageView img2;
    @BindView(R.id.image3)
    ImageView img3;
    @BindView(R.id.image4)
    ImageView img4;
    @BindView(R.id.image5)
    ImageView img5;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;

    protected HourlyView() {
        super(null);
    }

    public HourlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Joins time, a newline, the temperature and a degree sign. For "9 AM" and "21" the text is "9
     * AM\n21°": line1 has length 5, so bold and the time size cover indices 0 to 5, newline
     * included, and the temperature size covers 5 to 8.
     */
    private SpannableString formatCell(String time, String temp) {
        int timeTextSize = getResources().getDimensionPixelSize(R.dimen.notif_Hourly_time_size);
        int tempTextSize = getResources().getDimensionPixelSize(R.dimen.notif_Hourly_temp_size);
        String line1 = time + "\n";
        String line2 = temp + '\u00B0';
        String holeText = line1 + line2;

        SpannableString ss = new SpannableString(holeText);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, line1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        ss.setSpan(new AbsoluteSizeSpan(timeTextSize), 0, line1.length(), 0);
        ss.setSpan(new AbsoluteSizeSpan(tempTextSize), line1.length(), holeText.length(), 0);

        return ss;
    }

    public void setData(ArrayList<HourlyItem> data) {
        // With fewer than five items nothing changes and the cells keep their old text, and items
        // past the fifth are ignored. Temperatures go through String.valueOf with no unit
        // conversion or locale formatting.
        if (data.size() >= 5) {
            text1.setText(formatCell(data.get(0).time(), String.valueOf(data.get(0).temperature())));
            text2.setText(formatCell(data.get(1).time(), String.valueOf(data.get(1).temperature())));
            text3.setText(formatCell(data.get(2).time(), String.valueOf(data.get(2).temperature())));
            text4.setText(formatCell(data.get(3).time(), String.valueOf(data.get(3).temperature())));
            text5.setText(formatCell(data.get(4).time(), String.valueOf(data.get(4).temperature())));

        }
    }
}
