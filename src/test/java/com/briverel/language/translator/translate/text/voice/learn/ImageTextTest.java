/*
 * Tests getting text from an image. The camera button opens a permission dialog and then an
 * image-source sheet. A gallery image goes through the cropper activity, and its crop comes back
 * to the main screen, which fills the input with the recognized text and translates it from Auto
 * Detect. pickAndCrop() drives the gallery and crop steps shared by two tests, and registers the
 * image bytes on a content URI so the app can read them. The other tests follow the permission
 * paths: refusal with and without a rationale, the settings dialog, and a camera capture that
 * leads into a crop request.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageTextTest {
    /**
     * Both permissions the app requests, in the order it asks for them. The grant arrays passed to
     * onRequestPermissionsResult line up with this order.
     */
    static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Translator_activity main;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        main = AppRun.launchMain();
    }

    // Picks the image in the gallery, crops it with Crop and hands the crop back to the main screen.
    void pickAndCrop(byte[] png) throws Exception {
        // The image-source sheet must be the latest dialog, so callers must already be past the
        // permission step.
        ShadowDialog.getLatestDialog().findViewById(R.id.start_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver shadow returns the given bytes for this URI, so any content URI
        // serves.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // After the pick result, the main screen starts the cropper next; its intent is used to
        // build the crop activity.
        Intent cropIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        AppRun.waitFor(() -> crop.q.getCropRect() != null);
        ((ViewGroup) crop.q.getParent()).getChildAt(1).performClick();
        // Clicking the second child of the crop view's parent does not finish the crop activity at
        // once, so finishing is polled for before the result is read.
        AppRun.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is returned under the crop intent, as the main screen would receive it.
        shadowOf(main).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    @Test
    public void galleryImageTextIsRecognizedAndTranslated() throws Exception {
        main.btnCamera.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        // Allow on the first dialog must request both permissions in PERMS order.
        assertArrayEquals(PERMS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(PERMS);
        // Request code 1 with both results 0 (PERMISSION_GRANTED) lets the flow go on to the
        // image-source sheet.
        main.onRequestPermissionsResult(1, PERMS, new int[]{0, 0});
        pickAndCrop(getClass().getResourceAsStream("/ocr_text.png").readAllBytes());
        // Recognized text keeps one line per text line, each ending in a newline, and the source
        // switches to Auto Detect.
        assertEquals("good morning\nhello my friend\n", main.inputTextView.getText().toString());
        assertEquals("Auto Detect", main.sourceLanguageText.getText().toString());
        AppRun.waitFor(() -> main.translatedTextView.length() > 0);
        assertEquals("buenos dias\nhola mi amigo\n", main.translatedTextView.getText().toString());
    }

    @Test
    public void blankImageSaysNoTextDetected() throws Exception {
        // Granting before the click skips the permission dialog, so the latest dialog is already
        // the image-source sheet.
        shadowOf(main.getApplication()).grantPermissions(PERMS);
        main.btnCamera.performClick();
        // A plain white 200x80 bitmap, encoded as a PNG at quality 100, contains no text.
        Bitmap blank = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.PNG, 100, png);
        pickAndCrop(png.toByteArray());
        assertEquals("No text detected", ShadowToast.getTextOfLatestToast());
        // When no text is found, the input stays empty and nothing is translated.
        assertEquals("", main.inputTextView.getText().toString());
    }

    @Test
    public void permissionsRefusedForGoodOfferSettingsWithoutAskingAgain() {
        main.btnCamera.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // No rationale is due after the refusal: the settings dialog, not another request.
        main.onRequestPermissionsResult(1, PERMS, new int[]{-1, -1});
        // The same request object means no new permission request was made; -1 is
        // PERMISSION_DENIED.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_open_settings));
    }

    @Test
    public void refusedPermissionsGoRationaleThenSettingsThenCamera() throws Exception {
        main.btnCamera.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The permission request and, later, the settings request both use request code 1.
        assertEquals(1, asked.requestCode);
        // Refused while the system wants a rationale: the rationale dialog asks again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
        main.onRequestPermissionsResult(1, PERMS, new int[]{-1, -1});
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_allow).performClick();
        // A different request object shows that Allow in the rationale dialog asked for the
        // permissions again.
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        // Refused again after the rationale: the settings dialog opens the app's details.
        main.onRequestPermissionsResult(1, PERMS, new int[]{0, -1});
        // Registers an activity that resolves the app-details intent before the button is clicked.
        // filterEquals then compares action and data but ignores extras.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", main.getPackageName(), null));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "Details";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_open_settings).performClick();
        IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, settings.requestCode);
        assertTrue(details.filterEquals(settings.intent));
        // Granted there: back in the app the image source sheet opens; its camera takes a photo.
        shadowOf(main.getApplication()).grantPermissions(PERMS);
        // Settings returns RESULT_CANCELED here, yet the flow still reaches the image-source sheet
        // because the permissions are now granted.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.start_camera).performClick();
        IntentForResult photo = shadowOf(main).getNextStartedActivityForResult();
        // Camera capture uses request code 105 and passes an output URI for the photo.
        assertEquals(105, photo.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        Uri output = photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        shadowOf(main).receiveResult(photo.intent, Activity.RESULT_OK, null);
        // The capture result carries no data. The crop request (code 203) takes its source from
        // the output URI sent with the capture intent.
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(output, crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
    }
}
