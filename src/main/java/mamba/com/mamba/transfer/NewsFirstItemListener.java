package mamba.com.mamba.transfer;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

final class NewsFirstItemListener extends RecyclerView.OnScrollListener {

	private NewsActivity activity;
	private android.support.v7.widget.LinearLayoutManager layoutManager;

	NewsFirstItemListener(NewsActivity activity, android.support.v7.widget.LinearLayoutManager layoutManager) {
		this.activity = activity;
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// loads older news once the list is back at its first item
		if (activity.isFirstLoad) {
			if (layoutManager.findFirstVisibleItemPosition() == 0) {
				// Cleared before loadPreviousNews, so only one request runs until NewsRefreshCallback
				// sets it again.
				activity.isFirstLoad = false;
				activity.loadPreviousNews();
				Log.v("...", "First Item Wow !");
			}
		}
	}
}
