package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.privacysandbox.ads.adservices.java.internal.EventCallbackAdapter;

import attribution.SdkInfo;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mivadex.massagevibratorforwomen.GoogleMobileAdsGM;
import com.mivadex.massagevibratorforwomen.RunnerActivity;
import com.yoyogames.runner.RunnerJNILib;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import server.AnalyticsReceiver;
import server.AttributionApiServer;

/**
 * Does the GameMaker runner's part under Robolectric: sets up the activity, its main-thread
 * handler and the runner context, starts the stand-in servers on loopback, then reads a script of
 * extension calls ({@code Extension Function args...}, strings in quotes, reals as numbers), calls
 * each function by name as the runner does and prints its return value, every async event and
 * every warning or error logged.
 * Lines starting with '@' are the outside world's part: {@code @receiver KEY...} (the app keys the
 * analytics receiver knows), {@code @referrer TEXT} (the Play Store's install referrer),
 * {@code @paid ...} (an interstitial's paid event) and {@code @wait SECONDS}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
  private static final String PACKAGE = "com.mivadex.massagevibratorforwomen.";
  private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");

  /** The settings data the analytics receiver serves. */
  private static final String SETTINGS =
      "{\"settingTimeoutSec\":10,\"attributionTimeoutSec\":10,\"reportTimeoutSec\":10}";

  private final Map<String, Object> extensions = new HashMap<>();
  private int shown;
  private int logged;

  @Test
  public void run() throws Exception {
    RunnerActivity activity = Robolectric.buildActivity(RunnerActivity.class).setup().get();
    RunnerActivity.CurrentActivity = activity;
    RunnerActivity.ViewHandler = new Handler(Looper.getMainLooper());
    RunnerJNILib.ms_context = activity;

    List<String> script = Files.readAllLines(Paths.get(System.getProperty("script")));
    List<String> appKeys = new ArrayList<>();
    for (String line : script) {
      if (line.trim().startsWith("@receiver ")) {
        parse(line).stream().skip(1).forEach(key -> appKeys.add(String.valueOf(key)));
      }
    }
    AnalyticsReceiver receiver = new AnalyticsReceiver(appKeys, new JSONObject(SETTINGS));
    AttributionApiServer api = new AttributionApiServer();
    String local = "=http://127.0.0.1:";
    int receiverPort = receiver.start();
    int apiPort = api.start();
    System.setProperty("network.urlRewrite", "https://vg-rule.detailroi.com" + local + receiverPort
        + ",https://receiver.example" + local + receiverPort + "," + SdkInfo.BASE_URL + local + apiPort + "/");
    System.out.println("analytics receiver on port " + receiverPort + ", knows app keys " + appKeys
        + "; attribution api on port " + apiPort);

    for (String line : script) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      System.out.println("> " + line);
      List<Object> words = parse(line);
      String head = (String) words.get(0);
      if (head.startsWith("@")) {
        directive(head, words.subList(1, words.size()));
      } else {
        call(head, (String) words.get(1), words.subList(2, words.size()));
      }
      pump(0.3);
    }
    pump(2);
  }

  private void directive(String name, List<Object> args) throws Exception {
    switch (name) {
      case "@paid": // adUnitId valueMicros currency precision adapterClassName adSourceName
        GoogleMobileAdsGM gm = (GoogleMobileAdsGM) extension("GoogleMobileAdsGM");
        GoogleMobileAdsGM.InterstitialLoader.LoadCallback loadCallback =
            new GoogleMobileAdsGM.InterstitialLoader.LoadCallback(new GoogleMobileAdsGM.InterstitialLoader(gm));
        ResponseInfo responseInfo = new ResponseInfo(
            new AdapterResponseInfo((String) args.get(5), (String) args.get(5)), (String) args.get(4));
        InterstitialAd ad = new InterstitialAd((String) args.get(0), responseInfo);
        AdValue value = new AdValue(((Number) args.get(3)).intValue(), (String) args.get(2),
            ((Number) args.get(1)).longValue());
        new EventCallbackAdapter(0, loadCallback, ad).onPaidEvent(value);
        break;
      case "@referrer": // the Play Store, installed with its install-referrer service
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        packages.installPackage(store);
        ComponentName service = new ComponentName(store.packageName, GetInstallReferrerService.class.getName());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service,
            new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service,
            new GetInstallReferrerService((String) args.get(0)).onBind(null));
        break;
      case "@receiver":
        break;
      case "@wait":
        pump(((Number) args.get(0)).doubleValue());
        break;
      default:
        throw new IllegalArgumentException("unknown directive " + name);
    }
  }

  /** Creates the extension on first use (as the runner does) and calls the function whose name and arity match. */
  private void call(String extension, String function, List<Object> args) throws Exception {
    Object target = extension(extension);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(function) && method.getParameterCount() == args.size()) {
        Object[] values = new Object[args.size()];
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < values.length; i++) {
          Object arg = args.get(i);
          values[i] = types[i] == String.class ? String.valueOf(arg) : arg;
        }
        Object result = method.invoke(target, values);
        if (method.getReturnType() != void.class) {
          System.out.println("  returned " + result);
        }
        return;
      }
    }
    throw new NoSuchMethodException(extension + "." + function + "/" + args.size());
  }

  private Object extension(String name) throws Exception {
    Object extension = extensions.get(name);
    if (extension == null) {
      extension = Class.forName(PACKAGE + name).getDeclaredConstructor().newInstance();
      extensions.put(name, extension);
    }
    return extension;
  }

  /** Lets the main looper and the SDKs' threads run for a while, printing each new async event. */
  private void pump(double seconds) throws InterruptedException {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    do {
      shadowOf(Looper.getMainLooper()).idle();
      while (shown < RunnerJNILib.events.size()) {
        System.out.println("  " + RunnerJNILib.events.get(shown++));
      }
      List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
      while (logged < logs.size()) {
        ShadowLog.LogItem item = logs.get(logged++);
        if (item.type >= Log.WARN) {
          System.out.println("  log " + item.tag + ": " + item.msg);
        }
      }
      Thread.sleep(50);
    } while (System.currentTimeMillis() < end);
  }

  private static List<Object> parse(String line) {
    List<Object> words = new ArrayList<>();
    Matcher matcher = TOKEN.matcher(line);
    while (matcher.find()) {
      if (matcher.group(1) != null) {
        words.add(matcher.group(1).replaceAll("\\\\(.)", "$1"));
      } else {
        String word = matcher.group(2);
        try {
          words.add(Double.valueOf(word));
        } catch (NumberFormatException e) {
          words.add(word);
        }
      }
    }
    return words;
  }
}
