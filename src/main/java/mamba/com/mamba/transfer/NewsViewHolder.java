/*
 * Holds the title, date and content TextViews of one news_item row. They are looked up once at
 * creation, so NewsAdapter binds without further findViewById calls.
 */
package mamba.com.mamba.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mamba.com.mamba.R;

public final class NewsViewHolder extends RecyclerView.ViewHolder {

	public final TextView titleView;
	public final TextView dateView;
	public final TextView contentView;

	public NewsViewHolder(View view) {
		super(view);
		titleView = (TextView) view.findViewById(R.id.tvTitle);
		dateView = (TextView) view.findViewById(R.id.tvDate);
		contentView = (TextView) view.findViewById(R.id.tvContent);
	}
}
