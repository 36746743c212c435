/*
 * Reads an image type from the descriptor held in a ParcelFileDescriptorRewinder, one parser per
 * call, for ImageHeaderParsers.getType. Each call rewinds the descriptor and reads it through a
 * fresh RecyclableBufferedInputStream that takes its buffer from the shared ArrayPool. In finally
 * it closes that stream and rewinds again, so the position is back at the start whether the parser
 * returned or threw.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives ImageHeaderParsers.getType the image type for one parser per call. getType casts its
 * reader to this class, so it is the only TypeReader that getType accepts.
 */
public final class FileDescriptorTypeReader implements ImageHeaderParsers.TypeReader {

    public final ParcelFileDescriptorRewinder rewinder;

    public final ArrayPool arrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = pool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            // Only the stream goes to the parser; here the pool serves the stream's buffer alone.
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
            this.rewinder.rewindAndGet();
        }
    }
}
