package unnamed;

import android.content.res.Configuration;

import fix.std.appl.FXAapplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 Diverse useful tools
 */
public final class CommonUtils
{
  /** UTF-8 charset. */
  public final static Charset UTF8_CHARSET = Charset.forName( "UTF-8" );


  /**
   Indicates whether the current device has a large or an extra large screen.
   */
  public static boolean isLargeScreen() {
    final Configuration config = AppContext.getContext().getResources().getConfiguration();
    // Only the size bits of screenLayout are compared; the other bits describe other layout
    // traits.
    final boolean bExtraLarge = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    final boolean bLarge = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
    return bExtraLarge || bLarge;
  }


  /** Builds a human-readable error description from the specified throwable. */
  public static String describeThrowable( Throwable e )
  {
    if (e == null)
      return null;
    else if (e instanceof FxaException)
      return ((FxaException) e).describe();
    final String strExceptionName = e.toString();
    final String strMessage = e.getMessage();
    // Throwable.toString() already includes the message, so it is appended only when missing.
    // Example: a toString() of "IOException: disk full" with message "disk full" gives
    // "IOException: disk full", not the message twice.
    return (!isEmptyString( strMessage ) && !strExceptionName.contains( strMessage ))
      ? strExceptionName + ": " + strMessage : strExceptionName;
  }


  /**
   Adds the specified file to the specified list if it matches the specified mask.
   */
  public static void addIfMatches( ArrayList<File> list, File file, Pattern mask ) {
    boolean bMatches = true;
    if (mask != null) {
      final String strName = file.getName();
      Matcher regex = mask.matcher( strName );
      // Only the first match found counts, and it must end at the last character of the name. So
      // the mask is anchored at the end but not at the start: "txt" matches "a.txt".
      bMatches = regex.find() && regex.end() == strName.length();
    }
    if (bMatches)
      list.add( file );
  }

  /**
   Collects all files in a given folder and optionally in its subfolders into a list.
   @param list  A list to collect the output files into
   @param srcDir  The source folder from which to collect the files
   @param bIncludeOrExcludeDirs  Whether to search the subfolders recursively
   @param fileMask  A regex expression to filter the files (or folders) by name; if null, everything matches
   @param bFolderSearch  Indicates whether we are searching for files (false) or for folders (true)
   @return The output list with matching files
   */
  public static ArrayList<File> collectFiles( ArrayList<File> list, File srcDir, boolean bIncludeOrExcludeDirs,
    Pattern fileMask, boolean bFolderSearch )
  {
    // listFiles() returns null for a non-folder or an unreadable one; either way the list comes
    // back unchanged.
    final File[] files = srcDir.listFiles();
    if (isEmptyArray( files ))
      return list;

    for (File file : files)
    {
      if (file.isDirectory())
      {
        if (bFolderSearch)
        {
          // Since searching for folders, check the file itself
          addIfMatches( list, file, fileMask );
        }
        // Subfolders are descended into whether or not their own name matches the mask.
        if (bIncludeOrExcludeDirs)
        {
          // Go recursively to search for files in this subfolder
          collectFiles( list, file, bIncludeOrExcludeDirs, fileMask, bFolderSearch );
        }
      }
      else
      {
        if (!bFolderSearch)
        {
          // Since searching for documents, check the file itself
          addIfMatches( list, file, fileMask );
        }
      }
    }
    return list;
  }


  /** Closes the specified stream or socket, ignoring all possible exceptions; if closing is not allowed on the main thread, retries on a new thread */
  public static void closeQuietly( final Closeable a )
  {
    if (a == null)
      return;

    try
    {
      a.close();
    }
    catch (Throwable e)
    {
      // Only this exception triggers a retry. The new thread is not the main thread, so the
      // retried close cannot fail the same way. All other errors are dropped.
      if (e instanceof android.os.NetworkOnMainThreadException)
      {
        new Thread( "FXtools.close()" ) {
          @Override public void run() {
            closeQuietly( a );
          }
        }.start();
      }
    }
  }

