/*
 * Hosts BannerFragment in a MainActivity and checks how initBannerData splits topics into pager
 * pages with one dot per page. It also checks that the pager moves forward every two seconds and
 * when that auto-scroll holds still. Time passes only by idling the main looper for set durations,
 * so each scroll assertion follows an idleFor.
 */
package com.solvito.tiku.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvito.anquan.R;
import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.json.Topics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {
	private ActivityController<MainActivity> host;
	private BannerFragment banner;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(MainActivity.class).setup();
		banner = new BannerFragment();
	}

	private void show() {
		// Adds the fragment over the activity's content, then flushes the transaction and the
		// looper so its view exists before findViewById.
		host.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, banner).commit();
		host.get().getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Topics> topics(int count) {
		List<Topics> topics = new ArrayList<Topics>();
		for (int i = 0; i < count; i++) {
			topics.add(new Topics());
		}
		return topics;
	}

	/**
	 * Plain image views handed to the fragment as its dots; the fragment sets their images and
	 * places them in its dot row.
	 */
	private ImageView[] dots(int count) {
		ImageView[] dots = new ImageView[count];
		for (int i = 0; i < count; i++) {
			dots[i] = new ImageView(host.get());
		}
		return dots;
	}

	private ViewPager pager() {
		return (ViewPager) banner.getView().findViewById(R.id.viewPager1);
	}

	private static int drawn(ImageView dot) {
		// Returns the drawable resource the fragment last set on the dot.
		return shadowOf(dot.getDrawable()).getCreatedFromResId();
	}

	private void waitFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void pagesEightTopicsWithDotsAndScrollsEveryTwoSeconds() {
		// Thirteen topics make pages of at most eight, topics 0–7 and 8–12: two pages and two
		// dots.
		List<Topics> topics = topics(13);
		ImageView[] dots = dots(2);
		banner.initBannerData(topics, dots);
		show();

		LinearLayout dotRow = (LinearLayout) banner.getView().findViewById(R.id.linearLayout1);
		assertEquals(View.VISIBLE, dotRow.getVisibility());
		assertEquals(2, dotRow.getChildCount());
		assertEquals(R.drawable.guide_unselect, drawn(dots[0]));
		// At first the second dot shows the selected image and the first does not; after one
		// scroll the two swap.
		assertEquals(R.drawable.guide_select, drawn(dots[1]));

		FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager().getAdapter();
		// Items are read relative to the pager's starting item, and item first+2 holds the first
		// page again, so the pages repeat in order.
		int first = pager().getCurrentItem();
		assertEquals(topics.subList(0, 8), ((ImageFragment) adapter.getItem(first)).mTopics);
		assertEquals(topics.subList(8, 13), ((ImageFragment) adapter.getItem(first + 1)).mTopics);
		assertEquals(topics.subList(0, 8), ((ImageFragment) adapter.getItem(first + 2)).mTopics);

		// Two seconds of looper time move the pager forward by one item.
		waitFor(2000);
		assertEquals(first + 1, pager().getCurrentItem());
		assertEquals(R.drawable.guide_select, drawn(dots[0]));
		assertEquals(R.drawable.guide_unselect, drawn(dots[1]));

		// Once the host is paused and stopped, four more seconds leave the pager where it was.
		host.pause().stop();
		waitFor(4000);
		assertEquals(first + 1, pager().getCurrentItem());
	}

	@Test
	public void comesBackFromTheBackStackWithItsDotsAndShowsNewData() {
		banner.initBannerData(topics(13), dots(2));
		show();
		FragmentManager fm = host.get().getSupportFragmentManager();
		// Replacing the banner with an empty fragment on the back stack and then popping it
		// rebuilds the banner's view, and the dot row still has both dots.
		fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
		fm.executePendingTransactions();
		fm.popBackStackImmediate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((LinearLayout) banner.getView().findViewById(R.id.linearLayout1)).getChildCount());

		List<Topics> next = topics(3);
		// Three topics fit on a single page, yet every attached page fragment, three in all, shows
		// the new list.
		banner.initBannerData(next, dots(1));
		int shown = 0;
		for (Fragment page : banner.getChildFragmentManager().getFragments()) {
			if (page != null && !page.isDetached()) {
				assertEquals(next, ((ImageFragment) page).mTopics);
				shown++;
			}
		}
		assertEquals(3, shown);
	}

	@Test
	public void singlePageHidesTheDotsAndStaysPut() {
		// Here the fragment is shown before it gets data, so initBannerData runs against a live
		// view.
		show();
		banner.initBannerData(topics(1), dots(1));

		// With one page the dot row is hidden, and four seconds do not move the pager.
		assertEquals(View.GONE, banner.getView().findViewById(R.id.linearLayout1).getVisibility());
		int first = pager().getCurrentItem();
		waitFor(4000);
		assertEquals(first, pager().getCurrentItem());
	}

	@Test
	public void doesNotScrollWhileDragged() {
		show();
		banner.initBannerData(topics(13), dots(2));
		ViewPager pager = pager();
		int first = pager.getCurrentItem();
		long now = SystemClock.uptimeMillis();
		// A press at x 200, then moves to 150 and 100 with no release, leaves the pager mid-drag,
		// and auto-scroll stays still for four seconds.
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));

		waitFor(4000);
		assertEquals(first, pager.getCurrentItem());
	}
}
