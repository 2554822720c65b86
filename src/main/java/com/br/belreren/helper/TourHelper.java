package com.br.belreren.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.br.belreren.main_app.R;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

public class TourHelper {

    public static ToolTipView showPopupDialogForItem(Context context, String message, View view) {
        View tourPopup = LayoutInflater.from(context).inflate(R.layout.tour_popup_item, null);
        TextView txtDescription = tourPopup.findViewById(R.id.txtDescription);
        txtDescription.setText(message);
        // The context must be an Activity whose layout contains
        // activity_main_tooltipRelativeLayout. Otherwise the cast fails or the container is null.
        ToolTipRelativeLayout toolTipContainer = ((Activity)context).findViewById(R.id.activity_main_tooltipRelativeLayout);

        ToolTip toolTip = new ToolTip()
                .withContentView(tourPopup)
                .withShadow()
                .withAnimationType(ToolTip.AnimationType.FROM_TOP);

        return toolTipContainer.showToolTipForView(toolTip, view);
    }

    public static void changeViewPagerButtonText(ViewPager viewPager, int currentItem, String texto) {
        // Only the pages near the current one are attached, in no set order, so each page carries
        // its adapter position as its tag. When no page at that position is attached, nothing changes.
        View currentPage = viewPager.findViewWithTag(currentItem);

        if (currentPage != null) {
            // Each page layout is expected to contain a btnNext button.
            Button button = currentPage.findViewById(R.id.btnNext);
            button.setText(texto);
        }
    }
}
