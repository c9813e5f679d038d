/*
 * Runs MainActivity against a local stub server and checks both the success path and the failure
 * path. Each test starts the server, points ApiConfig.SONG_LIST_URL at it and launches the
 * activity. It then polls the main looper until the list fills or a toast appears. Starting the
 * server in start sets the field that stopServer closes after each test.
 */
package app.songs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import stubs.SongListServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    private ListAdapter start(String path) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address on
        // the next line.
        server = SongListServer.start(0, "stubs/songs.tsv");
        // The path is chosen per test, so "/missing" falls outside the stub's only context and the
        // request fails.
        ApiConfig.SONG_LIST_URL = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        ViewGroup content = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
        ListAdapter songs = ((ListView) content.getChildAt(0)).getAdapter();
        // Waits up to 200 rounds of 50 ms, about 10 seconds, and stops as soon as a row or a toast
        // shows up. Each idle call runs the work posted to the main thread, such as broadcast
        // delivery.
        for (int i = 0; i < 200 && songs.getCount() == 0 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return songs;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void showsTheServedSongNamesInOrder() throws Exception {
        ListAdapter songs = start("/mveapp/songlist_fetch.php");
        assertEquals("Dawn", songs.getItem(0));
        // This name contains quotes, so it checks that the stub's JSON escaping survives the round
        // trip.
        assertEquals("River \"Live\"", songs.getItem(1));
        assertEquals("Dusk", songs.getItem(2));
    }

    @Test
    public void toastsWhenTheFetchFails() throws Exception {
        ListAdapter songs = start("/missing");
        assertEquals("Could not load the songs", ShadowToast.getTextOfLatestToast());
        assertEquals(0, songs.getCount());
    }
}
