/*
 * Downloads the bank logo off the UI thread through PostRegistrationActivity.downloadLogo, taking
 * the first argument passed to execute as the URL. The resulting bitmap is saved to prefs under
 * BankLogo.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import mamba.com.mamba.utils.UtilsPref;

final class LogoDownloadTask extends AsyncTask {
    private PostRegistrationActivity activity;

    LogoDownloadTask(PostRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        return activity.downloadLogo(urls[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the UI thread. A failed download (null) saves no logo.
        Bitmap logoBitmap = (Bitmap) result;
        if (logoBitmap != null) {
            activity.prefs.SaveImage(UtilsPref.BankLogo,logoBitmap);
        }
        // Cleared whether or not a logo was saved, and the toast follows in both cases.
        activity.logoDownloading = false;
        UtilsPref.toToast(activity.getApplicationContext(), "Logo Downloaded");
    }
}