  /** Closes the specified socket, ignoring all possible exceptions */
  public static void closeSocket( final Socket a )
  {
    if (a == null)
      return;

    try
    {
      a.close();
    }
    catch (IOException e)
    {
      // just do nothing
    }
    catch (Throwable e)
    {
      // IOException is ignored above; only the main-thread network error is retried on a
      // background thread.
      if (e instanceof android.os.NetworkOnMainThreadException)
      {
        new Thread( "FXtools.close()" ) {
          @Override public void run() {
            closeSocket( a );
          }
        }.start();
      }
    }
  }

  /** Returns the content of a stream as a byte buffer */
  public static ByteBuffer2 readStream( InputStream is, final String strSource )
  {
    try
    {
      ByteBuffer2 buffer = new ByteBuffer2( 10000 );
      for (; ; )
      {
        // Reads into the unused tail of the buffer, which starts at 10000 bytes and doubles
        // whenever it fills: 10000, then 20000, then 40000.
        int n = is.read( buffer.getBytes(), buffer.getSize(), buffer.getCapacity() - buffer.getSize() );
        if (n == -1)
          return buffer;

        buffer.setSize( buffer.getSize() + n );
        // The interrupt exception is thrown inside the try, so callers receive it wrapped as
        // ERR_FILELOAD.
        if (Thread.currentThread().isInterrupted())
          throw FxaException.ErrorCode.ERR_INTERRUPTED.create();

        if (buffer.getSize() == buffer.getCapacity())
          buffer.ensureCapacity( 2 * buffer.getSize() );
      }
    }
    catch (Throwable e)
    {
      // sneakyThrow passes the checked FxaException through without a throws clause.
      throw sneakyThrow( FxaException.ErrorCode.ERR_FILELOAD.createWithCause( e, strSource ) );
    }
  }

  /** Returns the content of a binary file as a byte array. */
  public static byte[] readBytes( final File file ) throws FxaException
  {
    if (!file.canRead())
      throw FxaException.ErrorCode.ERR_FILEOPEN.createWithArgs( file.getName() );

    FileInputStream fis = null;
    try
    {
      fis = new FileInputStream( file.getAbsolutePath() );

      byte[] buffer = new byte[(int) file.length()];
      fis.read( buffer );
      return buffer;
    }
    catch (Throwable e)
    {
      throw FxaException.ErrorCode.ERR_FILELOAD.createWithCause( e, file.getName() );
    }
    finally
    {
      closeQuietly( fis );
    }
  }

  /** Reads a list of text lines from the specified stream and optionally applies the specified callback. */
  public static String readLines( BufferedReader br, final String strSource, LineCallback callback )
  {
    try
    {
      StringBuilder builder = new StringBuilder( 10000 );
      String line;
      while ((line = br.readLine()) != null)
      {
        // With a callback, lines go only to the callback, and the returned string stays empty.
        if (callback != null)
        {
          callback.handleLine( line );
        }
        else
        {
          // Every line, including the last, ends with '\n', whatever terminator the input used.
          builder.append( line );
          builder.append( '\n' );
        }
      }
      return builder.toString();
    }
    catch (Throwable e)
    {
      throw sneakyThrow( FxaException.ErrorCode.ERR_FILELOAD.createWithCause( e, strSource ) );
    }
  }

  /**
   Returns the content of a text file as a single multi-line text string.
   @param strFileName The file to open
   @return The text read from the file as string, using the newline line separator character
   @throws FxaException If any error occurs while opening or reading the file
   */
  public static String readTextFile( final String strFileName ) throws FxaException
  {
    return readTextFileLines( strFileName, null );
  }

  /**
   Returns the content of a text file as a single multi-line text string and optionally applies the specified callback.
   @param strFileName The file to open
   @return The text read from the file as string, using the newline line separator character
   @throws FxaException If any error occurs while opening or reading the file
   */
  public static String readTextFileLines( final String strFileName, final LineCallback callback ) throws FxaException
  {
    final File file = new File( strFileName );
    if (!file.canRead())
      throw FxaException.ErrorCode.ERR_FILEOPEN.createWithArgs( strFileName );

    BufferedReader br = null;
    try
    {
      // InputStreamReader without a charset decodes with the platform default, not UTF8_CHARSET.
      br = new BufferedReader( new InputStreamReader( new FileInputStream( file.getAbsolutePath() ) ) );
      return readLines( br, strFileName, callback );
    }
    catch (Throwable e)
    {
      throw FxaException.ErrorCode.ERR_FILELOAD.createWithCause( e, strFileName );
    }
    finally
    {
      closeQuietly( br );
    }
  }

