/*
 * Receives the song-list request's response, takes its songlist array and hands it, with the
 * context and intent given at construction, to the owning fetcher, which parses the songs and
 * broadcasts them.
 */
package app.songs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SongListResponseListener implements Response.Listener {
    final SongListFetcher owner;
    private JSONArray songList;
    private final Context context;
    private final Intent intent;

    SongListResponseListener(SongListFetcher owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }


    @Override
    public void onResponse(Object response) {
            handleResponse((JSONObject)response);
    }

    public void handleResponse(JSONObject response) {
        try {
            Log.d("song response ", " " + response);
            // If songlist is missing or not an array, the exception is printed and no broadcast is
            // sent.
            songList = response.getJSONArray("songlist");
            owner.parseSongs(songList, context, intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
