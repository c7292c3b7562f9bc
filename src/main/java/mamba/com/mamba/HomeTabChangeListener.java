/*
 * Forwards each tab change to HomeActivity.loadTab with the activity and the new tab's tag.
 */
package mamba.com.mamba;

import android.widget.TabHost;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {

    private HomeActivity activity;

    HomeTabChangeListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tag) {

        HomeActivity.loadTab(activity, tag);
    }
}
