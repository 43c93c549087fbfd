/*
 * Carries the crop screen's settings across an Intent: four public fields with defaults, a
 * validate check on guidelines and initialRotation, and Parcelable methods. Those methods write
 * and read the fields in one fixed order, which both sides must keep in step.
 */
package app.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Options of the crop screen: the guidelines, the flag j_2, the initial crop rect (null: whole
 * image) and the initial rotation (-1: none).
 */
public final class CropImageOptions implements Parcelable {

    public CropImageView.d guidelines = CropImageView.d.ON_TOUCH;
    public boolean j_2;
    public Rect initialCropWindowRectangle;
    public int initialRotation = -1;

    public CropImageOptions() {
    }

    /**
     * Validates the options.
     */
    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("Guidelines must be set");
        }
        // The default -1 means no rotation, and 0 through 360 inclusive pass, so 360 is accepted
        // even though it turns the image as 0 does.
        if (initialRotation < -1 || initialRotation > 360) {
            throw new IllegalArgumentException("Initial rotation must be -1 or 0 to 360: " + initialRotation);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by ordinal, so reordering the constants of CropImageView.d changes
        // what existing parcels decode to. A null guidelines throws here, so call validate before
        // parcelling.
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(j_2 ? 1 : 0);
        // writeTypedObject writes a null marker for a null rect, and readTypedObject turns it back
        // into null, which keeps the whole-image meaning.
        dest.writeTypedObject(initialCropWindowRectangle, flags);
        dest.writeInt(initialRotation);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            options.guidelines = CropImageView.d.values()[in.readInt()];
            options.j_2 = in.readInt() != 0;
            options.initialCropWindowRectangle = in.readTypedObject(Rect.CREATOR);
            options.initialRotation = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
