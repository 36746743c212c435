/*
 * Checks ImageHeaderParsers with a two-parser list: a proxy that consumes 9 bytes and always gives
 * the default, followed by DefaultImageHeaderParser. A correct answer from the second parser shows
 * that the stream was reset after the first. The jpg bytes are also written to a temp file, for
 * the FileInputStream and descriptor inputs. The defaults test covers null inputs and an empty
 * list.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserTest {
  LruArrayPool pool = new LruArrayPool();
  // PNG signature + IHDR to color type 2 (RGB); JPEG SOI + APP1 Exif (MM) with Orientation=6
  byte[] png = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2};
  byte[] jpg = {-1, -40, -1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8,
      0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, -1, -39};
  // The first parser reads 9 bytes and answers UNKNOWN / -1: the second needs a rewound stream.
  List<ImageHeaderParser> two = Arrays.asList((ImageHeaderParser) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {ImageHeaderParser.class}, (p, m, a) -> {
        // Only streams are read. A ByteBuffer is left untouched, so the buffer calls test only the
        // fall-through to the second parser.
        if (a[0] instanceof InputStream) ((InputStream) a[0]).read(new byte[9]);
        // Picks the default by return type: -1 for getOrientation and UNKNOWN for getType.
        return m.getReturnType() == int.class ? (Object) (-1) : UNKNOWN;
      }), new DefaultImageHeaderParser());
  /**
   * A view of the list holding only DefaultImageHeaderParser, used for the descriptor calls.
   */
  List<ImageHeaderParser> one = two.subList(1, 2);

  @Test
  public void readsTypeAndOrientation() throws Exception {
    File f = File.createTempFile("exif", ".jpg");
    f.deleteOnExit();
    try (OutputStream o = new FileOutputStream(f)) { o.write(jpg); }
    assertEquals(PNG, ImageHeaderParsers.getType(two, new ByteArrayInputStream(png), pool));
    // FileInputStream has no mark support, so this call also goes through the
    // RecyclableBufferedInputStream wrapping.
    assertEquals(JPEG, ImageHeaderParsers.getType(two, new FileInputStream(f), pool));
    assertEquals(PNG, ImageHeaderParsers.getType(two, ByteBuffer.wrap(png)));
    assertEquals(JPEG, ImageHeaderParsers.getType(two, ByteBuffer.wrap(jpg)));
    assertEquals(6, ImageHeaderParsers.getOrientation(two, new FileInputStream(f), pool));
    // The test expects both parsers to give -1 for the png bytes, so the default comes back.
    assertEquals(-1, ImageHeaderParsers.getOrientation(two, new ByteArrayInputStream(png), pool));
    // Under Robolectric closing the stream closes the descriptor and Os.lseek does not move it,
    // so one parser and a fresh descriptor per call.
    assertEquals(JPEG, ImageHeaderParsers.getType(one, new FileDescriptorTypeReader(rewinder(f), pool)));
    assertEquals(6, ImageHeaderParsers.getOrientation(one, new FileDescriptorOrientationReader(rewinder(f), pool)));
  }

  static ParcelFileDescriptorRewinder rewinder(File f) throws IOException {
    return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
  }

  @Test
  public void defaults() throws Exception {
    // A null input returns before the list is looked at.
    assertEquals(UNKNOWN, ImageHeaderParsers.getType(two, null, pool));
    assertEquals(-1, ImageHeaderParsers.getOrientation(two, null, pool));
    assertEquals(UNKNOWN, ImageHeaderParsers.getType(two, (ByteBuffer) null));
    // An empty list skips the loop even when the data is readable.
    List<ImageHeaderParser> none = Collections.emptyList();
    assertEquals(UNKNOWN, ImageHeaderParsers.getType(none, new ByteArrayInputStream(png), pool));
    assertEquals(-1, ImageHeaderParsers.getOrientation(none, new ByteArrayInputStream(jpg), pool));
    assertEquals(UNKNOWN, ImageHeaderParsers.getType(none, ByteBuffer.wrap(png)));
  }
}
