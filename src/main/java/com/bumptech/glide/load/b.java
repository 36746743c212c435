package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives c.b the orientation for one parser per call. Each call opens a new FileInputStream on the
 * descriptor held in a.
 */
public final class b implements c.a {

    public final ParcelFileDescriptorRewinder a;

    public final ArrayPool b;

    public b(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            // The pool b goes to the parser as well as to the stream.
            return imageHeaderParser.getOrientation(bufferedStream, this.b);
        } finally {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException unused) {
                }
            }
            // Rewind the descriptor for the next reader
            this.a.rewindAndGet();
        }
    }
}
