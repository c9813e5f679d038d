package app.songs;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;

import app.config.ApiConfig;
import app.model.Song;

public class SongListFetcher {
    /**
     * Never cleared, so each parsed response appends to entries kept from earlier fetches.
     */
    ArrayList songs = new ArrayList();
    private boolean loading = false;

    /**
     * Method parse the server response and save it in to objects;
     * broadcasts the collected songs after the last entry.
     */
    final void parseSongs(JSONArray response, Context _context, Intent _intent) {
        for (int i = 0; i < response.length(); i++) {
            try {
                Song portfolio = new Song();
                System.out.println(response.getJSONObject(i).getString("s_name"));
                portfolio.setId(response.getJSONObject(i).getString("s_id"));
                portfolio.setName((response.getJSONObject(i).getString("s_name")));
                portfolio.setCategory((response.getJSONObject(i).getString("s_cat")));
                portfolio.setLink(response.getJSONObject(i).getString("s_link"));
                portfolio.setType((response.getJSONObject(i).getString("s_type")));
                songs.add(portfolio);
                // The broadcast happens only when the last entry parses. An empty array, or a
                // failure on the last entry, sends nothing.
                if(i==response.length()-1){
                    // Receivers must read the list under this same key. It travels as a
                    // Serializable extra.
                    _intent.putExtra("HHH",songs);
                    LocalBroadcastManager.getInstance(_context).sendBroadcast(_intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

        Volley.newRequestQueue(_context).add(new JsonObjectRequest(_url, null,
                new SongListResponseListener(this,_context, intent),
                new SongListErrorListener(this,_context))
        );

        // Returns the shared list before the response arrives.
        return songs;
    }


}
