package model;

import android.os.Parcelable;

/** A parsed API model object that can be passed in a Bundle. */
public interface DataModel extends Parcelable {
}
