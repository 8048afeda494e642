package com.google.android.gms.common.internal.c;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {

    public static int a(Parcel out) {
        return f(out, 20293);
    }

    public static void b(Parcel out, int sizePos) {
        g(out, sizePos);
    }

    public static void c(Parcel out, int headerId, int value) {
        h(out, headerId, 4);
        out.writeInt(value);
    }

    public static void d(
            Parcel out, int headerId, Parcelable parcelable, int flags, boolean nullable) {
        if (parcelable == null) {
            if (nullable) {
                h(out, headerId, 0);
            }
            return;
        }
        int sizePos = f(out, headerId);
        parcelable.writeToParcel(out, flags);
        g(out, sizePos);
    }

    public static void e(
            Parcel out, int headerId, String value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                h(out, headerId, 0);
            }
            return;
        }
        int sizePos = f(out, headerId);
        out.writeString(value);
        g(out, sizePos);
    }

    // --- Private Helpers ---

    // writes a header with a placeholder length and returns the position after it
    private static int f(Parcel out, int headerId) {
        out.writeInt(headerId | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    // fills in the length written since sizePos
    private static void g(Parcel out, int sizePos) {
        int end = out.dataPosition();
        out.setDataPosition(sizePos - 4);
        out.writeInt(end - sizePos);
        out.setDataPosition(end);
    }

    private static void h(Parcel out, int headerId, int valueSize) {
        out.writeInt(headerId | (valueSize << 16));
    }
}
