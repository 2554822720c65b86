/*
 * Fetches the routine list from the server address saved under Config.SERVER_URL, with
 * routines.json appended. The response must be a JSON array of objects, each with a name and a
 * dias.
 */
package com.br.belreren.data.routine;

import android.util.Log;

import com.br.belreren.CRMApp;
import com.br.belreren.Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class RoutineWeb {

    /**
     * The routines that the server lists at routines.json, as a mutable list; empty when the
     * server cannot be reached or answers badly.
     */
    public static List<Routine> getList() {
        List<Routine> list = new ArrayList<>();
        String url = Config.getPreferencesString(Config.SERVER_URL, CRMApp.getContext()) + "routines.json";
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as a single token.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Routine routine = new Routine();
                routine.setName(item.getString("name"));
                routine.setDias(item.getLong("dias"));
                list.add(routine);
            }
        } catch (Exception e) {
            Log.e("ERRO", "Erro ao buscar Routines: " + e.getMessage());
            // Clearing drops routines parsed before the failure, so a bad item anywhere gives an
            // empty list rather than a partial one.
            list.clear();
        }
        return list;
    }
}
