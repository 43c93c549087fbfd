package app.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Options of the crop screen: guidelines e, the flag j_2, the initial crop rect N (null: whole
 * image) and the initial rotation O (-1: none).
 */
public final class f implements Parcelable {

    public CropImageView.d e = CropImageView.d.ON_TOUCH;
    public boolean j_2;
    public Rect N;
    public int O = -1;

    public f() {
    }

    /**
     * Validates the options.
     */
    public void a() {
        if (e == null) {
            throw new IllegalArgumentException("Guidelines must be set");
        }
        if (O < -1 || O > 360) {
            throw new IllegalArgumentException("Initial rotation must be -1 or 0 to 360: " + O);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(e.ordinal());
        dest.writeInt(j_2 ? 1 : 0);
        dest.writeTypedObject(N, flags);
        dest.writeInt(O);
    }

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            f options = new f();
            options.e = CropImageView.d.values()[in.readInt()];
            options.j_2 = in.readInt() != 0;
            options.N = in.readTypedObject(Rect.CREATOR);
            options.O = in.readInt();
            return options;
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };
}
