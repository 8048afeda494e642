/*
 * Checks the byte layout SafeParcelWriter produces for one string field: a header int, a length
 * int, then the string.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelWriterTest {

    @Test
    public void aWrittenFieldCarriesItsHeaderAndLength() {
        Parcel parcel = Parcel.obtain();
        SafeParcelWriter.writeString(parcel, 3, "abc", false);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        // The field id 3 sits in the low 16 bits and the high half is all ones, so the length
        // follows as its own int.
        assertEquals(3 | 0xFFFF0000, parcel.readInt());
        int length = parcel.readInt();
        // The length leaves out the 8 bytes taken by the header and length ints.
        assertEquals(end - 8, length);
        assertEquals("abc", parcel.readString());
        parcel.recycle();
    }
}
