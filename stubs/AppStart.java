// Stand-in for the Android host: starts the app under Robolectric as a device would, through the
// manifest (CRMApp, then the launcher MainActivity), with the stand-ins of stubs/ in place.
// Run with: mvn test -Dtest=AppStart
package stubs;

import android.app.Activity;
import android.provider.ContactsContract;

import com.br.belreren.CRMApp;
import com.br.belreren.Config;
import com.br.belreren.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServerStub.start(new File("stubs/server"), 0);
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        Config.savePreferencesString(Config.SERVER_URL, "http://localhost:" + server.getAddress().getPort() + "/", CRMApp.getContext());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " is up, server stand-in on port " + server.getAddress().getPort());
        server.stop(0);
    }
}
