/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's type or orientation, and
 * returns the first answer that is not the "unknown" value (ImageType.UNKNOWN or -1). Each public
 * method wraps one input source (a ByteBuffer, an InputStream or a ParcelFileDescriptorRewinder)
 * in a small OrientationReader or TypeReader callback, and two private loops run that callback
 * over the parsers. The stream and descriptor variants take the source back to its start after
 * each parser, so every parser reads from the same beginning. A null buffer or stream, or an empty
 * parser list, yields the unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 {
   /**
    * Walks the parsers in order and returns the first orientation other than -1. Later parsers are
    * not consulted once one answers, and -1 is returned when none does. An IOException from a
    * parser ends the walk and propagates to the caller.
    */
   private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
      int N = parsers.size();

      int orientation;
      for(int i = 0; i < N; ++i) {
         orientation = orientationReader.getOrientation(parsers.get(i));
         if (orientation != -1) {
            return orientation;
         }
      }

      return -1;
   }

   /**
    * Same first-match walk as for orientation, with ImageType.UNKNOWN as the "no answer" value.
    * For parsers [A, B], where A returns UNKNOWN and B a known type, B's type is returned.
    */
   private static ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
      int N = parsers.size();

      ImageType type;
      for(int i = 0; i < N; ++i) {
         type = typeReader.getType(parsers.get(i));
         if (type != ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageType.UNKNOWN;
   }

   /**
    * A null buffer returns -1 at once without touching any parser.
    */
   public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
      if (buffer == null) {
         return -1;
      } else {
         return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
               return imageHeaderParser.getOrientation(buffer, byteArrayPool);
            }
         });
      }
   }

   public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return ImageType.UNKNOWN;
      } else {
         // Each parser must read from the first byte, which needs mark/reset. A stream without
         // mark support is wrapped in a pooled buffered stream so it can be rewound.
         if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         // The mark is set once, before any parser reads, and lets up to 5,242,880 bytes be
         // consumed while still resetting to this point.
         is.mark(5242880);
         final InputStream markedStream = is;
         return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
               try {
                   return imageHeaderParser.getType(markedStream);
               } finally {
                  // Resetting in finally returns the stream to the mark even when a parser throws,
                  // so the next parser or the caller sees the start of the data.
                  markedStream.reset();
               }
            }
         });
      }
   }

   public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return -1;
      } else {
         if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
         }

         // Same mark-then-reset scheme as the stream-based getType: one mark, and each parser's
         // reads are undone before the next parser runs.
         is.mark(5242880);
         final InputStream markedStream = is;
         return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
               int result;
               try {
                  result = imageHeaderParser.getOrientation(markedStream, byteArrayPool);
               } finally {
                  markedStream.reset();
               }

               return result;
            }
         });
      }
   }

   /**
    * A descriptor is not marked here. Instead, each parser gets a fresh buffered stream opened on
    * the descriptor that rewindAndGet returns.
    */
   public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
      return getOrientationInternal(parsers, new OrientationReader() {
         @Override
         public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
            InputStream is = null;

            int result;
            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               result = imageHeaderParser.getOrientation(is, byteArrayPool);
            } finally {
               // Closing the wrapper is best effort. A close failure is swallowed so it cannot
               // replace the parser's result or exception.
               if (is != null) {
                  try {
                     is.close();
                  } catch (IOException ignored) {
                  }
               }

               // rewindAndGet is called again once the parser is done, whether it returned or
               // threw, before the next reader uses the descriptor.
               rewinder.rewindAndGet();
            }

            return result;
         }
      });
   }

   /**
    * A null buffer gives ImageType.UNKNOWN without consulting any parser. Otherwise the same
    * buffer object goes to each parser in turn.
    */
   public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
      if (buffer == null) {
         return ImageType.UNKNOWN;
      } else {
         return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
               return imageHeaderParser.getType(buffer);
            }
         });
      }
   }

   /**
    * Mirrors the descriptor-based orientation lookup. It opens one new pooled buffered stream per
    * parser, closes it afterwards, and calls rewindAndGet both before opening it and in finally.
    */
   public static ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
      return getTypeInternal(parsers, new TypeReader() {
         @Override
         public ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
            InputStream is = null;

            ImageType result;
            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               result = imageHeaderParser.getType(is);
            } finally {
               if (is != null) {
                  try {
                     is.close();
                  } catch (IOException ignored) {
                  }
               }

               rewinder.rewindAndGet();
            }

            return result;
         }
      });
   }

   /**
    * Callback that lets getOrientationInternal run one loop over the parsers, whether the data
    * comes from a buffer, a stream or a descriptor.
    */
   private interface OrientationReader {
      int getOrientation(ImageHeaderParser parser) throws IOException;
   }

   /**
    * Type counterpart of OrientationReader, used by getTypeInternal.
    */
   private interface TypeReader {
      ImageType getType(ImageHeaderParser parser) throws IOException;
   }
}
