/*
 * Shows the names of fetched songs in a plain list that fills the whole screen. A local broadcast
 * with action "mr" carries the songs as a serializable ArrayList of Song under the extra "HHH",
 * and the receiver copies their names into the adapter. The receiver is registered before the
 * fetch starts and unregistered in onDestroy.
 */
package app.songs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.model.Song;

public class MainActivity extends Activity {
    private ArrayAdapter<String> adapter;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first makes each broadcast replace the list rather than append to it, so a
            // second delivery of the same three songs still shows three rows.
            adapter.clear();
            for (Object song : (ArrayList) intent.getSerializableExtra("HHH")) {
                adapter.add(((Song) song).getName());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        setContentView(list);
        // Registered before fetchSongs, so any broadcast the fetch sends from here on reaches the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("mr"));
        new SongListFetcher().fetchSongs(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
