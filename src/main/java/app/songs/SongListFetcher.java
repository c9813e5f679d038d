package app.songs;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;

import app.config.ApiConfig;
import app.model.Song;

public class SongListFetcher {
    /**
     * Cleared when a response is parsed, so it holds the latest response's songs.
     */
    ArrayList songs = new ArrayList();
    private static RequestQueue queue;
    private boolean loading = false;

    /**
     * Method parse the server response and save it in to objects;
     * broadcasts the collected songs after the loop, even when none parsed.
     */
    final void parseSongs(JSONArray response, Context _context, Intent _intent) {
        songs.clear();
        for (int i = 0; i < response.length(); i++) {
            try {
                Song song = new Song();
                System.out.println(response.getJSONObject(i).getString("s_name"));
                song.setId(response.getJSONObject(i).getString("s_id"));
                song.setName(response.getJSONObject(i).getString("s_name"));
                song.setCategory(response.getJSONObject(i).getString("s_cat"));
                song.setLink(response.getJSONObject(i).getString("s_link"));
                song.setType(response.getJSONObject(i).getString("s_type"));
                songs.add(song);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Receivers must read the list under this same key. It travels as a
        // Serializable extra.
        _intent.putExtra("HHH",songs);
        LocalBroadcastManager.getInstance(_context).sendBroadcast(_intent);
    }
    /**
     * Method to make json object Get request to SONG_LIST_URL.
     * The request runs asynchronously, so the returned list is filled later.
     */
    public ArrayList fetchSongs(Context _context) {
        // Receivers must register for this action to get the list.
        final Intent intent = new Intent("mr");
        String _url = ApiConfig.SONG_LIST_URL;

        Log.e("song url", " " + _url);

        if (queue == null) {
            queue = Volley.newRequestQueue(_context.getApplicationContext());
        }
        queue.add(new JsonObjectRequest(_url, null,
                new SongListResponseListener(this,_context, intent),
                new SongListErrorListener(this,_context))
        );

        // Returns the shared list before the response arrives.
        return songs;
    }


}
