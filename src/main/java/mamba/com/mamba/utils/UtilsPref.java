/*
 * Holds the preference key names used with AppPrefes, plus small static UI and network helpers.
 * The helpers set rounded coloured backgrounds, show short toasts, parse amounts, write debug
 * logs, apply a font across a view tree and request a renewed login sequence. LogSeqRegenerate
 * reads the customer id and server URL from the "mamba" preferences and hands the reply to
 * LogSeqResponseHandler, which writes the new Lsno back to the same file.
 */
package mamba.com.mamba.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;

public class UtilsPref {
    /**
     * These are key names, not values, passed to AppPrefes getData and SaveData. They are
     * non-final statics, so reassigning one changes which preference every caller reads.
     */
    public static String RC = "RC";
    public static String CBSURL ="CBSURL";
    public static String BankCode ="BankCode";
    public static String BNAME ="BNAME";
    public static String BankLogo ="BankLogo";
    public static String CNAME ="CNAME";
    public static String MOBILE = "MOBILE";
    public static String Cname ="Cname";
    public static String LogDt = "LogDt";
    public static String Msgs = "Msgs";
    public static String Lsno = "Lsno";
    public static String CustomerID = "CustomerID";
    public static String FirstLogin = "FirstLogin";

    public static void setBg(View v, int color){
        // The resource must be set first so that getBackground returns its drawable; the cast
        // needs that drawable to be a GradientDrawable or it throws ClassCastException.
        v.setBackgroundResource(R.drawable.tags_rounded_corners);
        GradientDrawable drawable = (GradientDrawable)v.getBackground();
        drawable.setColor(color);
    }
    public static void toToast(Context c, String message) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * The amount typed in a numberDecimal field; text that is no number, such as "" or a lone ".",
     * counts as 0.
     */
    public static float amountOf(String text) {
        try {
            // Surrounding spaces are trimmed and forms such as "1e2" are accepted, so " 12.5 "
            // gives 12.5 and "1e2" gives 100.
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public static void toLog(String tag,String msg) {
        Log.d(tag, msg);
    }
    public static void changeFonts(ViewGroup root, Context c) {
        // The font is loaded from assets on every call, including each recursive call, and a
        // missing asset makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(c.getAssets(), "fonts/helveticaneueltstd-bd.otf");
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // Each direct child that is a TextView, which includes buttons and edit fields, gets
            // the font, and nested containers are searched by recursion.
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(tf);
            } else if (v instanceof Button) {
                ((Button) v).setTypeface(tf);
            }
            else if (v instanceof EditText) {
                ((EditText) v).setTypeface(tf);
            }
            else if (v instanceof ViewGroup) {
                changeFonts((ViewGroup) v,c);
            }

        }

    }
    public static void LogSeqRegenerate(Context context){
        RequestParams params = new RequestParams();
        // The handler receives this same instance, so its later read of the customer id and its
        // write of Lsno use the same "mamba" file.
        AppPrefes prefs = new AppPrefes(context, "mamba");
        params.put("RequestID", "LogSeqRegenerate");
        params.put("CustomerID", prefs.getData(CustomerID));
        // The post returns before the reply, and the stored Lsno changes only if the handler later
        // sees a successful reply with RC "0".
        ChangePinHandler.post(prefs.getData(CBSURL), params, new LogSeqResponseHandler(prefs));
    }
}
