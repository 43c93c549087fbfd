// Stands in for Material BottomSheetDialogFragment: a fragment whose view is shown in a
// bottom-sheet dialog (b.b.a.b.g.c).
package b.b.a.b.g;

import a.l.a.k;

import android.view.View;

import androidx.fragment.app.Fragment;

public class d extends Fragment {

    public boolean e0;  // shown by e0()
    public boolean d0;  // dismissed
    private c sheet;

    // show: attaches the fragment to the manager, which hands it activity and permission results.
    public void e0(k manager, String tag) {
        d0 = false;
        e0 = true;
        sheet = new c(manager.activity, 0);
        sheet.setOnDismissListener(dialog -> f0());
        View view = attach(manager, null);
        sheet.setContentView(view);
        onViewCreated(view, null);
        sheet.show();
    }

    // dismiss
    public void f0() {
        if (d0) {
            return;
        }
        d0 = true;
        e0 = false;
        sheet.dismiss();
        detach();
    }
}
