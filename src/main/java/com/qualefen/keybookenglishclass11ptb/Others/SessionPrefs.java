/*
 * Saves and reads a logged-in flag in the private check_app_db preferences file. The editor is
 * created once in the constructor and reused, setLoggedIn writes the flag with a synchronous
 * commit, and isLoggedIn returns false until the flag has been written.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    int counter = 0;

    public SessionPrefs(Context _context) {
        this.context = _context;
        prefs = context.getSharedPreferences("check_app_db", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setLoggedIn(boolean bool) {
        editor.putBoolean("IsLoggedIn", bool);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("IsLoggedIn", false);
    }
}
