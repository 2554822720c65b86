/*
 * Drives RoutineProxy against AppServerStub, which serves a temporary folder, and rewrites
 * routines.json between calls to see when the proxy fetches again. The assertions show a fixed
 * Abastecimento 15 entry ahead of the server's routines. The list stays cached until the
 * routineslastupdate preference is two days old, and it is fetched again after clear. With the
 * server stopped, only the fixed entry is left and the SQLite table is empty.
 */
package com.br.belreren.data.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.br.belreren.CRMApp;
import com.br.belreren.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.AppServerStub;

@RunWith(RobolectricTestRunner.class)
public class RoutineProxyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = CRMApp.getContext();
    private final RoutineProxy proxy = new RoutineProxy(context);

    @Test
    public void listComesFromTheServerAndIsCachedUntilTheIntervalPasses() throws Exception {
        serve("[{\"name\": \"Troca de óleo\", \"dias\": 180}, {\"name\": \"Pneus\", \"dias\": 30}]");
        HttpServer server = AppServerStub.start(folder.getRoot(), 0);
        // With port 0 the server takes a free port, so the saved address has to be built from the
        // port it actually bound.
        Config.savePreferencesString(Config.SERVER_URL, "http://localhost:" + server.getAddress().getPort() + "/", context);

        assertEquals("Abastecimento 15, Troca de óleo 180, Pneus 30", text(proxy.getList()));
        serve("[{\"name\": \"Freios\", \"dias\": 90}]");
        // The file has changed but the list has not, so this call is answered from the cache.
        assertEquals("Abastecimento 15, Troca de óleo 180, Pneus 30", text(proxy.getList()));

        // The timestamp is written in Config.DATA_HORA format, which hojeString uses when
        // formatoBanco is false.
        Config.savePreferencesString("routineslastupdate", Config.hojeString(-2, false, true), context);
        assertEquals("Abastecimento 15, Freios 90", text(proxy.getList()));

        serve("[{\"name\": \"Revisão\", \"dias\": 365}]");
        proxy.clear();
        assertEquals("Abastecimento 15, Revisão 365", text(proxy.getList()));

        server.stop(0);
        proxy.clear();
        assertEquals("Abastecimento 15", text(proxy.getList()));
        RoutineSQLite routineSQLite = new RoutineSQLite();
        routineSQLite.setContext(context);
        assertTrue(routineSQLite.getList().isEmpty());
    }

    private void serve(String json) throws Exception {
        Files.write(new File(folder.getRoot(), "routines.json").toPath(), json.getBytes("UTF-8"));
    }

    private static String text(List<Routine> list) {
        StringBuilder text = new StringBuilder();
        for (Routine routine : list) {
            text.append(text.length() == 0 ? "" : ", ").append(routine.getName()).append(" ").append(routine.getDias());
        }
        return text.toString();
    }
}
