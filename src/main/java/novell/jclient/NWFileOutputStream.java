package novell.jclient;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream to write data to a NetWare file through a file handle.
 * <p>
 * This class provides features of the Java classes java.io.OutputStream
 * and java.io.RandomAccessFile.
 * <p>
 * After a file is opened for writing, you can close it by using the close
 * method of the NWFileOutputStream class, which releases the file handle.
 */
public class NWFileOutputStream extends OutputStream
{

/**
 * Indicates that the file handle is invalid due to the file
 * handle having been closed.
 */
public static final int FILE_HANDLE_INVALID = -1;
/**
 * Indicates that the file position is invalid due to the file
 * handle being closed.
 */
public static final long FILE_POSITION_INVALID = -1;
/**
 * Used with setPosition() to indicate that the file position is to be
 * set at the end of the file.
 */
public static final long FILE_POSITION_END = -2;


/**
 * The file handle.
 */
private int hFile;
/**
 * The file pointer offset.
 */
private long position;
/**
 * The JCContext used for the file operations.
 */
private JCContext context;



/**
 * Creates a stream that writes to an already opened file handle,
 * starting at the end of the file.
 * @param context The JCContext also used to open the file.
 * @param hFile The file handle returned from an open request.
 */
public NWFileOutputStream( JCContext context,
                           int hFile) throws IOException
{
   this.context = context;
   this.hFile = hFile;
   try{
      // Starting at the current size makes writes through a wrapped handle append rather than
      // overwrite.
      this.position = NWFile.getSize( context, hFile );
   } catch( JCException e ) {
      this.position = 0;
      throw new IOException( "NWFileOutputStream.NWFileOutputStream( JCContext context, int hFile ): " + e );
   }
}

/**
 * Method not implemented.
 * @param context The JCContext used to open the file.
 * @param file The file to open.
 */
public NWFileOutputStream( JCContext context,
                           File file)
              throws NoSuchMethodError
{
   this.context = context;
   // These markers make getFileHandle and getPosition report an invalid stream; the constructor
   // always ends by throwing.
   this.hFile = FILE_HANDLE_INVALID;
   this.position = FILE_POSITION_INVALID;
   throw new NoSuchMethodError("NWFileOutputStream.NWFileOutputStream( JCContext context, java.io.File file ): Method not implemented");
}

/**
 * Opens a NetWare file to write binary output. If opening with the
 * first open mode succeeds, writing starts at the end of the file;
 * otherwise the open is retried once with a second open mode and
 * writing starts at position 0.
 *
 * @param filespec Full pathname of the file.
 */
public NWFileOutputStream( JCContext context,
                           String filespec)
                        throws IOException, SecurityException
{
   byte openMode;
   // The loop runs at most twice: first with OPEN_MODE_OPEN, then with OPEN_MODE_CREATE after one
   // failed open.
   for ( openMode=NWFile.OPEN_MODE_OPEN; ; openMode=NWFile.OPEN_MODE_CREATE ) {
      try{
         this.hFile = NWFile.open( context, filespec, openMode, NWFile.ACCESS_RIGHT_FILE_WRITE, NWFile.CREATE_ATTR_NONE, (short)0 );
         // Context is set before the close call below, which needs it.
         this.context = context;
         // An opened file is appended to at its current size; a created file is written from 0.
         if ( openMode == NWFile.OPEN_MODE_OPEN ) {
            try{
               this.position = NWFile.getSize( context, hFile );
            } catch( JCException e ) {
               // Opened already: release the handle, no retry
               close();
               // This IOException is not a JCException, so the outer catch does not retry with
               // CREATE.
               throw new IOException( "NWFileOutputStream.NWFileOutputStream( JCContext context, String filespec ): " + e );
            }
         }
         else {
            this.position = 0;
         }
         return;
      } catch( JCException e ) {
         switch( e.getErrorCode() ) {
            // Access denied stops at once with SecurityException, without a create attempt.
            case JCConstants.DSERR_ALL_READ_ONLY:
               // Access denied
               throw new SecurityException( "NWFileOutputStream.NWFileOutputStream( JCContext context, String filespec ): " + e );
            default:
               // Retry once with the second open mode
               if ( openMode == NWFile.OPEN_MODE_OPEN )
                  break;
               // Reached only when CREATE fails; the break above leaves the switch, not the loop,
               // and that is what moves the loop on to CREATE.
               throw new IOException( "NWFileOutputStream.NWFileOutputStream( JCContext context, String filespec ): " + e );
         }
      }
   }
}

/**
 * Returns the size of the file, as reported for the obtained file handle.
 *
 * @return Size of the file.
 */
public int available()
              throws IOException
{

   try{
      // This is the whole file size, not the room left or the bytes written by this stream.
      return NWFile.getSize( context, hFile );
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.available(): " + e );
   }

}

/**
 * Closes the file handle of this stream. Afterwards the file handle
 * and position are marked as invalid.
 */
public void close()
            throws IOException
{
   try{
      // The fields are reset only when close succeeds; after a failed close setPosition still
      // accepts the handle.
      NWFile.close( context, hFile );
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.close: " + e );
   }
   hFile = FILE_HANDLE_INVALID;
   position = FILE_POSITION_INVALID;
}

/**
 * Flushes this file output stream and forces any buffered output bytes
 * to be written out.
 */
public void flush()
            throws IOException
{
   try{
      NWFile.flush( context, hFile );
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.flush: " + e );
   }
}

/**
 * Returns the file handle.
 */
public int getFileHandle()
{

   return hFile;

}

/**
 * Returns the file pointer.
 */
public long getPosition()
{

   return position;

}

/**
 * Write the specified byte to this file output stream.
 *
 * @param byteToWrite The byte to be written to the stream.
 */
public void write( int byteToWrite )
            throws IOException
{
   byte[] buffer = new byte[ 1 ];

   // The cast keeps the low 8 bits, e.g. 0x1FF writes 0xFF.
   buffer[ 0 ] = (byte) byteToWrite;
   try{
      NWFile.write( context, hFile, position, buffer, 1 );
      // Position advances only after the write returns normally; a failed write leaves it
      // unchanged.
      position++;
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.write( int byteToWrite ): " + e );
   }
}

/**
 * Utilizes the NetWare API to write buffer.length one byte integers
 * to file, starting at current position.
 *
 * @param buffer Buffer holding the bytes to write to file, with each
 * byte making up one array position.
 */
public void write( byte[] buffer )
            throws IOException
{
   try{
      NWFile.write( context, hFile, position, buffer, buffer.length );
      position += buffer.length;
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.write( byte[] buffer ): " + e );
   }
}

/**
 * Utilizes the NetWare API to write length one byte integers
 * from buffer, starting at offset, to file, starting at current position.
 *
 * @param buffer Buffer holding the bytes to write to the file, with each
 * byte making up one array position.
 * @param offset Offset to start reading in array.
 * @param length Number of bytes to write.
 */
public void write( byte[] buffer,
                   int offset,
                   int length )
            throws IOException
{
   try{
	  // NWFile.write takes no source offset, so a nonzero offset needs the slice copied to index 0
	  // first; at offset 0 the buffer is passed directly with length.
	  if ( offset != 0 ) {
		 // we only need to do this if we actually have to write at an offset
		 byte[] buf = new byte[length];
		 System.arraycopy(buffer, offset, buf, 0, length);
		 NWFile.write( context, hFile, position, buf, length );
      } else {
   	     NWFile.write( context, hFile, position, buffer, length );
      }
      position += length;
   } catch( JCException e ) {
      throw new IOException( "NWFileOutputStream.write( byte[] buffer, int offset, int length ): " + e );
   }
}

/**
 * This sets the file pointer offset, measured from the beginning
 * of this file, at which the next write will occur.
 *
 * @param position Position in file for write pointer, in bytes.
 * Use FILE_POSITION_END to set the position to the end of the file.
 */
public void setPosition( long position )
           throws IOException
{

   if (hFile != FILE_HANDLE_INVALID) {
      // FILE_POSITION_END is resolved to the size at this moment and stored as a fixed offset;
      // other values, negatives included, are stored unchecked.
      if ( position == FILE_POSITION_END )
         try{
            this.position = NWFile.getSize( context, hFile );
         } catch( JCException e ) {
            throw new IOException( "NWFileOutputStream.setPosition( long pos ): " + e );
         }
      else
         this.position = position;
   }
   else
      throw new IOException( "NWFileOutputStream.setPosition( long pos ): FILE HANDLE INVALID" );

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
