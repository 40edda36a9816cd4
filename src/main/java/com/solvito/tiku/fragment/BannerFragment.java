/*
 * Shows a paging banner whose pages each hold up to eight Topics, with a row of dot ImageViews
 * marking the current page. Data arrives through initBannerData, before or after the view exists,
 * and whichever of onCreateView and initBannerData runs second builds the dots and the pager. The
 * pager reports a very large page count and starts in the middle, mapping each position to a group
 * by taking it modulo the dot count. A self-reposting Runnable on the main-thread Handler advances
 * one page every two seconds unless the user is dragging; onStart starts it when there are at
 * least two topics and onStop removes it.
 */
package com.solvito.tiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvito.anquan.R;
import com.solvito.tiku.json.Topics;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BannerFragment extends Fragment {
	/**
	 * Delay in milliseconds between automatic page advances.
	 */
	private static final long AUTO_SCROLL= 2000;
	/**
	 * Virtual page count; the pager starts at half of it, 50000, so swiping can go far either way.
	 */
	private static final int BANNER_COUNT =100000;
	
	private Handler mHandler=new Handler();
	private ViewPager mViewPager;
	private LinearLayout mLinearImages;
	private BannerAdapter bannerAdapter;
	private View layout;
	private Runnable mRun;
	
	/**
	 * Set by the page-change listener during a drag so auto-scroll does not move the page under
	 * the user's finger.
	 */
	private boolean mIsDragging;
	/** Counts initBannerData calls on a shown pager, so the adapter's pages are made anew for new data. */
	private int mDataVersion;
	private List<Topics> mImageRes=null;
	private ImageView[] mImageViews=null;
	private ArrayList<ImageView> ListImageView=new ArrayList<ImageView>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout=inflater.inflate(R.layout.fragment_banner, container,false);
		mLinearImages=(LinearLayout)layout.findViewById(R.id.linearLayout1);
		// Builds the pager here only when initBannerData already supplied the dots; otherwise
		// initBannerData builds it once layout exists.
		if(mImageViews!=null){
			initImgIndicator(layout);
			initViewPager(layout);
		}
		return layout;
	}
	/**
	 * With a view present, rebuilds the dots, then either refreshes the existing adapter under a
	 * new data version or creates the pager, and starts auto-scroll when none was started and
	 * there are at least two topics.
	 */
	public void initBannerData(List<Topics> listComm,ImageView[] listImageView){
		mImageRes=listComm;
		mImageViews=listImageView;
		if(layout!=null){
			initImgIndicator(layout);
			if (null != bannerAdapter) {
				mDataVersion++;
				bannerAdapter.notifyDataSetChanged();
			} else {
				initViewPager(layout);
			}
			
			if (null==mRun&&mImageRes.size() > 1) {
				autoScrollBanner();
			}
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		if (null!=mImageRes&&mImageRes.size() > 1) {
			autoScrollBanner();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the scroll loop by removing the pending post of mRun.
		mHandler.removeCallbacks(mRun);
	}
	private void autoScrollBanner() {
		mRun = new Runnable() {
			@Override
			public void run() {
				if (!mIsDragging) {
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				}
				// Reposts itself even while dragging, so scrolling resumes on the first tick after
				// the drag ends.
				mHandler.postDelayed(this, AUTO_SCROLL);
			}
		};
		mHandler.postDelayed(mRun, AUTO_SCROLL);
	}
	private void initViewPager(View layout) {
		mViewPager=(ViewPager)layout.findViewById(R.id.viewPager1);
		mViewPager.setOnPageChangeListener(new PageChangeListenerImpl());
		FragmentManager fm=getChildFragmentManager();
		bannerAdapter=new BannerAdapter(fm);
		mViewPager.setAdapter(bannerAdapter);
		// Starts at page 50000; with three dots that is group 50000 % 3 = 2.
		mViewPager.setCurrentItem(BANNER_COUNT/2);
	}
	private void initImgIndicator(View layout) {
		// Clearing both the list and the row first keeps ListImageView index i matched to dot i,
		// which onPageSelected relies on.
		ListImageView.clear();
		mLinearImages.removeAllViews();
		if(null!=mImageViews&&mImageViews.length>1){
			mLinearImages.setVisibility(View.VISIBLE);
		}else{
			mLinearImages.setVisibility(View.GONE);
		}
		for(int i=0;i<mImageViews.length;i++){
			ImageView image=mImageViews[i];
			// Dot 0 gets the drawable that onPageSelected gives the current page; every other dot
			// gets the other drawable.
			if(i==0){
				image.setImageResource(R.drawable.guide_unselect);
			}else{
				image.setImageResource(R.drawable.guide_select);
			}
			ListImageView.add(image);
			// A dot from an earlier view of this fragment still has that view's row as parent.
			if (image.getParent() != null) {
				((ViewGroup) image.getParent()).removeView(image);
			}
			mLinearImages.addView(image);
		}
	}
	
	class BannerAdapter extends FragmentPagerAdapter{

		public BannerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Group = position % dot count, covering topics from group*8 up to min(group*8+8,
			// size); e.g. 3 dots, 20 topics and position 50000 give group 2 and topics 16 to 20.
			return new ImageFragment(mImageRes.subList(position%mImageViews.length*8, position%mImageViews.length*8+8>mImageRes.size()?mImageRes.size():position%mImageViews.length*8+8));
		}

		@Override
		public int getCount() {
			return BANNER_COUNT;
		}

		// Pages are kept by item id: a new id for new data makes new pages.
		@Override
		public long getItemId(int position) {
			// With version 1 and position 50000 the id is 150000; positions stay below
			// BANNER_COUNT, so no id repeats across versions.
			return (long) mDataVersion * BANNER_COUNT + position;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and re-request every page instead of
			// keeping the old ones.
			return POSITION_NONE;
		}
	}
	
	class PageChangeListenerImpl implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
			// Only the dragging state counts; settling and idle both clear the flag.
			if (ViewPager.SCROLL_STATE_DRAGGING == state) {
				mIsDragging = true;
			} else {
				mIsDragging = false;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			System.out.println("length:" + mImageViews.length + ":" + ListImageView.size());
			// Marks as current only the dot at position % dot count.
			for (int i = 0; i < mImageViews.length; i++) {
				ImageView view = ListImageView.get(i);
				if (position % mImageViews.length == i) {
					view.setImageResource(R.drawable.guide_unselect);
				} else {
					view.setImageResource(R.drawable.guide_select);					
				}
			}
		}
		
	}
}
