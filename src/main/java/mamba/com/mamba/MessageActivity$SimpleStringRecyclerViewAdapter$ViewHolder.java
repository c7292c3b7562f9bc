/*
 * Holds the date, subject and message ID text views of one inbox row. The constructor hands the
 * row view to RecyclerView.ViewHolder and then binds the three fields from that same view. The
 * adapter argument is not kept.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvSubject)
    TextView tvSubject;
    @Bind(R.id.tv_msg_id)
    TextView tvMessageID;

    public MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder(MessageActivity$SimpleStringRecyclerViewAdapter adapter,
                                                                    View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
