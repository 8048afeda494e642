/*
 * Writes fields into a Parcel as tagged records: each field starts with an int whose low 16 bits
 * hold the field id and whose high 16 bits hold its byte size. Variable-length values put 0xFFFF
 * in the high bits instead, followed by a length int filled in after the value is written. Callers
 * wrap an object's fields in beginObjectHeader and finishObjectHeader, passing the returned
 * position back.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelWriter {

    public static int beginObjectHeader(Parcel out) {
        return beginVariableData(out, 20293);
    }

    public static void finishObjectHeader(Parcel out, int sizePos) {
        finishVariableData(out, sizePos);
    }

    public static void writeInt(Parcel out, int headerId, int value) {
        writeHeader(out, headerId, 4);
        out.writeInt(value);
    }

    public static void writeParcelable(
            Parcel out, int headerId, Parcelable parcelable, int flags, boolean nullable) {
        // A null value writes a zero-size header only when nullable; otherwise nothing is written
        // and the field is absent.
        if (parcelable == null) {
            if (nullable) {
                writeHeader(out, headerId, 0);
            }
            return;
        }
        int sizePos = beginVariableData(out, headerId);
        parcelable.writeToParcel(out, flags);
        finishVariableData(out, sizePos);
    }

    public static void writeString(
            Parcel out, int headerId, String value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(out, headerId, 0);
            }
            return;
        }
        int sizePos = beginVariableData(out, headerId);
        out.writeString(value);
        finishVariableData(out, sizePos);
    }

    // writes a header with a placeholder length and returns the position after it
    private static int beginVariableData(Parcel out, int headerId) {
        out.writeInt(headerId | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    // fills in the length written since sizePos
    private static void finishVariableData(Parcel out, int sizePos) {
        int end = out.dataPosition();
        // Example: if the placeholder was written at 104, sizePos is 108; with end at 120 the
        // placeholder becomes 12 and writing resumes at 120.
        out.setDataPosition(sizePos - 4);
        out.writeInt(end - sizePos);
        out.setDataPosition(end);
    }

    private static void writeHeader(Parcel out, int headerId, int valueSize) {
        // headerId must fit in 16 bits; e.g. id 2 with size 4 gives 0x00040002.
        out.writeInt(headerId | (valueSize << 16));
    }
}
