/*
 * Asks for camera and external-storage write access from a dialog. Allow runs
 * showRationaleOrRequest, which shows a rationale dialog when one is due and otherwise requests
 * both permissions under code 1. onRequestPermissionsResult reports success through callback,
 * which must be set first. After a lasting refusal it shows a dialog that opens the app's details
 * settings screen, and onActivityResult checks access again on return. rationaleShown and
 * permsGranted are loaded from the preferences file "perms_data" in onCreateView and saved back in
 * F.
 */
package app.ui.permissions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.a.b.g.d;

import com.briverel.language.translator.translate.text.voice.learn.R;

public class PermissionsDialogFragment extends d
{
	public AlertDialog dialog;
	public TextView cancelButton;
	public TextView allowButton;
	/**
	 * Both flags persist across dialog instances under the keys "rationale" and "perms_granted"
	 * and start false on first use.
	 */
	public boolean rationaleShown, permsGranted;
	public Callback callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		SharedPreferences preferences = e().getSharedPreferences("perms_data", Context.MODE_PRIVATE);
		rationaleShown = preferences.getBoolean("rationale", false);
	    permsGranted = preferences.getBoolean("perms_granted", false);

		return inflater.inflate(R.layout.permissions_dialog, container, false);
	}

	@Override
	public void F()
	{
		C = true;
		if (!e0 && !d0)
		{
			d0 = true;
		}
		SharedPreferences preferences = e().getSharedPreferences("perms_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("rationale", rationaleShown);
		editor.putBoolean("perms_granted", permsGranted);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		allowButton = view.findViewById(R.id.btn_allow);
		cancelButton = view.findViewById(R.id.btn_cancel);

		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				f0();
			}
		});

		allowButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showRationaleOrRequest();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only success is handled: if either permission is still missing after the settings
		// screen, nothing changes.
		if (requestCode == 1 && hasPermissions())
		{
			f0();
			callback.onPermissionGranted();

			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
		// entries are granted; 0 plus -1 gives -1 and falls through to the other branches.
		if (requestCode == 1 && grantResults.length > 0)
			if ((grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED)
			{
				permsGranted = true;
				callback.onPermissionGranted();
				f0();
			}
			else if ((rationaleShown && !permsGranted) || !(shouldShowRequestPermissionRationale(permissions[0]) || shouldShowRequestPermissionRationale(permissions[1])))
			{
				// If access is still refused after a rationale, or no rationale is due (refused for
				// good), the user is offered the app details screen instead of another request.
				View settingsDialogLayout = getLayoutInflater().inflate(R.layout.open_settings_dialog, null);

				AlertDialog.Builder builder = new AlertDialog.Builder(j(), R.style.Theme_Dialog);
				builder.setView(settingsDialogLayout);
				builder.setCancelable(true);
				// Kept in the field so onActivityResult can dismiss it once access is granted from
				// settings.
				dialog = builder.create();
				dialog.show();

				final TextView openSettingsBtn = settingsDialogLayout.findViewById(R.id.btn_open_settings);
				TextView cancelBtn = settingsDialogLayout.findViewById(R.id.btn_cancel);

				cancelBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				});

				openSettingsBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent();
						intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);    
						Uri uri = Uri.fromParts("package", e().getPackageName(), null);
						intent.setData(uri);

						// Started only if some activity handles the intent; request code 1 routes
						// the return to onActivityResult.
						if (intent.resolveActivity(e().getPackageManager()) != null)
						     startActivityForResult(intent, 1);
					}
				});
			}
			else
				showRationaleOrRequest();
	}

	/**
	 * Both permissions must be granted; if either is missing the result is false.
	 */
	public boolean hasPermissions()
	{
		Context context = j();
		int cameraPerm = context.checkSelfPermission(Manifest.permission.CAMERA);
		int writeExternalPerm = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		return cameraPerm == PackageManager.PERMISSION_GRANTED && writeExternalPerm == PackageManager.PERMISSION_GRANTED;	
	}

	public void showRationaleOrRequest()
	{
		// When both are already granted nothing happens and callback is not called.
		if (!hasPermissions())
		{
			final String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };

			// A rationale is due for either permission; when it is due for neither, as on a first
			// request or after a lasting refusal, both are requested at once.
			if (shouldShowRequestPermissionRationale(permissions[0]) || shouldShowRequestPermissionRationale(permissions[1]))
			{
				View rationalDialogLayout = getLayoutInflater().inflate(R.layout.rationale_dialog, null);

				AlertDialog.Builder builder = new AlertDialog.Builder(j(), R.style.Theme_Dialog);
				builder.setView(rationalDialogLayout);
				builder.setCancelable(true);
				final AlertDialog rationaleDialog = builder.create();
				rationaleDialog.show();

				TextView allowBtn = rationalDialogLayout.findViewById(R.id.btn_allow);
				TextView cancelBtn = rationalDialogLayout.findViewById(R.id.btn_cancel);

				cancelBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						rationaleDialog.dismiss();
					}
				});

				allowBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The answer arrives in onRequestPermissionsResult under code 1.
						requestPermissions(permissions, 1);
						rationaleDialog.dismiss();
					}
				});

				// Set as soon as the rationale shows, whichever button is then tapped, so a later
				// refusal while permsGranted is false leads to the settings dialog.
				rationaleShown = true;
			}
			else
				requestPermissions(permissions, 1);
		}
	}

	/**
	 * Receives the outcome; the code here calls onPermissionGranted on success.
	 */
	public interface Callback
	{
		void onPermissionGranted();

		void onPermissionDenied();
	}
}
