/*
 * Robolectric tests check that the generated resource ids, the manifest's application attributes
 * and the splash theme agree with one another. All three tests read through one shared Resources
 * field taken from the Robolectric test application.
 */
package com.dravetra.easyexpressapp;

import static org.junit.Assert.*;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var f : type.getDeclaredFields()) {
        // Builds the fully qualified name in the package:type/entry form that getResourceName
        // returns.
        String name = "com.dravetra.easyexpressapp:" + type.getSimpleName() + "/" + f.getName();
        // R style fields turn dots into underscores, so style names are mapped back; for example
        // Theme_App_SplashScreen must resolve to .../style/Theme.App.SplashScreen.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceName(f.getInt(null)));
      }
    }
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void manifestWiresLauncherIdentity() {
    var info = RuntimeEnvironment.getApplication().getApplicationInfo();
    // Both arrays are compared pairwise, so their orders must match.
    assertArrayEquals(new int[] {R.string.app_name, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round, R.style.AppTheme},
        new int[] {info.labelRes, info.icon, info.roundIconRes, info.theme});
  }

  @Test
  public void splashThemeInheritsAppTheme() {
    var theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    int[] want = {R.color.colorPrimary, R.color.colorPrimaryDark, R.color.splashscreen_background, R.drawable.splashscreen_logo};
    for (int i = 0; i < want.length; i++) {
      // getResourceId yields 0 when an attribute is unset or not a reference, which then fails the
      // comparison.
      assertEquals(want[i], values.getResourceId(i, 0));
    }
  }
}
