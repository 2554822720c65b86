/*
 * Tests TourHelper on a live MainActivity. One test checks that showPopupDialogForItem puts its
 * tooltip in the activity's tooltip layout with the given message. The other gives a ViewPager
 * five tour_page pages tagged by position, moves it to page 3 and lays it out. It then checks that
 * changeViewPagerButtonText relabels only the button on the requested page, and that a request for
 * page 0, which was never created, changes nothing.
 */
package com.br.belreren.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                // Tagging each page with its position lets the assertions look pages up by number.
                View page = LayoutInflater.from(activity).inflate(R.layout.tour_page, (ViewGroup) container, false);
                page.setTag(position);
                ((ViewGroup) container).addView(page);
                return page;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewGroup) container).removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setContentView(viewPager);
        // Without smooth scrolling the pager jumps straight to page 3; with the default offscreen
        // limit of 1, it keeps pages 2, 3 and 4.
        viewPager.setCurrentItem(3, false);
        // Measuring and laying out lets the pager populate and size its pages before the helper
        // looks for them.
        viewPager.measure(480, 800);
        viewPager.layout(0, 0, 480, 800);

        TourHelper.changeViewPagerButtonText(viewPager, 3, "Concluir");
        TourHelper.changeViewPagerButtonText(viewPager, 0, "Nada");

        // Three children confirm that only pages 2 to 4 exist, which is why the request for page 0
        // had nothing to change.
        assertEquals(3, viewPager.getChildCount());
        assertEquals("Próximo", ((Button) viewPager.findViewWithTag(2)).getText().toString());
        assertEquals("Concluir", ((Button) viewPager.findViewWithTag(3)).getText().toString());
        assertEquals("Próximo", ((Button) viewPager.findViewWithTag(4)).getText().toString());
    }
}
