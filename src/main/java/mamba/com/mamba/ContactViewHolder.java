/*
 * Holds the two text views of a contact row, looked up once when the row is created so binding
 * does no further view searches.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView numberView;

    public ContactViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.tvName);
        numberView = (TextView) view.findViewById(R.id.tvNumber);
    }
}
