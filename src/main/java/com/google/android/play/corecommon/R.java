package com.google.android.play.corecommon;

public final class R {

    public static final class style {

        private style() {
            // prevent instantiation
        }

        public static final int Theme_PlayCore_Transparent = 0x7f0c010a;

    }
}
