/*
 * Receives update info for the translator activity: when its o() is 2 and j(c.c(0)) is non-null,
 * it calls appUpdateManager.c with the info, 0, the activity and 108, printing any
 * SendIntentException.
 */
package app.lang.codes;

import android.content.IntentSender;

import b.b.a.c.a.a.a_2;
import b.b.a.c.a.a.c;
import b.b.a.c.a.h.b_2;

import com.briverel.language.translator.translate.text.voice.learn.Translator_activity;

public class UpdateResultListener implements b_2 {
    public final Translator_activity activity;

    public UpdateResultListener(Translator_activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {
        a_2 updateInfo = (a_2) obj;
        if (updateInfo.o() == 2 && updateInfo.j(c.c(0)) != null) {
            try {
                activity.appUpdateManager.c(updateInfo, 0, activity, 108);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }
    }
}
