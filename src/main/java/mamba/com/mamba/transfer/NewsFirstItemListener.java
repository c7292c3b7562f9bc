package mamba.com.mamba.transfer;

import android.support.v7.widget.cj;
import android.util.Log;

final class NewsFirstItemListener extends cj {

	private NewsActivity activity;
	private android.support.v7.widget.ay layoutManager;

	NewsFirstItemListener(NewsActivity activity, android.support.v7.widget.ay layoutManager) {
		this.activity = activity;
		this.layoutManager = layoutManager;
	}

	@Override
	public final void a() {
		// loads newer news once the list is back at its first item
		if (activity.isFirstLoad == true) {
			if (layoutManager.e() == 0) {
				// Cleared before refreshNews, so only one refresh runs until NewsRefreshCallback
				// sets it again.
				activity.isFirstLoad = false;
				activity.refreshNews();
				Log.v("...", "First Item Wow !");
			}
		}
	}
}
