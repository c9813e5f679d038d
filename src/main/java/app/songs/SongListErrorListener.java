/*
 * Handles a failed song-list request by logging the Volley error and showing a short "Could not
 * load the songs" toast in the given context.
 */
package app.songs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SongListErrorListener implements Response.ErrorListener {
    final SongListFetcher owner;
    private final Context context;

    SongListErrorListener(SongListFetcher owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The concatenation turns the error, even a null one, into a string for the log message.
        Log.e("song error", " " + error);
        Toast.makeText(context, "Could not load the songs", Toast.LENGTH_SHORT).show();
    }

}
