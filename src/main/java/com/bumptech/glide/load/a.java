package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives c.e the image type for one parser per call. c.e casts its callback to this class, so it is
 * the only c.b that c.e accepts.
 */
public final class a implements c.b {

    public final ParcelFileDescriptorRewinder a;

    public final ArrayPool b;

    public a(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return imageHeaderParser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                // A failure to close is dropped so it cannot replace the parser's result or
                // exception.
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
