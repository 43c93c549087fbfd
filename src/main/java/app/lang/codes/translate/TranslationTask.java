/*
 * Runs one translation request off the main thread and hands the outcome to the listener on the
 * main thread. doInBackground builds a GET URL from the three params, reads the whole response and
 * joins the translated pieces. On any failure it returns null and leaves a message in error.
 * onPostExecute then picks onSuccess or onFailure from the result, after doInBackground has
 * returned.
 */
package app.lang.codes.translate;

import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Translates {text, sourceCode, targetCode} through the translation service, whose address is the
 * "translator.service" system property. The listener is set after execute(), so it is read only
 * in onPostExecute.
 */
public class TranslationTask extends AsyncTask<String, Void, String> {

    public Listener listener;
    public String error;

    public interface Listener {
        void onSuccess(String translation);
        void onFailure(String message);
    }

    @Override
    protected String doInBackground(String... params) {
        String service = System.getProperty("translator.service", "https://translate.googleapis.com/translate_a/single");
        try {
            // params must hold the text, source code and target code at indexes 0, 1 and 2, and
            // each is percent-encoded, so "good morning" goes out as q=good%20morning.
            URL url = new URL(service + "?client=gtx&sl=" + Uri.encode(params[1]) + "&tl=" + Uri.encode(params[2])
                    + "&dt=t&q=" + Uri.encode(params[0]));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                // Any status other than 200 ends the task with a message such as "HTTP 503" and
                // skips reading the body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = "HTTP " + connection.getResponseCode();
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Reads to end of stream in 4 KiB chunks. Decoding waits until all bytes are in,
                // so a UTF-8 character split across chunks stays whole.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // Element 0 holds the segments; each segment's element 0 is a translated piece.
                JSONArray segments = new JSONArray(out.toString("UTF-8")).getJSONArray(0);
                StringBuilder translation = new StringBuilder();
                for (int i = 0; i < segments.length(); i++) {
                    // Only the first string of each segment is kept, so segments [["Hola ","Hello
                    // "],["mundo","world"]] give "Hola mundo".
                    translation.append(segments.getJSONArray(i).getString(0));
                }
                return translation.toString();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // I/O, HTTP and JSON errors all land here, and toString keeps the exception's class
            // name in the message.
            error = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String translation) {
        // A null result means failure, because a successful parse returns a non-null string even
        // when it is empty.
        if (translation == null) {
            listener.onFailure(error);
        } else {
            listener.onSuccess(translation);
        }
    }
}
