/*
 * Calls handleResponse directly with hand-built JSON and inspects the "HHH" extra that the
 * listener puts on a shared intent. No network is involved. Because the fetcher and intent are
 * fields, successive respond calls within one test reuse the same intent.
 */
package app.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Song;

@RunWith(RobolectricTestRunner.class)
public class SongListResponseListenerTest {
    private final SongListFetcher fetcher = new SongListFetcher();
    private final Intent intent = new Intent("mr");

    private void respond(String json) throws Exception {
        new SongListResponseListener(fetcher, RuntimeEnvironment.getApplication(), intent)
                .handleResponse(new JSONObject(json));
    }

    private static String song(String name) {
        // Builds an entry with all five fields the listener reads, all with fixed values except
        // the name.
        return "{\"s_id\":\"1\",\"s_name\":\"" + name + "\",\"s_cat\":\"c\",\"s_link\":\"l\",\"s_type\":\"t\"}";
    }

    @Test
    public void skipsABrokenEntryAndDropsEarlierSongs() throws Exception {
        respond("{\"songlist\":[" + song("A") + "]}");
        // The second response replaces the first list, and the entry with only s_name is skipped.
        // That leaves 2 songs, B and C, with B first.
        respond("{\"songlist\":[" + song("B") + ",{\"s_name\":\"X\"}," + song("C") + "]}");
        ArrayList sent = (ArrayList) intent.getSerializableExtra("HHH");
        assertEquals(2, sent.size());
        assertEquals("B", ((Song) sent.get(0)).getName());
    }

    @Test
    public void sendsAnEmptyListButNothingWithoutASongList() throws Exception {
        // A response with no songlist key leaves the intent without the extra, whereas an empty
        // array still sets an empty list.
        respond("{}");
        assertFalse(intent.hasExtra("HHH"));
        respond("{\"songlist\":[]}");
        assertEquals(0, ((ArrayList) intent.getSerializableExtra("HHH")).size());
    }
}
