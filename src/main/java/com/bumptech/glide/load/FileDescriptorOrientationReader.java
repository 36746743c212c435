/*
 * Reads an image orientation from the descriptor held in a ParcelFileDescriptorRewinder, one
 * parser per call. Each call rewinds the descriptor, reads it through a new FileInputStream
 * wrapped in a RecyclableBufferedInputStream backed by the shared ArrayPool, and hands that stream
 * to the parser. In finally it closes the stream and rewinds once more.
 * ImageHeaderParsers.getOrientation calls it once per parser, in list order.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gives ImageHeaderParsers.getOrientation the orientation for one parser per call. Each call opens
 * a new FileInputStream on the descriptor held in rewinder.
 */
public final class FileDescriptorOrientationReader implements ImageHeaderParsers.OrientationReader {

    public final ParcelFileDescriptorRewinder rewinder;

    public final ArrayPool arrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = pool;
    }

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            // rewindAndGet runs before the stream is opened, so each parser reads from the first
            // byte of the file even if an earlier reader moved the descriptor's position.
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            // The pool goes to the parser as well as to the stream.
            return imageHeaderParser.getOrientation(bufferedStream, this.arrayPool);
        } finally {
            if (bufferedStream != null) {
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
