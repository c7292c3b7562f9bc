/*
 * Fragment whose view is a bare RecyclerView with a vertical linear layout, inflated from
 * fragment_sbdd. loadLoansSummary shows the activity's progress bar and posts a GetLoanSummary
 * request to the stored CBSURL. The request carries the stored login sequence number and customer
 * id, and the reply goes to a LoanCallback built from this fragment, the activity and that
 * customer id.
 */
package mamba.com.mamba.tabs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.HomeActivity;
import mamba.com.mamba.R;
import mamba.com.mamba.utils.UtilsPref;

public class LoansFragment extends android.support.v4.app.Fragment {
  RecyclerView recyclerView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.recyclerView = ((RecyclerView)inflater.inflate(R.layout.fragment_sbdd, container, false));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    this.recyclerView.setLayoutManager(layoutManager);
    return this.recyclerView;
  }

  public final void loadLoansSummary(HomeActivity act) {
    act.pb_loading.setVisibility(View.VISIBLE);
    RequestParams params = new RequestParams();
    params.put("RequestID", "GetLoanSummary");
    params.put("LoginSeqNo", act.prefs.getData(UtilsPref.Lsno));
    params.put("CustomerID", act.prefs.getData(UtilsPref.CustomerID));
    // The customer id is read a second time so the callback gets the same value the request sent.
    String customerId = act.prefs.getData(UtilsPref.CustomerID);
    ChangePinHandler.post(act.prefs.getData(UtilsPref.CBSURL), params, new LoanCallback(this, act, customerId));
  }
}
