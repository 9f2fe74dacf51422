package com.a.a.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a.a.LayoutIds;
import com.a.a.ViewIds;
import com.a.a.b.AdListenerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Shows one banner ad inside the layout_ads container of fragment_ads. Create it through
 * newInstance so the size percentage is present in the arguments.
 */
public class AdFragment extends Fragment {

    private static final String ARG_LARGE = "arg_large";

    // The ad view instance.
    private AdView adView;

    private RelativeLayout adContainer;

    private View rootView;

    public AdFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of AdFragment.
     */
    public static AdFragment newInstance(int largeAdPercentage) {
        // Keep the public no-argument constructor. The percentage travels in the arguments Bundle
        // instead of a constructor parameter.
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LARGE, largeAdPercentage);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadAd() {
        // Reads the percentage that newInstance stored under ARG_LARGE.
        int largeAdPercentage = getArguments().getInt(ARG_LARGE);

        adView = new AdView(getActivity());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // nextInt(100) gives 0..99, and MEDIUM_RECTANGLE is used only when the draw is <
        // largeAdPercentage. With 5, draws 0..4 pick it, which is 5 of 100.
        adView.setAdSize(new Random().nextInt(100) >= largeAdPercentage ? AdSize.BANNER : AdSize.MEDIUM_RECTANGLE);

        // The listener adapter tolerates a null callback, but this one is never null.
        AdListenerAdapter listenerAdapter = new AdListenerAdapter(new FragmentAdListener(this));

        adView.setAdListener(listenerAdapter);
        adContainer.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * The inflated view is kept and returned again on later calls. Because a View can have only
     * one parent, it is detached from its old parent before being returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_ads, container, false);
            adContainer = (RelativeLayout) rootView.findViewById(ViewIds.layout_ads);
        } else {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * loadAd adds to adContainer, which is set only after onCreateView has inflated the layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAd();

    }

    /**
     * adView is null until loadAd has run, so the guard skips the call in that case.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
