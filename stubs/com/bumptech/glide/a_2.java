// Stand-in for the image loader's entry point (Glide): hands out a request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static z2.e_2 d(Context context) {
        return new z2.e_2(INSTANCE, context);
    }
}
