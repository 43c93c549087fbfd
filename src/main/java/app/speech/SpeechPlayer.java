/*
 * Reads text aloud by streaming audio for it from a remote text-to-speech URL through one reused
 * MediaPlayer. Text longer than 154 characters is split into 154-character chunks. pendingText and
 * languageCode hold what remains between playbacks, and each completion starts the next chunk
 * until none is left, then signals onFinished. An unsupported language or a failure while
 * preparing or playing is reported through callback.onError, so callback must be set before speak
 * is called.
 */
package app.speech;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

public class SpeechPlayer {

    public Context context;
    public SpeechCallback callback;
    public MediaPlayer player;
    /**
     * The text still to speak; null when the current chunk is the last.
     */
    public String pendingText = null;
    public String languageCode;

    public interface SpeechCallback {
        void onFinished();
        void onError();
    }

    public SpeechPlayer(Context context) {
        this.context = context;
        this.player = new MediaPlayer();
    }

    public void speak(String text, String languageName, String languageCode, String languageError) {
        if (languageError == null) {
            pendingText = null;
            // Example: 400 characters play as 154 now, then 154 and 92 from the completion
            // listener; 154 or fewer play in a single request.
            if (text.length() > 154) {
                String chunk = text.substring(0, 154);
                pendingText = text.substring(154);
                this.languageCode = languageCode;
                playChunk(chunk, languageCode);
            } else {
                playChunk(text, languageCode);
            }
            Toast.makeText(context, "Speaking in : " + languageName, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Sorry currently " + languageName + " is not supported.", Toast.LENGTH_SHORT).show();
            // The Handler is bound to the calling thread's Looper, so speak must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            }, 10);
        }
    }

    public void playChunk(String text, String languageCode) {
        // The chunk is URL-encoded so spaces and symbols survive in the q parameter; the language
        // code is appended as is.
        String encodedText = Uri.encode(text);
        String fullUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q=" + encodedText + "&tl=" + languageCode + "&client=tw-ob";
        Uri uri = Uri.parse(fullUrl);

        try {
            // Resetting lets the same player take a new data source for each chunk.
            player.reset();
            player.setDataSource(context, uri);
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (pendingText != null) {
                        if (pendingText.length() > 154) {
                            String nextChunk = pendingText.substring(0, 154);
                            pendingText = pendingText.substring(154);
                            // Auto play next chunk
                            playChunk(nextChunk, SpeechPlayer.this.languageCode);
                        } else {
                            // The last chunk starts before pendingText is cleared; its completion
                            // then finds null and finishes.
                            playChunk(pendingText, SpeechPlayer.this.languageCode);
                            pendingText = null;
                        }
                    } else {
                        // Notify the callback that speaking has completed
                        callback.onFinished();
                        player.reset();
                    }
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    callback.onError();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });

        } catch (Exception exception) {
            exception.printStackTrace();
            // Posted like speak's unsupported-language error, so the caller's state is set first.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            });
        }
    }
}
