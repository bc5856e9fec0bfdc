/*
 * The host's part for the README's start command: Robolectric stands in for the device. It starts
 * the local server (StubServer), points the app at it, starts the launcher activity that the
 * manifest names, lets the splash's 2 s pass, follows it to HomePage and prints what the home
 * screen shows once its data has loaded. Not a test: surefire runs it only when named
 * (mvn test -Dtest=AppHost).
 */
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category;
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster;
import com.brivenex.postermaker.cardmaker.art.ui.HomePage;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

  @Test
  public void run() throws Exception {
    StubServer server = new StubServer();
    System.out.println("Stub server at " + server.start());
    server.pointApp();

    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
    System.out.println("Shows " + splash.getClass().getSimpleName());
    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    Intent next = shadowOf(splash).getNextStartedActivity();
    System.out.println(splash.getClass().getSimpleName() + " finished: " + splash.isFinishing()
        + "; opens " + next.getComponent().getShortClassName());
    HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();

    long end = System.currentTimeMillis() + 30_000;
    ArrayList<Category> categories = null;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      categories = home.dataViewModel.getCategoryDataListLive().getValue();
      if (categories != null && !categories.isEmpty()
          && !categories.get(0).getPosterList().isEmpty()) break;
      Thread.sleep(50);
    }
    TabLayout tabs = home.findViewById(com.brivenex.postermaker.cardmaker.art.R.id.tab_category);
    System.out.println("HomePage tabs: " + tabs.getTabCount() + ", the first one shown");
    for (Category category : categories) {
      System.out.println("Category " + category.getName() + " (album " + category.getAlbumid() + ")");
      for (Poster poster : category.getPosterList()) {
        if (!poster.getPId().isEmpty()) {
          System.out.println("  poster " + poster.getPId() + " " + poster.getPURL());
        }
      }
    }
    server.stop();
  }
}
