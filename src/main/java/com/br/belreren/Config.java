package com.br.belreren;

import android.content.Context;
import android.content.SharedPreferences;

import com.br.belreren.helper.DirUtil;
import com.br.belreren.helper.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Config {

    public static final int INTERVAL_TO_UPDATE_ROUTINES = 24;
    public static final String DATA_HORA = "dd/MM/yyyy HH:mm:ss";
    // The preference that holds the base address of the app's server, ending in "/".
    public static final String SERVER_URL = "serverurl";
    private static final String PREFERENCES = "belreren";

    public static void savePreferencesString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getPreferencesString(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Today shifted by the given days, as dd/MM/yyyy or, with formatoBanco, yyyy-MM-dd; comHora
     * adds the time of day.
     */
    public static String hojeString(int dias, boolean formatoBanco, boolean comHora) {
        Calendar hoje = Calendar.getInstance();
        hoje.add(Calendar.DAY_OF_MONTH, dias);
        String formato = formatoBanco ? "yyyy-MM-dd HH:mm:ss" : DATA_HORA;
        return new SimpleDateFormat(comHora ? formato : formato.substring(0, 10)).format(hoje.getTime());
    }

    /**
     * Downloads the url into the folder (the images folder when null), under the file name of the
     * url, and gives the saved file's path.
     */
    public static String downloadFile(String url, File folder) throws IOException {
        File file = new File(folder == null ? DirUtil.getImagesFolder() : folder, ImageUtil.getFileNameFromUrl(url));
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getAbsolutePath();
    }
}
