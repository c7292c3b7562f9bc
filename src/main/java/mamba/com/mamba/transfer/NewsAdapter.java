/*
 * Binds DetailNews items to rows inflated from news_item. Each row gets the theme's
 * selectable-item background, so touches show feedback. The list is held by reference, so items a
 * caller inserts at its front appear once the adapter is notified of the inserted range.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.R;

/**
 * Shows DetailNews items from a list shared with NewsActivity. getItemCount() reports that list's current
 * size.
 */
public final class NewsAdapter extends RecyclerView.Adapter {

	private final TypedValue typedValue = new TypedValue();
	private int backgroundResId;

	private List<DetailNews> newsList;

	public NewsAdapter(Context context, List<DetailNews> list) {
		// The attribute is resolved once here, and resolveRefs is true so resourceId holds the
		// final drawable id, reused for every row.
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
		backgroundResId = typedValue.resourceId;
		newsList = list;
	}

	@Override
	public final int getItemCount() {
		return newsList.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		NewsViewHolder holder = (NewsViewHolder) viewHolder;
		holder.dateView.setText(newsList.get(position).DateTime);
		holder.contentView.setText(newsList.get(position).NewsContent);
		holder.titleView.setText(newsList.get(position).Title);
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
		view.setBackgroundResource(backgroundResId);
		return new NewsViewHolder(view);
	}
}
