package mamba.com.mamba.transfer;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class NewsRefreshCallback implements ResponseCallback {

	private NewsActivity activity;
	
	NewsRefreshCallback(NewsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String result, boolean success) {
		activity.pb_loading.setVisibility(View.GONE);
		if (success) {
			Type listType = new NewsRefreshTypeToken(this).getType();
			final List<DetailNews> olderNews = new Gson().fromJson(result, listType);

			// activity.newsList must already be loaded by NewsLoadCallback. Older items go to the
			// front.
			Log.v("...", "list_session !" + activity.newsList.size());
			activity.newsList.addAll(0, olderNews);
			activity.newsAdapter.notifyItemRangeInserted(0, olderNews.size());
			// Refresh is re-armed unless the first returned NewsID is "0" or nothing came.
			if (!olderNews.isEmpty() && !olderNews.get(0).NewsID.equals("0")) {
				activity.isFirstLoad = true;
			}
		} else {
			// A failed request re-arms loading, so the next visit to the top asks again.
			activity.isFirstLoad = true;
		}
	}

}
