/*
 * Builds the account chooser for SelectSBAcActivity from the server's reply. Each parsed AcNo
 * becomes a popup item whose id is its list index, which AcNoMenuItemClickListener uses to look
 * the account up. On success the first account is shown and its balance is fetched; failure only
 * hides the spinner and clears requestPending.
 */
package mamba.com.mamba.transfer;

import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class SelectAcCallback implements ResponseCallback {

    final SelectSBAcActivity activity;

    SelectAcCallback(SelectSBAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            activity.requestPending = false;
        } else {
            Type type = new AcNoListType(this).getType();
            List<DetailAcNo> list = new Gson().fromJson(result, type);
            // A new PopupMenu anchored to edSbAcNo replaces any earlier one, so items never pile
            // up across replies.
            activity.accountMenu = new PopupMenu(activity, activity.edSbAcNo);
            activity.accountMenu.setOnMenuItemClickListener(new AcNoMenuItemClickListener(this, list));
            // Item ids run from 0 to size minus 1, matching the list indexes that the click
            // listener reads back.
            for (int i = 0; i < list.size(); i++)
                activity.accountMenu.getMenu().add(0, i, 0, list.get(i).AcNo);

            activity.requestPending = false;
            // The first account is chosen at once; with none, nothing is chosen.
            if (!list.isEmpty()) {
                activity.edSbAcNo.setText(list.get(0).AcNo);
                activity.getSBBalance(list.get(0).AcNo);
            }
        }
    }
}
