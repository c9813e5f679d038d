/*
 * Holds the static, non-final endpoint address used to fetch songs.
 */
package app.config;

public class ApiConfig{

    public static String SONG_LIST_URL = "https://api.example/mveapp/songlist_fetch.php";

}
