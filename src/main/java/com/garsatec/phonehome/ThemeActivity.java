package com.garsatec.phonehome;

import android.content.Intent;
import android.os.Bundle;

import com.touchhome.BaseActivity;
import com.garsatec.phonehome.ui.ThemePrefs;

/**
 * Base for themed screens. The theme must be applied before super.onCreate, or it is not used for
 * the views.
 */
public class ThemeActivity extends BaseActivity {
    public int themeId = R.style.Phonenome_Light;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read the theme from preferences only when not restored from instance
        // state
        if (savedInstanceState == null) {
            themeId = ThemePrefs.getTheme(this);
        } else {
            // A restored instance keeps its saved theme, so onResume can detect a change made
            // meanwhile.
            themeId = savedInstanceState.getInt("theme");
        }
 
      // Set the theme before onCreate()
        setTheme(themeId);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("theme", themeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Make Android recreate the activity once when changing theme to
        // recreate the theme context
        if (themeId != ThemePrefs.getTheme(this)) {
            restartIfThemeChanged();
        }
    }

    /**
     * Restart activity to apply the new theme, without animation.
     */
    public final void restartIfThemeChanged() {
        final Intent intent = getIntent();
        // Disable animation before and after
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        closeActivity();
        overridePendingTransition(0, 0);
        // Relaunching with the same intent keeps its extras. The new instance has no saved state,
        // so it reads the theme from preferences.
        launchActivity(intent);
    }
}
