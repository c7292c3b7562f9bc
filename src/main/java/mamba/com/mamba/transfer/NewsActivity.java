/*
 * Shows a news list in a RecyclerView that stacks from its bottom edge. onCreate sets the title
 * and logo and attaches a scroll listener built with this activity and the layout manager. It then
 * posts a NewsLast request whose callback gets this activity. loadPreviousNews asks for older
 * items, sending the first item's id as TopNewsID, through NewsRefreshCallback.
 */
package mamba.com.mamba.transfer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class NewsActivity extends TimeoutActivity {

    NewsAdapter newsAdapter;
    AppPrefes prefs;
    /**
     * Starts true; no method of this class reads or changes it.
     */
    boolean isFirstLoad=true;

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    @Bind(R.id.recyclerview)
    RecyclerView rv;

    /**
     * newsAdapter and newsList are not assigned in this class. loadPreviousNews needs newsList to
     * be non-null and non-empty.
     */
    List<DetailNews> newsList;

    // Requests the news older than the first item in the list, unless it is already the oldest
    void loadPreviousNews(){
        // NewsID is compared as a String, so it must be exactly "0" to stop the request, and a
        // null id throws here.
        if(!newsList.get(0).NewsID.equals("0")){
            pb_loading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.put("RequestID", "NewsPrevious");
            params.put("TopNewsID", newsList.get(0).NewsID);
            params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
            params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));

            ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new NewsRefreshCallback(this));
        }
    }

    public void Back(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        prefs=new AppPrefes(this,"mamba");
        tv_bank_name.setText(" News");
        Bitmap bitmap=prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bitmap);

        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(),this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Items stack from the bottom edge of the view instead of the top.
        layoutManager.setStackFromEnd(true);
        rv.setLayoutManager(layoutManager);
        rv.addOnScrollListener(new NewsFirstItemListener(this,layoutManager));

        // No method in this class hides the progress bar again.
        pb_loading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "NewsLast");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));

        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new NewsLoadCallback(this));
    }

}
