// Stands in for AndroidX Fragment: a part of an activity's screen, attached by a.l.a.k.
package androidx.fragment.app;

import a.l.a.k;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    public Bundle f_3;  // arguments
    public k r;         // its fragment manager
    public boolean C;   // set by onDetach (F)
    public View view;

    // setArguments
    public void X(Bundle args) {
        f_3 = args;
    }

    // getActivity
    public Activity e() {
        return r.activity;
    }

    // getContext
    public Context j() {
        return r.activity;
    }

    public LayoutInflater getLayoutInflater() {
        return r.activity.getLayoutInflater();
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    // onDetach
    public void F() {
        C = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return r.activity.shouldShowRequestPermissionRationale(permission);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        r.activity.requestPermissions(permissions, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        r.activity.startActivityForResult(intent, requestCode);
    }

    // Adds this fragment to the manager, calls onAttach and creates its view for container.
    public View attach(k manager, ViewGroup container) {
        r = manager;
        manager.added.add(this);
        onAttach(manager.activity);
        view = onCreateView(getLayoutInflater(), container, f_3);
        return view;
    }

    // Removes its view and takes it off the manager, then calls F() (onDetach).
    public void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        r.added.remove(this);
        F();
    }
}