  /** Stores the specified text into the specified file. */
  public static void writeTextFile( final String strFileName, final String strContent )
  {
    CommonUtils.writeTextFileLines( strFileName, strContent, null );
  }

  /** Stores the specified text into the specified file and optionally applies the specified callback. */
  public static void writeTextFileLines( final String strFileName, final String strContent,
    final CommonUtils.LineCallback callback
  )
  {
    final File file = new File( strFileName );
    BufferedWriter bw = null;
    try
    {
      // The file is created or truncated even when a callback takes the lines and nothing is
      // written.
      bw = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( file.getAbsolutePath() ) ) );
      final BufferedReader br = new BufferedReader( new StringReader( strContent ) );
      for (String line; (line = br.readLine()) != null; )
      {
        if (callback != null) {
          callback.handleLine( line );
        } else {
          bw.write( line, 0, line.length() );
          // newLine() writes the platform line separator, not always '\n'.
          bw.newLine();
        }
      }
      bw.close();
    }
    catch (Throwable e)
    {
      throw sneakyThrow( FxaException.ErrorCode.ERR_FILESAVE.createWithCause( e, strFileName ) );
    }
    finally
    {
      closeQuietly( bw );
    }
  }

  /**
   A simple file copy implementation.
   @throws FxaException if either reading the source file or writing the target file failed.
   @param srcFile The file to copy
   @param dstFile The target file, or the folder to copy into
   */
  public static void copyFile( File srcFile, File dstFile ) throws FxaException
  {
    FileInputStream fis = null;
    FileOutputStream fos = null;
    byte[] buffer = new byte[4096];
    // A folder target receives the copy under the source's file name.
    if (dstFile.isDirectory())
      dstFile = new File( dstFile, srcFile.getName() );

    // make sure the target folder exists
    dstFile.getAbsoluteFile().getParentFile().mkdirs();

    try
    {
      fis = new FileInputStream( srcFile );
    }
    catch (IOException e)
    {
      throw FxaException.ErrorCode.ERR_FILEOPEN.createWithCause( e, dstFile );
    }

    try
    {
      fos = new FileOutputStream( dstFile );
      for (; ; )
      {
        int iReadLen = fis.read( buffer );
        if (iReadLen == -1)
          break;
        fos.write( buffer, 0, iReadLen );
      }
    }
    catch (IOException e)
    {
      throw FxaException.ErrorCode.ERR_FILEWRITE.createWithCause( e, dstFile );
    }
    finally
    {
      closeQuietly( fos );
      closeQuietly( fis );
    }
  }

  /** Recursively removes the specified directory and all its contents. */
  public static boolean deleteRecursively( File dir )
  {
    if (dir.isDirectory())
    {
      for (File child : dir.listFiles())
      {
        if (child.isDirectory())
        {
          deleteRecursively( child );
        }
        else
        {
          child.delete();
        }
      }
    }
    // Failures on children are not reported; they show only as false when the folder cannot be
    // removed. A plain file is simply deleted.
    return dir.delete();
  }

  /**
   Conditionally copies and removes the file to and from the backup location respectively.
   If bRestoreMode is false, the original file is moved to the alternate location thus backing it up.
   If bRestoreMode is true, the backed up file is moved from the alternate location back to the original location.
   @return The file at the target location, or the source if the copy failed
   */
  public static File swapBackup( boolean bRestoreMode, File original, File alternate )
  {
    try
    {
      // The target is deleted before copying, and the source only after a successful copy.
      if (bRestoreMode)
      {
        if (alternate.exists())
        {
          original.delete();
          copyFile( alternate, original );
          alternate.delete();
        }
      }
      else
      {
        if (original.exists())
        {
          alternate.delete();
          copyFile( original, alternate );
          original.delete();
        }
      }
    }
    catch (FxaException e)
    {
      e.describe();
      // The source still holds the data, as it is deleted only after a successful copy.
      return bRestoreMode ? alternate : original;
    }
    // The target location is returned once the copy succeeded, or when there was nothing to copy.
    return bRestoreMode ? original : alternate;
  }

  /** Returns the path of dirSub relative to dirBase. If the paths are on different drives or reaching dirSub
    * requires going up more than two folders, dirSub is returned unchanged.
    */
  public static String relativePath( String dirBase, String dirSub ) {
    return relativePathLimited( dirBase, dirSub, 2 );	// at most 2 folders up
  }

  /** Returns the path of dirSub relative to dirBase. If the paths are on different drives or reaching dirSub
    * requires going up more than the specified number of folders, dirSub is returned unchanged.
    * An empty dirBase stands for the storage folder of the application.
    */
  public static String relativePathLimited( String dirBase, String dirSub, int iMinimumFolders )
  {
    if (isEmptyString( dirBase ))
      dirBase = FXAapplication.getStorageDir().getAbsolutePath();
    // paths on different drives cannot be made relative
    if (dirBase.length() >= 2 && dirSub.length() >= 2 &&
      dirBase.charAt( 1 ) == ':' && dirSub.charAt( 1 ) == ':' && dirBase.charAt( 0 ) != dirSub.charAt( 0 ))
      return dirSub; // return the original absolute path

    int i;
    StringBuilder str = new StringBuilder( 1000 );
    // A trailing separator is stripped from the base so it does not count as an extra folder
    // level.
    ImmutableList<String> listBase = StringUtil.split(
      "\\/".indexOf( dirBase.charAt( dirBase.length() - 1 ) ) >= 0 ? dirBase.substring( 0, dirBase.length() - 1 ) : dirBase, "\\/" );
    ImmutableList<String> listSub = StringUtil.split( dirSub, "\\/" );
    boolean bAddTrailingSlash = StringUtil.lastIndexOfAny( dirSub, "\\/" ) == dirSub.length() - 1;

    // scan for the first directory where the two paths do not match
    for (i = 0; i < Math.min( listBase.size(), listSub.size() ) && listBase.get( i ).equals( listSub.get( i ) ); ++i)
      ;

    // return the original path if too many folders up would be needed
    if (listBase.size() - i > iMinimumFolders)
      return dirSub;

    // move up the 'base' path...
    for (int iUp = listBase.size() - i; iUp > 0; --iUp)
      str.append( ".." ).append( File.separatorChar );
    // build down to the 'sub' path
    for (; i < listSub.size() - 1; ++i)
      str.append( listSub.get( i ) ).append( File.separatorChar );
    // append the ending
    if (!listSub.last().isEmpty())
    {
      str.append( listSub.last() );
      if (bAddTrailingSlash)
        str.append( File.separatorChar );
    }
    return str.toString();
  }

  public static ArrayList<File> findFiles( final String strWorkDir, final String strFileMask, final boolean bIncludeSubFolders )
  {
    final ArrayList<File> listFiles = new ArrayList<>();

    Pattern fileMask = null;
    if (!isEmptyString( strFileMask ))
    {
      // "*" becomes any run of characters except , < > * ? " and '. Other regex characters in the
      // mask keep their regex meaning.
      String strWinRegex = strFileMask.replaceAll( "\\*", "[^,<>\\*\\?\"']*" );
      // '$' is escaped so it matches a literal dollar sign instead of the end of the name.
      if ( strWinRegex.indexOf( '$' ) >= 0) {
        StringBuilder workStr = new StringBuilder( strWinRegex.length() + 100 );
        for (int i = 0; i < strWinRegex.length(); ++i) {
          char ch = strWinRegex.charAt( i );
          if (ch == '$')
            workStr.append( '\\' );
          workStr.append( ch );
        }
        strWinRegex = workStr.toString();
      }
      fileMask = Pattern.compile( strWinRegex );
    }

    long startTime = System.currentTimeMillis();
    boolean bForeground = AppContext.isForeground();
    try
    {
        CommonUtils.collectFiles( listFiles, new File( strWorkDir ), bIncludeSubFolders, fileMask, false );
    }
    finally
    {
      // Runs in finally, so a slow search is logged even if collection threw. Example: 2500 ms is
      // reported as "2.5s", and only while the app is in the foreground.
      final long timeInterval = System.currentTimeMillis() - startTime;
      if (timeInterval > 1000 && bForeground)
      {
        // Show a warning that this search takes too much time
        Logger2.warningFormatted( "FXtools",
          "Need %.1fs to search for '%s' files in '%s'!",
          0.001 * timeInterval, strFileMask, strWorkDir );
      }
    }

    return listFiles;
  }

  /** Sets the new extension to the specified file name, or removes the old one.<br>
    * Example: changeExtension( "*.jpg", "png" ) converts the mask to "*.png";
    * changeExtension( "*.jpg", null ) converts it to a file name mask "*".
    */
  public static File changeExtension( File file, final String strExtension )
  {
    if (file == null)
      return null;

    final String strDirName = file.getParent();

    String strFileName = file.getName();
    // Only the text after the last dot is replaced: "a.tar.gz" with "zip" gives "a.tar.zip". The
    // extension may be given with or without its leading dot.
    int nDotPos = strFileName.lastIndexOf( '.' );
    if (nDotPos >= 0)
      strFileName = strFileName.substring( 0, nDotPos );
    if (!isEmptyString( strExtension ))
      strFileName += (strExtension.charAt( 0 ) != '.') ? "." + strExtension : strExtension;

    // A file without a parent folder keeps a bare name instead of gaining a directory part.
    if (strDirName == null)
      file = new File( strFileName );
    else
      file = new File( strDirName, strFileName );

    return file;
  }


  /** Returns true if the specified string is null or does not contain any whitespace characters. */
  public static boolean hasNoWhitespace( final String str ) {
    return str == null || StringUtil.indexOfAny( str, " \t\n\r" ) < 0;
  }

  /** Shorthand for "(str == null || str.length() == 0)". */
  public static boolean isEmptySequence( CharSequence str ) {
    return str == null || str.length() == 0;
  }

  /** Shorthand for "(str == null || str.length() == 0)". */
  public static boolean isEmptyString( final String str ) {
    return str == null || str.length() == 0;
  }

  /** Shorthand for "(a == null || a.length == 0)". */
  public static <T> boolean isEmptyArray( T array[] ) {
    return array == null || array.length == 0;
  }

  /** Returns true if both arguments are either null or not null and equal. For non-nullable types some execution speed can be saved by using simple "(a.equals(b))" instead. */
  public static <T> boolean equalsNullSafe( final T a, final T b )
  {
    if (a == null)
      return b == null;
    return a.equals( b );
  }

  /** Pauses the execution; if interrupted, restores the interrupt flag instead of throwing. */
  public static void sleepQuietly( final int timeMilliseconds )
  {
    try
    {
      Thread.sleep( timeMilliseconds );
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  /**
   Returns a full stack trace from this throwable as a string, suitable for writing to a file.
   @param e A throwable object
   @return A string with a full stack trace
   */
  public static String getStackTraceString( final Throwable e )
  {
    StringWriter sw = new StringWriter( 1000 );
    e.printStackTrace( new PrintWriter( sw ));
    return sw.toString();
  }


  /**
   Returns the name of the parent method (or itself) in the call chain, specified by index.
   @param iStackFramesBack Count of parent methods (0 to return itself)
   @return Null if there are not enough entries on the stack
   */
  public static String getCallerMethodName( final int iStackFramesBack )
  {
    // Index 2 is treated as this method's own frame; each step of iStackFramesBack moves one
    // caller further up.
    int iDepth = iStackFramesBack + 2;
    // see 'java.lang.Thread.getStackTrace()'
    final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    if (stack.length <= iDepth)
      return null;
    else
      return stack[iDepth].getMethodName();
  }


  /** Throws the specified throwable without declaring it. */
  @SuppressWarnings( "unchecked" )
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
  {
    // Never returns. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
    // so the compiler sees the path end. The cast is erased, so checked exceptions escape
    // undeclared.
    throw (T) thrown;
  }


  /** Encapsulates the usage of a 'reading line' callback.
    */
  public static class LineCallback
  {
    /** Method called for the each read line. */
    public String handleLine( String line ) {
      return line;
    }
  }
}
