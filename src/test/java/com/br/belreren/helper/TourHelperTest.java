package com.br.belreren.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.br.belreren.MainActivity;
import com.br.belreren.main_app.R;
import com.nhaarman.supertooltips.ToolTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourHelperTest {

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void popupShowsTheMessageInTheTooltipLayout() {
        TextView item = new TextView(activity);
        ToolTipView toolTipView = TourHelper.showPopupDialogForItem(activity, "Veja suas rotinas", item);
        assertSame(activity.findViewById(R.id.activity_main_tooltipRelativeLayout), toolTipView.getParent());
        assertEquals("Veja suas rotinas", ((TextView) toolTipView.findViewById(R.id.txtDescription)).getText().toString());
    }

    @Test
    public void pagerButtonOfThatPageChangesAndAMissingPageChangesNothing() {
        ViewPager viewPager = new ViewPager(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.tour_page, viewPager);
        inflater.inflate(R.layout.tour_page, viewPager);

        TourHelper.changeViewPagerButtonText(viewPager, 1, "Concluir");
        TourHelper.changeViewPagerButtonText(viewPager, 2, "Nada");

        assertEquals("Próximo", ((Button) viewPager.getChildAt(0)).getText().toString());
        assertEquals("Concluir", ((Button) viewPager.getChildAt(1)).getText().toString());
    }
}
