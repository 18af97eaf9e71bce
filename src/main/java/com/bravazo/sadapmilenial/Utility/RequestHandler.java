package com.bravazo.sadapmilenial.Utility;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests to the portal.
 */
public class RequestHandler {

    public interface OnResult {
        void onResult(JSONArray result) throws JSONException;
    }

    /**
     * Returns the response body, or an empty string when the request fails.
     */
    public String sendGetRequest(String requestURL) {
        StringBuilder sb = new StringBuilder();
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(requestURL).openConnection();
            // For an HTTP error status getInputStream throws, so an error page also yields the
            // empty string.
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String s;
            while ((s = br.readLine()) != null) {
                // Every line, the last included, gets a "\n". JSON parsing ignores it.
                sb.append(s).append("\n");
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Fetches the URL off the main thread and hands the array under key to onResult on the main
     * thread; a response that is not such JSON is only logged.
     */
    public static void getJSON(final String requestURL, final String key, final OnResult onResult) {
        // execute() runs tasks one after another on one background thread, so a slow request
        // delays every later fetch.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return new RequestHandler().sendGetRequest(requestURL);
            }

            @Override
            protected void onPostExecute(String s) {
                try {
                    // An empty body throws JSONException here, so a failed request ends in a log
                    // line without calling onResult. A JSONException thrown inside onResult is
                    // also caught here.
                    onResult.onResult(new JSONObject(s).getJSONArray(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
