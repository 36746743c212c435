/*
 * Asks a list of ImageHeaderParser instances, in order, for an image type or orientation, and
 * stops at the first parser whose answer is not the default. Four entry points take the image as
 * an InputStream, a ByteBuffer or a file-descriptor reader. The stream versions mark the stream
 * once and reset it after every parser, so each parser reads from the same start. The reader
 * versions leave rewinding to the reader. The ByteBuffer version passes the same buffer to each
 * parser with no reset between them.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Tries the parsers in list order and returns the first answer that is not -1 or UNKNOWN. An empty
 * list or a null input gives that default.
 */
public final class ImageHeaderParsers {
    /**
     * Reader type for getOrientation. It is cast to FileDescriptorOrientationReader, so no other
     * implementation works there.
     */
    public interface OrientationReader {
    }


    /**
     * Returns the first orientation other than -1, or -1 when the stream is null, the list is
     * empty or no parser has an answer. A parser that throws ends the loop with its exception
     * after the reset in finally, and later parsers are not tried.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // The mark and reset calls below need mark support, so a stream without it is wrapped in
        // RecyclableBufferedInputStream first.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Lets every parser read ahead and rewind to the start
        inputStream.mark(5242880);
        // The mark allows 5242880 bytes of reading; a parser that reads past that may make reset
        // throw an IOException, which ends the loop.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                // Example: for [p1, p2] where p1 reads some bytes and gives -1 and p2 gives 6,
                // finally resets after p1, p2 reads from the mark, and 6 is returned.
                int orientation = imageHeaderParser.getOrientation(inputStream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on every exit, so the next parser starts from the mark and the stream is
                // rewound after a return or a throw.
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Reader variant: the reader opens, closes and rewinds its own stream for each parser, so
     * there is no mark or reset here. An empty list returns -1 without casting or touching the
     * reader.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int readOrientation = ((FileDescriptorOrientationReader) orientationReader).getOrientation(imageHeaderParser);
            if (readOrientation != -1) {
                return readOrientation;
            }
        }
        return -1;
    }

    /**
     * Same mark, parse and reset loop as the stream getOrientation, stopping at the first type
     * that is not UNKNOWN. A null stream or an empty list gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Lets every parser read ahead and rewind to the start
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs on return and on throw, so the next parser, and any later reader of this
                // same stream object, starts at the mark.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A null buffer or an empty list gives UNKNOWN. Unlike the stream versions, nothing marks or
     * resets the buffer between parsers.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Reader variant of getType. The reader rewinds the descriptor around each parser, and an
     * empty list returns UNKNOWN without casting the reader.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType readType = ((FileDescriptorTypeReader) typeReader).getType(imageHeaderParser);
            if (readType != ImageHeaderParser.ImageType.UNKNOWN) {
                return readType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Has no methods; all reading goes through the cast to FileDescriptorTypeReader in getType.
     */
    public interface TypeReader {
    }
}
