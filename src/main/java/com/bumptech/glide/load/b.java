package com.bumptech.glide.load;

import androidx.base.d60;
import androidx.base.p3;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives c.b the orientation for one parser per call. Each call opens a new FileInputStream on the
 * descriptor held in a.
 */
public final class b implements c.a {

    public final ParcelFileDescriptorRewinder a;

    public final p3 b;

    public b(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, p3 pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        d60 bufferedStream = null;
        try {
            bufferedStream = new d60(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            // The pool b goes to the parser as well as to the stream.
            return imageHeaderParser.d(bufferedStream, this.b);
        } finally {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException unused) {
                }
            }
            // Rewind the descriptor for the next reader
            this.a.a();
        }
    }
}
