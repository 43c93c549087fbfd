package app.lang.codes;

import b.b.a.c.a.d.b_2;

import com.google.android.play.core.install.InstallState;
import com.briverel.language.translator.translate.text.voice.learn.Translator_activity;

public class InstallStateListener implements b_2 {
    public final Translator_activity activity;

    public InstallStateListener(Translator_activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        InstallState installState = (InstallState) obj;
        // Status 11 shows the update snackbar. Status 4 passes the listener to the client's d()
        // when a client exists. Any other status is ignored.
        if (installState.c() == 11) activity.showUpdateSnackbar();
       else if (installState.c() == 4) {
            final b.b.a.c.a.a.b_2 client = activity.appUpdateManager;
            if (client != null) client.d(activity.installStateListener);
        }
    }
}
