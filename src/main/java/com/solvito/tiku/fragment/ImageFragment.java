package com.solvito.tiku.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

import com.solvito.tiku.json.Topics;

import java.util.List;

/**
 * One banner page: the topics that BannerFragment gives it.
 */
@SuppressLint("ValidFragment")
public class ImageFragment extends Fragment {
	final List<Topics> mTopics;

	public ImageFragment(List<Topics> topics) {
		// The list is kept as given, not copied, so later changes to it show here.
		mTopics = topics;
	}
}
