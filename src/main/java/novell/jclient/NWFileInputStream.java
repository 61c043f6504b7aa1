package novell.jclient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream to read a NetWare file through a file handle.
 * <p>
 * NWFileInputStream is based on classes java.io.InputStream and
 * java.io.RandomAccessFile.
 * <p>
 * You can read bytes from a file, using the following:
 * <ul>
 * <li>A single input byte
 * <li> The entire input buffer, passed in as an input parameter
 * <li>A number of bytes, passed in as an input parameter
 * <li>A number of bytes at an offset, passed in as an input parameter
 * </ul>
 * <p>
 * You can skip a number of input bytes, set the read position, and get the
 * size of the file.
 * <p>
 * When a file request is complete, you should close the file using
 * NWFileInputStream's close method so that the file handle is released.
 */
public class NWFileInputStream extends InputStream
{

/**
 * Indicates that the file handle is invalid due to the file
 * handle being closed.
 */
public static final int CLOSED_FILE_HANDLE = -1;
/**
 * Indicates that the file position is invalid due to the file
 * handle being closed.
 */
public static final long CLOSED_FILE_POSITION = -1;
/**
 * Indicates that -1 (end of file) was returned by one of the
 * read methods.
 */
public static final int EOF = -1;
/**
 * The file handle.
 */
private int hFile;
/**
 * The position of the next byte to be read
 */
private long position;
/**
 * The context associated with this stream
 */
private JCContext context;


/**
 * Creates a stream that reads from an already opened file handle,
 * starting at position 0.
 * @param context The JCContext to use
 * @param hFile The handle of the opened file.
 *
 */
public NWFileInputStream( JCContext context,
                          int hFile)
{
   // Each constructor calls JClient.initialize first, which pairs it with the JClient.cleanup call
   // in finalize.
   JClient.initialize();
   this.context = context;
   this.hFile = hFile;
   // No open happens here, but close and finalize release this handle, so the stream takes over
   // closing it.
   this.position = 0;
}

/**
 * Method not implemented.
 * @param context The JCContext to use
 * @param file The file to open
 */
public NWFileInputStream( JCContext context,
                          File file)
              throws NoSuchMethodError
{
   JClient.initialize();
   this.context = context;
   // These markers make getFileHandle and getPosition report a closed stream; the constructor
   // always ends by throwing.
   this.hFile = CLOSED_FILE_HANDLE;
   this.position = CLOSED_FILE_POSITION;
   throw new NoSuchMethodError("NWFileInputStream.NWFileInputStream( JCContext context, java.io.File file ): Method not implemented");
}

/**
 * Utilizes the NetWare API to open the file indicated in filespec
 * for reading.
 * @param context The JCContext to use
 * @param filespec The full path name.
 */
public NWFileInputStream( JCContext context,
                          String filespec)
              throws FileNotFoundException, SecurityException
{

   JClient.initialize();

   try{
      this.context = context;
      // Opens with read access in OPEN mode, so a missing file is not created; reading starts at
      // 0.
      this.hFile = NWFile.open( context, filespec, NWFile.OPEN_MODE_OPEN, NWFile.ACCESS_RIGHT_FILE_READ, NWFile.CREATE_ATTR_NONE, (short)0 );
      this.position = 0;
   } catch( JCException e ) {
      // Only DSERR_ALL_READ_ONLY becomes SecurityException; every other error code, not just a
      // missing file, becomes FileNotFoundException.
      switch( e.getErrorCode() ) {
         case JCConstants.DSERR_ALL_READ_ONLY:
            // Access denied
            throw new SecurityException( "NWFileInputStream.NWFileInputStream( JCContext context, String filespec ): " + e );
         default:
            throw new FileNotFoundException( "NWFileInputStream.NWFileInputStream( JCContext context, String filespec ): " + e );
      }
   }

}

/**
 * Returns the size of the file, as reported for the obtained file handle.
 * @return Size of the file.
 */
public int available()
               throws IOException
{

   try{
      // This is the whole file size, independent of position; at offset 90 of a 100-byte file it
      // still reports 100.
      return NWFile.getSize( context, hFile );
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.available(): " + e );
   }

}

/**
 * This method closes the stream and its file handle. Afterwards the
 * file handle and position are marked as closed.
 */
public void close()
            throws IOException
{

   try{
      // If NWFile.close throws, the handle and position keep their values, so setPosition still
      // accepts new positions.
      NWFile.close( context, hFile );
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.close(): " + e );
   }
   hFile = CLOSED_FILE_HANDLE;
   position = CLOSED_FILE_POSITION;

}

/**
 * Returns the handle of the file this stream is reading from.
 */
public int getFileHandle()
{

   return hFile;

}

/**
 * Returns the position in the file.
 */
public long getPosition()
{

   return position;

}

/**
 * Reads a single byte of data from this input stream.
 *
 * @return The next byte of data, or -1 if the end of the stream is reached.
 * If a byte cannot be read, the end-of-file mark (-1) is returned.
 */
public int read()
      throws IOException
{

   byte[] buffer = new byte[ 1 ];
   int count;

   try{
      // Every NWFile.read is given an explicit offset, so position is the only read cursor and
      // each read method advances it itself.
      count = NWFile.read( context, hFile, position, buffer, buffer.length );
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.read(): " + e );
   }

   // Any count other than 1, including 0, is reported as EOF and leaves position unchanged.
   if ( count == 1 ) {
      position++;
      // Masking maps the signed byte to 0..255, e.g. byte -1 becomes 255, so data never equals EOF
      // (-1).
      return buffer[ 0 ] & 0xFF;
   }
   else
      return EOF;

}

/**
 * Utilizes the NetWare API to read buffer.length one byte
 * integers from file, starting at current position, and fills
 * buffer with corresponding elements.
 *
 * @param buffer Buffer to hold bytes read from the file
 * @return The number of bytes actually read (-1 for EOF)
 */
public int read( byte[] buffer )
      throws IOException
{

   int count;

   try{
      count = NWFile.read( context, hFile, position, buffer, buffer.length );
      // Position advances only by the bytes actually read; on EOF it stays put and -1 is passed
      // through.
      if ( count != EOF )
         position += count;
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.read( byte[] buffer ): " + e );
   }

   return count;

}

/**
 * Utilizes the NetWare API to read length one byte integers from
 * file, starting at current position, and fills an array of length
 * <I>length</I> with corresponding elements.
 *
 * @param length Number of bytes to read
 * @return The bytes read from the file
 */
public byte [] read( int length )
      throws IOException, IllegalArgumentException
{

   // Negative lengths are rejected before allocating; zero asks for a zero-length read.
   if ( length < 0 )
      throw new IllegalArgumentException( "NWFileInputStream.read( int length )" );

   byte[] buffer = new byte[ length ];
   int count;

   try{
	  count = NWFile.read( context, hFile, position, buffer, buffer.length );
      // A full read returns the working array itself; a short read is trimmed, e.g. asking for 100
      // with 40 left returns 40 bytes, and EOF returns an empty array, never null.
      if ( count == buffer.length ){
	     return buffer;
      } else {
	     byte[] returnValue;
	     if ( count != EOF ) {
	        returnValue = new byte[ count ];
	        System.arraycopy(buffer, 0, returnValue, 0, count);
	     } else
		    returnValue = new byte[ 0 ];
	     return returnValue;
      }
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.read( int length ): " + e );
   }

}

/**
 * Reads up to length bytes of data from this input stream into an array
 * of bytes, starting at the given offset.
 *
 * @param buffer Buffer to hold bytes read from the file
 * @param offset Offset to start writing into array
 * @param length Number of bytes to read
 * @return The number of bytes actually read
 */
public int read( byte[] buffer,
                 int offset,
                 int length )
      throws IOException, IllegalArgumentException
{

   if ( length < 0 )
      throw new IllegalArgumentException( "NWFileInputStream.read( byte[] buffer, int offset, int length ): length < 0" );

   // NWFile.read fills from index 0, so data lands in a temporary array first and is then copied
   // into buffer at offset.
   byte buf[] = new byte[ length ];
   int count;

   try{
      count = NWFile.read( context, hFile, position, buf, length );
   } catch( JCException e ) {
      throw new IOException( "NWFileInputStream.read( byte[] buffer, int offset, int length ): " + e );
   }

   // Only count bytes are copied, so bytes of buffer past offset+count keep their old contents.
   if ( count != EOF) {
      System.arraycopy(buf, 0, buffer, offset, count);
      position += count;
   }

   return count;

}

/**
 * This sets the file pointer offset, measured from the beginning
 * of this file, at which the next read will occur.
 *
 * @param position Position in the stream or file where the next read
 * occurs.
 */
public void setPosition( long position )
           throws IOException
{

   // Any value is accepted, including negative ones or ones past the end; only a closed handle is
   // refused.
   if (hFile != CLOSED_FILE_HANDLE)
      this.position = position;
   else
      throw new IOException( "NWFileInputStream.setPosition( long pos ): FILE CLOSED" );

}

/**
 * Skips a given number of bytes in the input stream. A positive value
 * moves forward, but not past the end of the file; a negative value
 * moves backward, but not before the start of the file.
 *
 * A value of zero for <I>cBytesToSkip</I> is allowed, but has no effect.
 * @param cBytesToSkip Number of bytes to skip in the file.
 * @return Number of bytes actually skipped.
 */
public long skip( long cBytesToSkip )
           throws IOException
{

   // Only forward skips ask for the file size; zero and negative skips take the backward branch
   // below.
   if ( cBytesToSkip > 0 ) {

      // We skip forward toward the end of the file.

      long length;
      try {
         length = NWFile.getSize( context, hFile );
      }
      catch( JCException e ) {
         throw new IOException( "NWFileInputStream.skip( long cBytesToSkip ): " + e );
      }

      // Forward skips stop at end of file: at position 90 in a 100-byte file, skip 25 moves to 100
      // and returns 10.
      long bytesLeft = length - position;
      if ( bytesLeft > cBytesToSkip ) {
         position += cBytesToSkip;
         return cBytesToSkip;
      }

      // we skip all the way to the end of the file

      position = length;
      return bytesLeft;
   }

   // Backward skips stop at 0: at position 10, skip -4 moves to 6 and returns -4, skip -15 moves
   // to 0 and returns -10. Zero also lands here and returns 0.
   if ( position >= -cBytesToSkip ) {
      position += cBytesToSkip;
      return cBytesToSkip;
   }

   // We skip all the way to the start of the file

   long bytesSkipped = -position;
   position = 0;

   return bytesSkipped;
}

/**
 * Ensure the file is properly closed and cleanup resources.
 */
public void finalize()
{
   try{
      // Close errors are swallowed so that JClient.cleanup in finally still runs.
      close();
   } catch( IOException e ) {
      // nothing to do!
   } finally {
      JClient.cleanup();
   }
}
}
