/*
 * Message centre screen with an inbox list and an outbox list that the user switches between. On
 * creation it fills in the bank name and logo from preferences and gives each list its own
 * LinearLayoutManager. It attaches a scroll listener to the inbox list only, then posts two
 * requests, for the latest inbox and the latest outbox messages, to MessageListResponseHandler and
 * OutboxResponseHandler. Each request goes to the CBSURL stored in preferences with the login
 * sequence number and customer ID. loadPreviousMessages and the static requestMessageDetail and
 * showMessageDialog reuse the same package-visible fields, which the static helpers reach through
 * their activity argument.
 */
package mamba.com.mamba;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.List;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.tabs.DetailMessage;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class MessageActivity extends TimeoutActivity {

    @Bind(R.id.recyclerview_message)
    RecyclerView rv;
    @Bind(R.id.recyclerview_outbox_message)
    RecyclerView rvoutbox;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.btInbox)
    Button btInbox;
    @Bind(R.id.btOutbox)
    Button btOutbox;
    boolean showInbox = true;

    /**
     * Not set in onCreate; loadPreviousMessages needs inboxMessages to be non-null and non-empty
     * because it reads element 0.
     */
    List<DetailMessage> inboxMessages;
    List<DetailMessage> outboxMessages;
    AppPrefes prefs;
    MessageActivity$SimpleStringRecyclerViewAdapter inboxAdapter;
    MessageActivity$SimpleStringRecyclerViewAdapter1 outboxAdapter;

    /**
     * The scroll listener receives the same layout manager that onCreate gave rv, and only the
     * inbox list gets one.
     */
    private void setupRecycler(LinearLayoutManager layoutManager) {
        this.rv.addOnScrollListener(new MessageScrollListener(this, layoutManager));
    }

    // Shows a message's subject and text in a dialog closed by its Done button
    static void showMessageDialog(MessageActivity activity, Context context, String subject, String message) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView or Android throws; the transparent
        // window background replaces the dialog's default frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.message_detail);
        Button btDone = (Button) dialog.findViewById(R.id.btDone);
        TextView tvSubject = (TextView) dialog.findViewById(R.id.tvSubject);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        tvSubject.setText(subject);
        tvMsg.setText(message);
        // The Done button's listener receives both the activity and this dialog.
        btDone.setOnClickListener(new DialogCancelListener(activity, dialog));
        dialog.show();
    }

    /**
     * Sends the caller's requestId for one message, along with the login sequence number and
     * customer ID from prefs, to the stored CBSURL. The subject is not part of the request; it
     * goes only to the response handler.
     */
    static void requestMessageDetail(MessageActivity activity, String messageId, String subject, Context context,
                                     String requestId) {
        activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // requestId comes from the caller, whereas every other request built in this class uses a
        // fixed RequestID string.
        params.put("RequestID", requestId);
        params.put("MessageID", messageId);
        params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", activity.prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params,
                new MessageDetailResponseHandler(activity, context, subject));
    }

    /**
     * Both extras are present but empty, so SendMessageActivity receives the keys with no subject
     * or message ID in them.
     */
    public void AddMsg(View v) {
        Intent intent = new Intent(this, SendMessageActivity.class);
        intent.putExtra("Subject", "");
        intent.putExtra("MessageID", "");
        this.startActivity(intent);
    }

    public void Back(View v) {
        this.finish();
    }

    /**
     * GONE, unlike INVISIBLE, makes the hidden outbox list take no layout space. The selected tab
     * shows white text on orange, and the other shows orange text on a transparent background.
     */
    public void Inbox(View v) {
        this.rv.setVisibility(View.VISIBLE);
        this.rvoutbox.setVisibility(View.GONE);
        this.btInbox.setTextColor(this.getResources().getColor(R.color.white));
        this.btOutbox.setTextColor(this.getResources().getColor(R.color.orange));
        this.btInbox.setBackgroundColor(this.getResources().getColor(R.color.orange));
        this.btOutbox.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Mirror of Inbox: the outbox list is shown, the outbox button turns orange with white text,
     * and the inbox button goes transparent with orange text.
     */
    public void Outbox(View v) {
        this.rv.setVisibility(View.GONE);
        this.rvoutbox.setVisibility(View.VISIBLE);
        this.btInbox.setTextColor(this.getResources().getColor(R.color.orange));
        this.btOutbox.setTextColor(this.getResources().getColor(R.color.white));
        this.btInbox.setBackgroundColor(Color.TRANSPARENT);
        this.btOutbox.setBackgroundColor(this.getResources().getColor(R.color.orange));
    }

    public final void loadPreviousMessages() {

        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "MsgInboxPrevious");
        // FirstMsgID is the MessageID at index 0 of the held inbox list; an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        params.put("FirstMsgID", inboxMessages.get(0).MessageID);
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params,
                new MessageMoreResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        // The bitmap goes straight to the ImageView; if GetImage returns null,
        // setImageBitmap(null) simply shows no image.
        Bitmap bitmap = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bitmap);
        UtilsPref.changeFonts((ViewGroup) this.tvBankName.getParent().getParent(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        setupRecycler(layoutManager);

        // A second manager is created because a LayoutManager can be attached to only one
        // RecyclerView at a time; reusing the first would throw.
        layoutManager = new LinearLayoutManager(this);
        rvoutbox.setLayoutManager(layoutManager);

        // The progress bar is shown once, before both list requests are posted.
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "MsgInboxLast");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params,
                new MessageListResponseHandler(this));

        // A fresh RequestParams is built for the outbox request instead of editing the inbox one,
        // so the inbox request's fields are left unchanged after it has been posted.
        params = new RequestParams();
        params.put("RequestID", "MsgOutboxLast");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params,
                new OutboxResponseHandler(this));
    }

}
