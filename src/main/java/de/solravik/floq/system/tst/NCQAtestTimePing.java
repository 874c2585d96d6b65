/*
 * Measures ping round-trip times to a server taken from a configurable list and records each
 * result in a SessionResultTracker. The nested Config holds the server list, ping count, per-ping
 * timeout and wait between pings, plus one rate table each for cellular and WLAN networks. start()
 * picks one server, reduces it to a host name, resolves it, and then runs either real pings or a
 * simulated loop. Both loops sleep between iterations, stop on thread interruption, update the
 * progress percentage and notify the TestController. cancel() marks the tracker cancelled before
 * interrupting the worker thread so the loop exits.
 */
package de.solravik.floq.system.tst;

import de.solravik.floq.ui.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Random;

import unnamed.CommonUtils;
import unnamed.DataHolder;
import unnamed.FloqController;
import unnamed.IntParam;
import unnamed.Logger2;
import unnamed.NetTools;
import unnamed.NetworkType;
import unnamed.ParamBinder;
import unnamed.PreferenceHost;
import unnamed.RateTable;
import unnamed.SessionTrackerBase;
import unnamed.StringParam;
import unnamed.StringResources;
import unnamed.StringUtil;
import unnamed.TestController;
import unnamed.OptionList;
import unnamed.UrlBinder;

