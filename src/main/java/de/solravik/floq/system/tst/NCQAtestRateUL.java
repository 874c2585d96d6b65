/*
 * Runs an HTTP multipart upload of a bundled test file and records its timing and byte counts in a
 * Session. start() first calls prepareUpload(), which reads the raw resource, resolves the host
 * and configures the uploader from _config, and then executes the upload. The anonymous listener
 * passes uploader events back in: progress goes to handleProgress(), the start of sending opens
 * the session's timeout window, and errors are sorted into a normal finish, a timeout or a
 * reported failure. cancel() interrupts the running thread and cancels the uploader.
 */
package de.solravik.floq.system.tst;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import unnamed.ByteBuffer2;
import unnamed.CommonUtils;
import unnamed.DataHolder;
import unnamed.FloqController;
import unnamed.HttpMultipartUploader;
import unnamed.NetException;
import unnamed.NetTools;
import unnamed.PreferenceHost;
import unnamed.SpeedTestResult;
import unnamed.StringResources;
import unnamed.TestController;

public final class NCQAtestRateUL
   extends NCQAtestRateBaseA
{

   //
   //*** Constants
   //

   public static enum enTrl
      implements PreferenceHost.PreferenceKey
   {
      KEY(R.string.NCQA_TEST_PRM_UL_KEY);

      public final int id;


      private enTrl(
         int
            idArg
         )
      {
         id = idArg;
      }

      @Override
      public String text()
      {
         return StringResources.getString(id);
      }

   }

   /**
    * The test file to upload.
    */
   public static final File TEST_FILE = new File("f10k.bin");

   /**
    * ID of resource containing test data
    */
   public static final int TEST_FILE_RES = R.raw.f10k;


   //
   //*** Members
   //

   /**
    * An uploader used to upload test file using HTTP multi-part POST method.
    */
   public final HttpMultipartUploader uploader;

   /**
    * Test session information
    */
   public final Session session;


   //
   //*** Ctor
   //

   public NCQAtestRateUL(
      DataHolder
         liveDataArg
      )
   {
      // Passes the preference key and a default upload URL to the base class; prepareUpload()
      // later reads the URL from _config._mUrl.
      super(liveDataArg,enTrl.KEY, "http://upload.example/upload");
      // The session name is the same string that getName() returns.
      session = new Session("HTTP_UL");
      uploader =
            new HttpMultipartUploader(
               new HttpMultipartUploader.Listener()
               {
                  @Override
                  public void onError(
                     Throwable exceptionArg
                     )
                  {
                     // A null error or an interruption ends the session as finished rather than as
                     // a failure.
                     if ( (exceptionArg == null) || (exceptionArg instanceof InterruptedException))
                     {
                        session.markFinished();
                     } else if ( exceptionArg instanceof SocketTimeoutException)
                     {
                        session.setTimedOut();
                     } else
                     {
                        reportError(NetException.ErrorCode.NET_UPL_ERROR,exceptionArg);
                     }
                  }

                  @Override
                  public void onProgress(
                     int     countArg,
                     boolean flgCompleteArg
                     )
                  {
                     handleProgress(countArg,flgCompleteArg);
                  }

                  @Override
                  public void onSendStart()
                  {
                     // The data-transfer timeout is configured in seconds, so 10 becomes 10000 ms;
                     // the same value is used as the second timeout in prepareUpload().
                     session.startWithTimeout(_config._mToDT.value * 1000);
                  }

                  @Override
                  public void onStart()
                  {
                  }
               }
            );

   }


   /**
    * Returns an internal name of this upload test ("HTTP_UL").
    */
   @Override
   public String getName()
   {
      return "HTTP_UL";
   }

   @Override
   public void cancel()
   {

      // The thread is interrupted only while the test runs, but uploader.cancel() is called in
      // every case.
      if ( isRunning())
      {
         Thread thread = getThread();
         if ( thread != null)
         {
            thread.interrupt();
         }
      }
      uploader.cancel();

   }

   @Override
   public SpeedTestResult getResult()
   {
      return getSession();
   }

   @Override
   public void start()
   {

      // Any failure while preparing or starting the upload is reported as NET_UPL_INIT, which
      // keeps it apart from the NET_UPL_ERROR reported by the listener during transfer.
      try
      {
         prepareUpload();
         uploader.execute();
      } catch ( Throwable exc)
      {
         reportError(NetException.ErrorCode.NET_UPL_INIT, exc);
      }

   }


   @Override
   public Session getSession()
   {
      return session;
   }


   //
   //*** Methods
   //

   public final void handleProgress(
      int
         countArg,
      boolean
         flgCompletedArg
      )
   {
      // On completion, countArg goes to the controller instead of the session, and the three
      // session timestamps are set to one shared instant.
      if ( flgCompletedArg)
      {
         TestController.getInstanceStatic().notifyProgress(this,0,countArg);
         session.lastUpdateTime = session.connectStartTime = session.endTime = System.currentTimeMillis();
      } else
      {
         //
         // Transfer is in progress, so report bytes transmitted
         //
         session.addBytes(countArg, false);
      }

   }

   public final void prepareUpload()
      throws MalformedURLException,UnknownHostException
   {
      // The raw resource is read into a buffer under the file name of TEST_FILE, so the same name
      // goes with the upload data.
      ByteBuffer2 data = CommonUtils.readStream(FXAapplication.getInstance().getResources().openRawResource(TEST_FILE_RES),TEST_FILE.getName());
      URL url = new URL(_config._mUrl.value);
      session.resolveHost(url.getHost());
      uploader.setUrl(url);
      uploader.setSimulate(FloqController.isEnabled());
      uploader.setConnections(_config._mStreams.value);
      uploader.setMethod("POST");
      data.trimToSize();
      uploader.setFile(TEST_FILE, data.getBytes(),200000000);
      uploader.setUserAgent(NetTools.getUserAgent());
      // All three timeouts are configured in seconds and converted to milliseconds here.
      uploader.setTimeouts(_config._mToSA.value * 1000,_config._mToDT.value * 1000,_config._mToNA.value * 1000);
   }

}
