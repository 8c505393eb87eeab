/*
 * Receives a failed config request from Volley and ignores it, so every ad field keeps its
 * default.
 */
package com.pelvidor.fftools.open;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {
    public ConfigErrorListener(MyApplication myApplication) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
