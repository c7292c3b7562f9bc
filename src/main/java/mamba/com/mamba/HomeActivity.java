/*
 * Shows the passbook screen as four tabs (SB/CA/DD, FD, LOANS, GROUP), each backed by a fragment
 * in the layout, under the bank name and logo read from the "mamba" preferences. onCreate builds
 * the tabs, installs HomeTabChangeListener and at once starts loading the first tab's summary,
 * while the other tabs load through loadTab. The shared loading flag lets only one summary load
 * start at a time, and the per-tab loaded flags make each tab load at most once.
 */
package mamba.com.mamba;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.tabs.FDFragment;
import mamba.com.mamba.tabs.GroupFragment;
import mamba.com.mamba.tabs.LoansFragment;
import mamba.com.mamba.tabs.SBDDFragment;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class HomeActivity extends TimeoutActivity {

    @Bind(android.R.id.tabhost)
    TabHost mTabHost;

    /**
     * Set by loadTab once the matching fragment's load has been started and never reset here, so
     * revisiting a tab does not reload it.
     */
    boolean fdLoaded = false;
    boolean loansLoaded = false;
    boolean groupLoaded = false;

    @Bind(R.id.pb_loading)
    public ProgressBar pb_loading;

    /**
     * Builds the custom tab indicator: inflates tabs_row with no parent and puts the label text in
     * its tabLabel TextView.
     */
    private static View createTabView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_row, null);
        TextView tv = (TextView) view.findViewById(R.id.tabLabel);
        tv.setText(text);
        return view;
    }

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    /**
     * The string indicator set here is replaced in onCreate, where setIndicator is called again
     * with a custom view.
     */
    private TabHost.TabSpec createTabSpec(String tag, String indicator,
                                          int rsrcId) {
        TabHost.TabSpec ts = mTabHost.newTabSpec(tag);
        ts.setIndicator(indicator);
        ts.setContent(rsrcId);
        return ts;
    }

    /* Loads a tab's data the first time it is selected, unless another load is still running */
    static void loadTab(HomeActivity activity, String tag) {
        switch (tag) {
            case "b":
                // Example: if tab "b" is chosen while loading is still true from the first tab,
                // nothing happens and fdLoaded stays false, so choosing "b" again after loading is
                // cleared starts the load.
                if (!activity.fdLoaded && !activity.loading) {
                    FDFragment fdFragment = (FDFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tab_2);
                    // Set before the fragment call so the flag is already raised while that
                    // request runs.
                    activity.loading = true;
                    fdFragment.loadFDSummary(activity);
                    activity.fdLoaded = true;
                }
                break;
            case "c":
                if (!activity.loansLoaded && !activity.loading) {
                    LoansFragment loansFragment = (LoansFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tab_3);
                    activity.loading = true;
                    loansFragment.loadLoansSummary(activity);
                    activity.loansLoaded = true;
                }
                break;
            case "d":
                if (!activity.groupLoaded && !activity.loading) {
                    GroupFragment groupFragment = (GroupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tab_4);
                    activity.loading = true;
                    groupFragment.loadGroupSummary(activity);
                    activity.groupLoaded = true;
                }
                break;
            // Tab "a" is never loaded here; its summary is requested once in onCreate.
            case "a":
            default:
                break;
        }
    }

    public AppPrefes prefs;

    public void Back(View v) {

        finish();
    }

    /**
     * This class only ever sets this flag to true, so until something else clears it, loadTab
     * starts no further loads.
     */
    public boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        prefs = new AppPrefes(HomeActivity.this, "mamba");

        tv_bank_name.setText(prefs.getData(UtilsPref.BNAME));
        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        // setup() is required before addTab when the TabHost comes from the layout rather than
        // from a TabActivity.
        mTabHost.setup();

        mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

        mTabHost.addTab(createTabSpec("a", "", R.id.tab_1).setIndicator(createTabView(HomeActivity.this, "SB/CA/DD")));
        mTabHost.addTab(createTabSpec("b", "", R.id.tab_2).setIndicator(createTabView(HomeActivity.this, "FD")));
        mTabHost.addTab(createTabSpec("c", "", R.id.tab_3).setIndicator(createTabView(HomeActivity.this, "LOANS")));
        mTabHost.addTab(createTabSpec("d", "", R.id.tab_4).setIndicator(createTabView(HomeActivity.this, "GROUP")));

	/* Defining a listener for clicks on the tabs */

        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            mTabHost.setOnTabChangedListener(new HomeTabChangeListener(HomeActivity.this));
        }

        SBDDFragment fragment = (SBDDFragment) getSupportFragmentManager().findFragmentById(R.id.tab_1);
        // Raising the flag for the first tab's load also blocks loadTab for the other tabs until
        // it is cleared.
        loading = true;
        fragment.loadSBDDSummary(HomeActivity.this);

        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), HomeActivity.this);
    }
}
