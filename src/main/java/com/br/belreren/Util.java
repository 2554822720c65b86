/*
 * Static helpers for digit-only text, elapsed hours since a Config.DATA_HORA timestamp, and a
 * connectivity check through the context that CRMApp stores.
 */
package com.br.belreren;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Util {

    public static String limpaMascara(String text) {
        // For example, "(11) 98765-4321" becomes "11987654321".
        return text.replaceAll("[^0-9]", "");
    }

    /** Whole hours from the moment in the text (Config.DATA_HORA) to now. */
    public static long howManyHoursFromToday(String dataHora) throws ParseException {
        long millis = System.currentTimeMillis() - new SimpleDateFormat(Config.DATA_HORA).parse(dataHora).getTime();
        // Division truncates toward zero: 90 minutes ago gives 1, and 90 minutes ahead gives -1.
        return millis / (60 * 60 * 1000);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CRMApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // When there is no active network the result is null, which reads as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
