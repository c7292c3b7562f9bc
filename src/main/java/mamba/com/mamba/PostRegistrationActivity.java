/*
 * Shows the post-registration screen with the customer and bank names from the "mamba"
 * preferences, and starts fetching the bank logo when the screen opens. onCreate sets
 * logoDownloading and runs LogoDownloadTask on a URL built from the logourl string, the stored
 * bank code and ".png". downloadLogo and openHttpStream perform the HTTP GET and the decoding.
 * Cancel and back both go through finishWhenReady, which refuses to close while the flag is set.
 * Login opens LoginActivity and finishes without checking the flag.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class PostRegistrationActivity extends FragmentActivity {


    @Bind(R.id.bt_login)
    Button bt_login;
    @Bind(R.id.bt_cancel)
    Button bt_cancel;
    @Bind(R.id.tv_customer_name)
    TextView tv_customer_name;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;

    boolean logoDownloading = false;
    private String logoUrl;

    AppPrefes prefs;


    /**
     * Returns the response body only for HTTP 200 and null for any other status. A non-HTTP URL
     * throws, and any exception inside the request is rethrown as IOException("Connection Error").
     */
    private static InputStream openHttpStream(String urlString) throws IOException {
        InputStream in = null;
        int response = -1;
        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not an HTTP Connection");
        try {
            HttpURLConnection con = (HttpURLConnection) conn;
            con.setAllowUserInteraction(false);
            con.setInstanceFollowRedirects(true);
            con.setRequestMethod("GET");
            con.connect();
            response = con.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = con.getInputStream();
            }
        } catch (Exception ex) {
            Log.d("Networking", "Connection Error");
            throw new IOException("Connection Error");
        }
        return in;
    }

    private void finishWhenReady() {
        // Keeps the screen open while the logo fetch started in onCreate is marked as in progress,
        // and tells the user to wait.
        if (logoDownloading) {
            UtilsPref.toToast(getApplicationContext(), "Logo Download in Progress . .Please wait");
            return;
        }
        finish();
    }

    final Bitmap downloadLogo(String logoUrl) {
        Bitmap out = null;
        // A network failure is only logged, so the method returns null instead of throwing.
        try {
            InputStream in = openHttpStream(logoUrl);
            out = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
        } catch (IOException e1) {
            Log.d("Networking", "Network Error");
        }
        return out;
    }

    public void Cancel(View view) {
        finishWhenReady();
    }

    @Override
    public void onBackPressed() {
        finishWhenReady();
    }

    public void Login(View view) {
        Intent main_login = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(main_login);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_registration);
        ButterKnife.bind(this);

        prefs = new AppPrefes(this, "mamba");
        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_login, Color.rgb(2, 175, 59));

        // The flag is set before the task starts, so a quick Cancel or back press cannot finish
        // the screen during the download.
        logoDownloading=true;
        logoUrl = getString(R.string.logourl);
        new LogoDownloadTask(this).execute(new String[] {logoUrl + prefs.getData(UtilsPref.BankCode) + ".png"});

        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), this);
        tv_customer_name.setText(prefs.getData(UtilsPref.CNAME));
        // The green #02AF3B is the same colour as the login button's rgb(2, 175, 59).
        tv_bank_name.setText(Html.fromHtml("<font color=\"#696866\">You are successfully registered with </font><font color=\"#02AF3B\">" + prefs.getData(UtilsPref.BNAME) + "</font><font color=\"#696866\">.PIN is sent by SMS to your registered Mobile No.</font>"));
    }
}
