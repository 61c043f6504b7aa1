package novell.jclient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
Reads from files on NetWare&reg; servers.
*/
public class NWFileInputStream extends InputStream
	{
	public static final int CLOSED_FILE_HANDLE = -1;
	public static final long CLOSED_FILE_POSITION = -1L;
	
	public static final int EOF = -1;
	
	private JCContext context;			// NetWare context
	private int hFile;
	private long position;

	/**
	Creates an input stream for reading from the given
	file handle on the logged in server.
	<p>
	The file must have been previously opened with
	NWFile.open.
	
	@param context
	@param hFile
	*/
	public NWFileInputStream( JCContext context, int hFile )
		{
		JClient.initialize();
		this.context = context;
		this.hFile = hFile;
		position = 0;
		}
		
	/**
	Creates an input stream for reading from the specified file.
	Not implemented; always throws NoSuchMethodError.
	
	@param context
	@param file
	*/
	public NWFileInputStream( JCContext context, File file ) 
		throws NoSuchMethodError
		{
		JClient.initialize();
		this.context = context;
		this.hFile = CLOSED_FILE_HANDLE;
		this.position = CLOSED_FILE_POSITION;
		throw new NoSuchMethodError( "NWFileInputStream.NWFileInputStream( JCContext context, java.io.File file ): Method not implemented" );
		}
		
	/**
	Creates an input stream for reading from the specified file.
	
	@param context
	@param filespec
	*/
	public NWFileInputStream( JCContext context, String filespec ) 
		throws FileNotFoundException, SecurityException
		{
		JClient.initialize();
		try
			{
			this.context = context;
			hFile = NWFile.open( context, filespec, (byte)1, (short)0, 0, (short)1 );
			position = 0;
			}
		catch ( JCException e )
			{
			switch ( e.getErrorCode() )
				{
				case -144: // access denied
					throw new SecurityException( "NWFileInputStream.NWFileInputStream( JCContext context, String filespec ): " + e );
				default:
					throw new FileNotFoundException( "NWFileInputStream.NWFileInputStream( JCContext context, String filespec ): " + e );
				}
			}
		}

	/**
	Tests how many bytes can be read without blocking.
	<p>
	This returns the size of the open file.
	
	@return The size of the open file.
	*/
	public int available() throws IOException
		{
		try
			{
			return NWFile.getSize( context, hFile );
			}					
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.available(): " + e );
			}
		}

	/**
	Closes this file input stream.
	*/
	public void close() throws IOException			
		{
		try
			{
			NWFile.close( context, hFile ); 
			}					
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.close(): " + e );
			}
		hFile = CLOSED_FILE_HANDLE;
		position = CLOSED_FILE_POSITION;
		}

	/** @return File handle */
	public int getFileHandle()
		{ return hFile; }
		
	/** @return Current seek position */
	public long getPosition()
		{ return position; }
		
	/** 
	Reads the next byte of data from the input stream.
	 
	@return The next byte of data, or -1 if end of stream.
	*/
	public int read() throws IOException	
		{
		byte[] buffer = new byte[1];
		int c =	EOF;
		try
			{
			int cb = NWFile.read( context, hFile, position, buffer, buffer.length );
			if ( cb == 1 )
				{
				position += cb;
				c = buffer[0] & 0xFF;
				}
			}
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.read(): " + e );
			}
		return c;
		}
		
	/** 
	Reads up to the length of the given byte array into the 
	array.
	 
	@param buffer The buffer into which the data is read.
	@return The actual number of bytes read, or -1 on
	EOF, indicating the end of stream.
	*/
	public int read( byte[] buffer ) throws IOException	
		{
		int cb = EOF;
	
		// read up to the length of the given buffer into the buffer
		try
			{
			cb = NWFile.read( context, hFile, position, buffer, buffer.length );
			if ( cb != EOF )
				position += cb;
			}
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.read( byte[] buffer ): " + e );
			}
			
		return cb;
		}
		
	/** 
	Same as standard read() method with the addition of read-ahead logic.
	<p>
	Reads up to the specified length of bytes without moving the current 
	position. Returns the buffer containing the bytes read.
	 
	@param cb	Number of bytes to read into the buffer.
	@return Array of bytes read.
	*/
	public byte[] read( int cb ) throws IOException, IllegalArgumentException	
		{
		if ( cb < 0 )
			throw new IllegalArgumentException( "NWFileInputStream.read( int length )" );
		byte[] buffer = new byte[cb];
		int readCnt;
		byte[] result = null;
		
		// read up to the length of the given buffer into the buffer
		try
			{
			readCnt = NWFile.read( context, hFile, position, buffer, buffer.length );
			
			// read-ahead logic
			if ( readCnt == buffer.length )
				{
				result = buffer;
				}
			else
				{
				if ( readCnt != EOF )
					{
					// set result to a new byte array of length readCnt
					result = new byte[readCnt];
					System.arraycopy( buffer, 0, result, 0, readCnt );
					}
				else
					result = new byte[0];
				}
			}
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.read( int length ): " + e );
			}
		
		return result;
		}
		
	/** 
	Reads up to <code>length</code> bytes of data from this file into an 
	array of bytes.
	<p>
	Reads up to <code>length</code> bytes of data into an array of bytes:
	<ul>
	<li> If <code>length</code> is zero, then no bytes are read. Otherwise, the 
	first byte read is stored into element 
	<code>buffer[offset]</code>, the next one into
	<code>buffer[offset+1]</code>, and so on. The number of bytes read is, 
	at most, equal to <code>length</code>. Let <i>k</i> be the number of bytes 
	actually read; these bytes will be stored in elements 
	<code>buffer[offset]</code> through <code>buffer[offset+</code><i>k</i><code>-1]</code>.
	<li>If the read fails, then an <code>IOException</code> is thrown.
	</ul>
	*/
	public int read( byte[] buffer, int offset, int length ) 
		throws IOException, IllegalArgumentException	
		{
		if ( length < 0 )
			throw new IllegalArgumentException( "NWFileInputStream.read( byte[] buffer, int offset, int length ): length < 0" );
		int readCnt;
		byte[] dataBuffer = new byte[length];
		try
			{	
			// read up to the length of the given buffer into the buffer
			readCnt = NWFile.read( context, hFile, position, dataBuffer, length );
			
			// Set returned data into buffer
			if ( readCnt != EOF )
				{
				System.arraycopy( dataBuffer, 0, buffer, offset, readCnt );
				position += readCnt;
				}
				
			}
		catch ( JCException e )
			{
			throw new IOException( "NWFileInputStream.read( byte[] buffer, int offset, int length ): " + e );
			}
		
		return readCnt;
		}
		
	/**
	Seeks a specific position in the open file stream.
	<p>
	If the file is "closed," an IOException is thrown.
	*/
	public void setPosition( long pos ) throws IOException
		{
		if ( hFile != CLOSED_FILE_HANDLE )
			position = pos;
		else
			throw new IOException( "NWFileInputStream.setPosition( long pos ): FILE CLOSED" );
		}
		
	/**
	Skips over and discards n bytes of data from this input stream.
	<p>
	This skips the next n bytes or, at most, up to the end-of-file position.
	The actual number skipped is equal to either n or the number of bytes 
	left before the end of file, whichever is smaller.
	<ul>
	<li> If cBytesToSkip is not positive, the position moves back, but not 
	before the beginning of the file.
	
	<li> If an attempt is made to skip beyond the end of file, then the file pointer is 
	set to the end of file.
	</ul>
	
	@param cBytesToSkip Number of bytes to skip
	@return Number of bytes skipped.
	*/
	public long skip( long cBytesToSkip ) throws IOException
		{
		long cbSkipped = 0;
		long filelen;
		
		if ( cBytesToSkip > 0 )
			{
			try
				{
				filelen = NWFile.getSize( context,  hFile );
				}
			catch ( JCException e )
				{
				throw new IOException( "NWFileInputStream.skip( long cBytesToSkip ): " + e );
				}
			
			// Determine the number of bytes we can actually skip
			if ( (filelen - position) > cBytesToSkip )
				{
				// skip all of n bytes
				position += cBytesToSkip;
				cbSkipped = cBytesToSkip;
				}
			else
				{
				// only skip to EOF
				cbSkipped = filelen - position;
				position = filelen;
				}
			}
		else
			{
			// go back
			if ( position >= -cBytesToSkip )
				{
				position += cBytesToSkip;
				cbSkipped = cBytesToSkip;
				}
			else
				{
				// only skip to BOF
				cbSkipped = -position;
				position = 0;
				}
			}

		return cbSkipped;
		}
		
	public void finalize()
		{ 
		try
			{ close(); }
		catch ( IOException e )
			{}
		finally
			{
			JClient.cleanup();
			}
		}

	}
