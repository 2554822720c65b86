/*
 * Serves the routine list from the local SQLite store and refills that store from RoutineWeb when
 * it is empty or when the timestamp saved in preferences is at least
 * Config.INTERVAL_TO_UPDATE_ROUTINES hours old. saveAndUpdate writes that timestamp and isToUpdate
 * reads it, so the two share a single preference key. A context must be set before getList or
 * clear is called, because both read from storage through it.
 */
package com.br.belreren.data.routine;

import android.content.Context;
import android.util.Log;

import com.br.belreren.Config;
import com.br.belreren.Util;
import com.br.belreren.main_app.R;

import java.util.List;

public class RoutineProxy {

    private final String LASTUPDATE = "routineslastupdate";
    private Context context;

    public RoutineProxy(Context context) {
        this.setContext(context);
    }

    public List<Routine> getList() {
        RoutineSQLite routineSQLite = new RoutineSQLite();
        routineSQLite.setContext(getContext());
        List<Routine> list = routineSQLite.getList();
        boolean saved = false;
        // An empty local store forces a web fetch, and the saved flag stops isToUpdate from
        // causing a second fetch in the same call.
        if (list.size() == 0) {
            list = RoutineWeb.getList();
            saveAndUpdate(list, routineSQLite);
            saved = true;
        }

        if (!saved && isToUpdate()) {
            list = RoutineWeb.getList();
            saveAndUpdate(list, routineSQLite);
        }

        // This extra entry is added in memory on each call and never saved, so SQLite holds only
        // web routines.
        Routine abastecimento = new Routine();
        abastecimento.setName(getContext().getString(R.string.abastecimento));
        abastecimento.setDias(15L);
        list.add(0, abastecimento);
        return list;
    }

    private void saveAndUpdate(List<Routine> list, RoutineSQLite routineSQLite) {
        // The old rows are cleared first so the store matches the fetched list, and the timestamp
        // is written only after every row is saved.
        routineSQLite.clear();
        for (Routine routine: list) {
            routineSQLite.save(routine);
        }
        Config.savePreferencesString(LASTUPDATE, Config.hojeString(0, false, true), getContext());
    }

    public void clear() {
        RoutineSQLite routineSQLite = new RoutineSQLite();
        routineSQLite.setContext(getContext());
        routineSQLite.clear();
    }

    /**
     * Returns true when no timestamp is stored or when the elapsed hours reach the interval. Any
     * exception, such as an unparsable date, returns false, which keeps the cached data.
     */
    private boolean isToUpdate() {
        boolean toUpdate = false;
        try {
            String lastupdate = Config.getPreferencesString(LASTUPDATE, getContext());
            if (!lastupdate.equals("")) {
                if (Util.howManyHoursFromToday(lastupdate) >= Config.INTERVAL_TO_UPDATE_ROUTINES) {
                    toUpdate = true;
                }
            }
            else {
                toUpdate = true;
            }
        } catch (Exception e) {
            Log.e("ERRO", "Erro ao verificar update Routines: " + e.getMessage());
        }

        return toUpdate;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
