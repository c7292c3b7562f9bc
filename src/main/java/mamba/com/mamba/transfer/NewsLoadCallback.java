/*
 * Handles the first news load. It hides the loading bar and, on success, parses the JSON into a
 * new list stored on the activity. That list is shown through a new NewsAdapter, and later
 * refreshes insert into this same list.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.ResponseCallback;

final class NewsLoadCallback implements ResponseCallback {

	private NewsActivity activity;
	
	NewsLoadCallback(NewsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String result, boolean success) {
		activity.pb_loading.setVisibility(View.GONE);
		if (success) {
			Type listType = new NewsTypeToken(this).getType();
			activity.newsList = new Gson().fromJson(result, listType);
			activity.newsAdapter = new NewsAdapter(activity, activity.newsList);
			activity.rv.setAdapter(activity.newsAdapter);
		}
	}

}
