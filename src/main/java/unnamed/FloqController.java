/*
 * Holds the app-wide controller. init builds the single instance and loads or creates a device
 * UUID, then starts the automatic tests. Once the test controller reports ready, it sends
 * identifying request headers and may show a web-based user message. userMsgShown limits that
 * message to one showing per instance and also blocks the rating check in saveIfDue. The static
 * getters that dereference instance need init to have run first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import de.solravik.floq.NCQAprmAppl;
import de.solravik.floq.NCQAprmSettings;
import de.solravik.floq.system.srv.auto.NCQAsrvAutoCtrl;
import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.io.File;
import java.util.UUID;

public final class FloqController
{
  /**
   * Set only by init and null until then; getInstance and getInstanceOrNull both return it
   * unchanged.
   */
  public static FloqController instance;
  
  public static FloqController getInstance()
  {
    return instance;
  }

  public final NCQAprmAppl appSettings;
  public boolean userMsgShown;
  public String uuid;



  public FloqController(String appName)
  {
    appSettings = new NCQAprmAppl(appName);

  }
  
  /**
   * Order matters: the instance and its UUID must exist before the ready listener can call
   * logStartup, which reads getUuid.
   */
  public static void init(String appName)
  {
    instance = new FloqController(appName);
    DatabaseController.setDialogEnabled(!AppContext.isTestMode());
    instance.readOrCreateUuid();
    NCQAsrvAutoCtrl.init();
    TestController.initStatic();
    TestController.getInstanceStatic().addReadyListener(new TestController.ReadyListener()
        {
          @Override
          public void onReady()
          {
            instance.logStartup();
          }
        });

  }
  
  /**
   * Re-arms the automatic tests, once per start of the home screen, and offers the user message
   * of a config that came in while the splash was in front (logStartup skipped it then). Posted,
   * so the home screen's rating check of this start runs first.
   */
  public void start()
  {
    NCQAsrvAutoCtrl.getInstance().restart();
    ThreadHelper.post(new Runnable()
    {
      @Override
      public void run()
      {
        showIfRequested();
      }
    });
  }

  public boolean isRatingDue()
  {
    return saveIfDue();
  }

  public static boolean isTestMode()
  {
    return AppContext.isTestMode();
  }

  /** Test mode keeps the uploaded records in bak/. */
  public static boolean isBackupEnabled()
  {
    return isTestMode();
  }

  public static boolean isEnabled()
  {
    return instance.appSettings.isSimulate();
  }
  
  public static NCQAprmAppl getAppSettings()
  {
    return instance.appSettings;
  }
  
  public static FloqController getInstanceOrNull()
  {
    return instance;
  }
  
  public static NCQAprmSettings getSettings()
  {
    return instance.appSettings.getSettings();
  }

  public static String getUuid()
  {
    return instance.uuid;
  }

  public final void logStartup()
  {
    // The IP header comes from the test controller's preparation state.
    RequestHeaders.addExtraHeader("UUID", getUuid());
    RequestHeaders.addExtraHeader("APP_ID", getAppSettings().getAppName());
    RequestHeaders.addExtraHeader("IPext", TestController.getCtrlPrepStatic().getIp());

    // The message is posted only when the current activity is the application's activity class;
    // otherwise start later reaches it through showIfRequested.
    if (!FXAapplication.getActivityClass().isInstance(FXAapplication.getCurrentActivity())) {
      return;
    }
    
    // Posted to the main looper because the WebView and dialog must be built on the UI thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        showUserMessage();
      }
    });
  }

  public final void showUserMessage()
  {
    // If the user message was shown already, abort.
    if (userMsgShown) {
      return;
    }
    // Set before the URL check, so a message the settings suppress still counts as shown for this
    // instance.
    userMsgShown = true;


    final String url = TestController.getCtrlPrepStatic().getMsgUrl();

    if (!getSettings().usrMsgShouldShow(url)) {
      return;
    }

    final WebView webView = new WebView(FXAapplication.getCurrentActivity());
    webView.loadUrl(url);

    final BooleanParameter flag = new BooleanParameter();
    final CheckboxDialogs.Builder dlg 
        = CheckboxDialogs.create(flag, true, new DialogHelper(DialogHelper.DialogMode.cancel)
        {
          @Override
          public String cancelLabel()
          {
            return resolveLabel(MessageDialogs.btnClose);
          }
          
          @Override
          public void onResult(boolean positive)
          {
            Logger2.info("NCQAuiFloqCtrl", "flag: " + flag);
            // Only when the box ends unchecked is this URL disabled and all preferences written,
            // so it stays off on later starts.
            if (!flag.value) {
              getSettings().usrMsgDisable(url);
              PreferenceHost.writeAll();
            }
          }
        });

    dlg.setView(webView);
    dlg.setCheckboxVisible(true);
    dlg.setCheckboxText(R.string.NCQA_HOME_USER_MSG_CHECKBOX);

    dlg.show();
  }

  /**
   * Reads uuid.txt from the file that swapBackup picks between the internal files dir and the
   * storage dir, and returns true on success. On a read failure it makes a random UUID, tries to
   * save it and returns false. A failed save is only logged, so the new UUID lasts for this run
   * only.
   */
  @Deprecated
  public final boolean readOrCreateUuid()
  {
    File file = new File(FXAapplication.getInstance().getFilesDir(), "uuid.txt");
    File extFile = new File(FXAapplication.getStorageDir(), "uuid.txt");
    
    file = CommonUtils.swapBackup(!AppContext.isTestMode(), file, extFile);
    
    try {
      uuid = CommonUtils.readTextFile(file.getAbsolutePath()).trim();
      return true;

    } catch (FxaException err) {
      Logger2.errorFormatted("NCQAuiFloqCtrl", "_uuidRead(): %s", err.describe());
      uuid = UUID.randomUUID().toString();
      try {
          CommonUtils.writeTextFile(file.getAbsolutePath(), uuid);
      } catch (Throwable errWrite) {
        Logger2.errorFormatted("NCQAuiFloqCtrl", "_uuidRead(): %s", CommonUtils.describeThrowable(errWrite));
      }
      return false;
    }
  }

  public boolean saveIfDue() 
  {
    // True only when no user message was shown, the call state value is not -1 and a rating is
    // due; the rating state is then reset and saved.
    if (!userMsgShown && TelephonyMonitor.getInstance().getState().getCallState().value != -1 
        && appSettings.shouldRate())
    {
      appSettings.resetRate();
      PreferenceHost.writeAll();
      return true;
    }
    return false;
  }

  public void showIfRequested() 
  {
    // Shows the message only once the test controller is prepared.
    if (TestController.getInstanceStatic().isPrepared()) {
      showUserMessage();
    }
  }
}
