package com.google.android.gms.common.internal.c;

import android.os.Parcelable;

public abstract class a implements Parcelable {
	@Override
	public final int describeContents() {
		return 0;
	}
}
