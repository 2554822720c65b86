/*
 * Exercises ImageUtil.setImage with AppServerStub serving a generated PNG and Robolectric's paused
 * AsyncTask executor, so the test decides when downloads and their main-thread results run. The
 * view first shows the grey_300 placeholder. After the tasks run, it shows a bitmap at half the
 * source size, and a copy sits in DirUtil's images folder. With the server stopped, a second call
 * shows the saved file at once and at full size, and a failed download keeps the placeholder.
 */
package com.br.belreren.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.br.belreren.MainActivity;
import com.br.belreren.main_app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.AppServerStub;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final PausedExecutorService tasks = new PausedExecutorService();

    @Test
    public void downloadedImageReplacesThePlaceholderAndIsThenReadFromTheFolder() throws Exception {
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), "carro.png"));
        HttpServer server = AppServerStub.start(folder.getRoot(), 0);
        String url = "http://localhost:" + server.getAddress().getPort() + "/carro.png";
        // From here on, AsyncTasks queue on tasks instead of running, until runTasks executes
        // them.
        ShadowPausedAsyncTask.overrideExecutor(tasks);

        ImageView imageView = imageView();
        ImageUtil.setImage(imageView, url);
        assertEquals(R.color.grey_300, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        runTasks();
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals(500, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        assertTrue(new File(DirUtil.getImagesFolder(), "carro.png").isFile());

        server.stop(0);
        ImageView again = imageView();
        ImageUtil.setImage(again, url);
        // There is no runTasks here: the image is set at once from the saved file, at its full
        // width of 1000.
        assertEquals(1000, ((BitmapDrawable) again.getDrawable()).getBitmap().getWidth());

        ImageView noFile = imageView();
        // The server is already stopped, so this download fails whatever the URL, and the
        // placeholder stays.
        ImageUtil.setImage(noFile, url.replace("carro.png", ""));
        runTasks();
        assertEquals(R.color.grey_300, shadowOf(noFile.getDrawable()).getCreatedFromResId());
    }

    private ImageView imageView() {
        ImageView imageView = new ImageView(activity);
        imageView.setTag("item");
        return imageView;
    }

    private void runTasks() {
        tasks.runAll();
        // Idling the main looper delivers the finished tasks' results to their views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
