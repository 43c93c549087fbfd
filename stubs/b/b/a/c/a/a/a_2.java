// Stands in for Play Core's AppUpdateInfo: availability (1 none, 2 available), install status
// and the update flow's intent.
package b.b.a.c.a.a;

import android.content.Intent;

public class a_2 {
    public final int availability;
    public final int installStatus;
    public final Intent flow;

    public a_2(int availability, int installStatus, Intent flow) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.flow = flow;
    }

    public int o() {
        return availability;
    }

    public int l() {
        return installStatus;
    }

    // The flow's intent when the type (0 flexible, 1 immediate) is allowed and an update is
    // available, else null.
    public Intent j(c options) {
        return availability == 2 && (options.a == 0 || options.a == 1) ? flow : null;
    }
}
