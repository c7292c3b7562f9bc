package mamba.com.mamba;

import android.widget.TabHost;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {

    private HomeActivity activity;

    HomeTabChangeListener(HomeActivity accountSummaryActivity) {

        this.activity = accountSummaryActivity;
    }

    @Override
    public void onTabChanged(String name) {

        HomeActivity.loadTab(activity, name);
    }
}