public final class NCQAtestTimePing
   extends SessionTrackerBase
{

   //
   //*** Constants
   //

   public static enum enTrl
      implements PreferenceHost.PreferenceKey
   {
      KEY(R.string.NCQA_TEST_PING_KEY),
      COUNT(R.string.NCQA_TEST_PING_COUNT),
      TIMEOUT(R.string.NCQA_TEST_PING_TMOUT),
      WAIT(R.string.NCQA_TEST_PING_WAIT),
      SERVER(R.string.NCQA_TEST_PING_SERVER);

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

   //
   //*** Inner classes: Config
   //

   public final class Config
      extends PreferenceHost
   {
      /**
       * A URL list of servers used for test.
       */
      public final StringParam _mServer = new StringParam("http://s3.dualstack.eu-central-1.amazonaws.com/");

      /**
       * Number of ping requests.
       */
      public final IntParam _mCount = new IntParam(5);

      /**
       * A timeout in seconds.
       */
      public final IntParam _mTmOut = new IntParam(5);

      /**
       * A time to wait between pings in milliseconds
       */
      public final IntParam _mTmWait = new IntParam(0);

      /**
       * selectRateMeter() returns this table for every network type other than wifi.
       */
      public final RateTable _mRtCell = new RateTable("cell",1,true);

      /**
       * selectRateMeter() returns this table only for wifi.
       */
      public final RateTable _mRtWlan = new RateTable("wlan",1,true);


      public Config()
      {

         // Every parameter and both rate tables are registered before cnfRead(), and the rates are
         // reloaded only after that read.
         super(enTrl.KEY);
         UrlBinder.createWithKey(this,_mServer,enTrl.SERVER).setUseSwitch(false);
         // Bound ranges are: count 1 to 10 pings, timeout 1 to 20 seconds, wait 0 to 30
         // milliseconds.
         ParamBinder.bindWithRange(this,_mCount,enTrl.COUNT, (double)1, (double)10);
         ParamBinder.bindWithRange(this,_mTmOut,enTrl.TIMEOUT, (double)1, (double)20);
         ParamBinder.bindWithRange(this,_mTmWait,enTrl.WAIT, (double)00, (double)30);
         _mRtCell.register(this);
         _mRtWlan.register(this);
         cnfRead();
         _mRtCell.reloadRates();
         _mRtWlan.reloadRates();

      }

   }


   //
   //*** Members
   //

   public final Config config;

   public final SessionResultTracker tracker;

   /**
    * A progress indicator.
    */
   public int progress;


   //
   //*** Ctor
   //

   public NCQAtestTimePing(
      DataHolder
         hostDataArg
      )
   {

      super(hostDataArg);
      config = new Config();
      tracker = new SessionResultTracker("PING");

   }


   /**
    * Returns the name of this test ("PING").
    */
   @Override
   public String getName()
   {
      return "PING";
   }

   @Override
   public void cancel()
   {
      // Nothing happens when there is no thread; otherwise the tracker is marked cancelled before
      // the interrupt stops the loop.
      Thread thread = getThread();
      if ( thread != null)
      {
         tracker.markCancelled();
         thread.interrupt();
      }
   }

   @Override
   public int getProgress()
   {
      return progress;
   }

   @Override
   public RateTable selectRateMeter(NetworkType netTypeArg)
   {
      switch (netTypeArg)
      {
         case wifi: return config._mRtWlan;
         default: return config._mRtCell;
      }
   }

   @Override
   public PreferenceHost getConfig()
   {
      return config;
   }

   @Override
   public void start()
      throws InterruptedException,MalformedURLException,UnknownHostException
   {
      // this is needed for server pools:
      String sAddress = config._mServer.value;
      OptionList items = StringUtil.split(sAddress, ",;");
      String hostName;
      if (items.size()>1){
          Random random = new Random();
          int index = random.nextInt(items.size());
          sAddress = items.get(index); // pick a random address on each test
      }

      {
          if (sAddress.indexOf(':')>0) {
              URL url = new URL(sAddress);
              hostName = url.getHost();
          }
          else
             hostName = sAddress;
      }
      tracker.resolveHost(hostName);
      if ( FloqController.isEnabled())
      {
         runSimulated();
      } else
      {
         pingHost(hostName);
      }

   }

   /**
    * Sends ping packets to a target host.
    *
    * @param addressArg
    *    a target host address.
    *
    * @throws InterruptedException
    */
   public final void pingHost(
      String
         addressArg
      )
      throws InterruptedException
   {

      String[] sourceList = new String[]{addressArg};
      Thread thread = Thread.currentThread();
      tracker.startWithTimeout(-1);
      progress = -1;
      // The first step is shown before any ping; with a count of 5 this is 100/6 = 16.
      progress = 100 / (config._mCount.value + 1);
      TestController.getInstanceStatic().notifyProgress(this,0,0);
      StringBuilder builder = new StringBuilder(1000);
      int count = config._mCount.value;
      for (int index = 1; index <= count; index++)
      {
         if ( index > 1)
         {
            // The wait is skipped before the first ping.
            Thread.sleep(config._mTmWait.value);
         }
         // This picks up the interrupt set by cancel() and ends the test with
         // InterruptedException.
         if ( thread.isInterrupted())
         {
            throw new InterruptedException();
         }
         long startTime = System.currentTimeMillis();
         double pingTime = NetTools.pingAll(sourceList, config._mTmOut.value * 1000).get(0);
         // A failed ping call leaves the method without logging, without setting progress to 100
         // and without marking the tracker finished.
         if ( pingTime == Double.MAX_VALUE)
         {
            //
            // Ping call failed, so return immediately.
            //
            return;
         }
         // With a count of 5, index 1 gives 200/6 = 33, and index 5 gives 600/6 = 100.
         progress = ((index + 1) * 100) / (count + 1);
         TestController.getInstanceStatic().notifyProgress(this, 0, 0);
         // NaN is recorded as a timeout and a positive time as a success; zero or a negative time
         // is recorded as neither but still logged.
         if ( java.lang.Double.isNaN(pingTime))
         {
            tracker.recordTimeout(startTime);
         } else
         {
            if ( pingTime > 0)
            {
               tracker.recordSuccess(startTime, (long)pingTime);
            }
         }
         builder.append((long)pingTime);
         builder.append(',');
      }

      // Drops the trailing comma after the last logged value.
      builder.setLength(builder.length()- 1);
      Logger2.infoFormatted("PING","finished: %s",builder);
      progress = 100;
      tracker.markFinished();

   }

   /**
    * Simulates a ping test.
    *
    * @throws InterruptedException
    */
   public final void runSimulated()
      throws InterruptedException
   {
      Thread thread = Thread.currentThread();
      tracker.startWithTimeout(-1);
      progress = 100 / (config._mCount.value + 1);
      TestController.getInstanceStatic().notifyProgress(this,0,0);
      int count = config._mCount.value;

      for (int index = 1; index <= count; index++)
      {
         if ( index > 1)
         {
            Thread.sleep(config._mTmWait.value);
         }
         if ( thread.isInterrupted())
         {
            throw new InterruptedException();
         }
         long startTime = System.currentTimeMillis();
         //
         // Emit sleep to reflect ping call
         //
         CommonUtils.sleepQuietly(50);    // arbitrary
         progress = ((index + 1) * 100) / (count + 1);
         TestController.getInstanceStatic().notifyProgress(this,0,0);
         
         // The simulated ping time grows linearly: index 3 records 165 ms.
         tracker.recordSuccess(startTime,(float) (index * 55)); // arbitrary    
      }
      progress = 100;
      tracker.markFinished();
   }

    @Override
    public SessionResultTracker getResult() {
        return tracker;       
    }

}
