package com.bumptech.glide.load;

import androidx.base.d60;
import androidx.base.p3;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives c.e the image type for one parser per call. c.e casts its callback to this class, so it is
 * the only c.b that c.e accepts.
 */
public final class a implements c.b {

    public final ParcelFileDescriptorRewinder a;

    public final p3 b;

    public a(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, p3 pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        d60 bufferedStream = null;
        try {
            bufferedStream = new d60(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            return imageHeaderParser.c(bufferedStream);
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
            this.a.a();
        }
    }
}
