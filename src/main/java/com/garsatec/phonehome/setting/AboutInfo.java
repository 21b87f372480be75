/*
 * About screen. It shows the app's version, taken from the package manager and put into a
 * formatted string resource, and shows the app icon as the logo. Three tappable rows open a web
 * page in a browser, place a phone call, and start an email through a chooser; the back button
 * closes the screen.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;

public class AboutInfo extends ThemeActivity implements View.OnClickListener
{

	  private TextView back;
	  private TextView title;
	  private LinearLayout extraLayout;
	  private LinearLayout websiteLayout;
	  private LinearLayout callLayout;
	  private LinearLayout emailLayout;
	  /**
	   * Filled in onCreate from R.string.tell_number and used when the call row is tapped.
	   */
	  private String phoneNum;

	  public void onClick(View v)
	  {
	    switch (v.getId()) 
	    {
	      case R.id.back_btn_id:
	        finish();
	        break;
	      case R.id.linear_website:
	    	Uri uri = Uri.parse("http://www.vendor.example");  
		    Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);  
		    startActivity(websiteIntent);
	        break;
	      case R.id.linear_tel:
	        // ACTION_CALL dials at once rather than opening the dialer, and needs the CALL_PHONE
	        // permission; without it startActivity throws a SecurityException.
	        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNum));
	        startActivity(phoneIntent);
	        break;
	      case R.id.linear_email:
	    	  String address="service@vendor.example";
	    	  Uri emailUri=Uri.parse("mailto:"+address); 
	    	  Intent emailIntent=new Intent(Intent.ACTION_SENDTO,emailUri);
	    	  
	    	  // A mailto URI with ACTION_SENDTO narrows the chooser to apps that handle email.
	    	  startActivity(Intent.createChooser(emailIntent, "Choose Email Client")); 	    	   
	        break;
	    }
	  }

	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.about_info_layout);
	    back = ((TextView)findViewById(R.id.back_btn_id));
	    websiteLayout = ((LinearLayout)findViewById(R.id.linear_website));
	    callLayout = ((LinearLayout)findViewById(R.id.linear_tel));
	    extraLayout = ((LinearLayout)findViewById(R.id.extra_layout_id));
	    title = ((TextView)findViewById(R.id.version_info_id));
	    emailLayout = ((LinearLayout)findViewById(R.id.linear_email));
	    phoneNum = getResources().getString(R.string.tell_number);
	    title.setText(R.string.text_info);
	    // This layout is made visible here, so the contact rows it holds can be shown.
	    extraLayout.setVisibility(View.VISIBLE);
	    websiteLayout.setOnClickListener(this);
	    callLayout.setOnClickListener(this);
	    emailLayout.setOnClickListener(this);
	    back.setOnClickListener(this);
	    String packageName = getPackageName();
	    String versionName = null;
	    ImageView logo;
	    PackageManager packageManager=getPackageManager();
	    try {
	    	
	      // versionName is read from the installed package's manifest data.
	      PackageInfo packageIf = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
	      versionName = packageIf.versionName;
	    }
	    catch(PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	      // If the package lookup fails, the screen still shows a version text, with "unknown".
	      versionName = "unknown";
	    }
	    TextView version = (TextView) findViewById(R.id.setting_title_id);
	    version.setText(R.string.list_version);
	    TextView bodyText = (TextView)findViewById(R.id.text_info_body_id);
	    String text = getResources().getString(R.string.about_version_text);
	    // about_version_text must hold one format placeholder, which receives the version name.
	    bodyText.setText(String.format(text, new Object[] { versionName }));
	    ApplicationInfo iInfo = getApplicationInfo();
	    logo = (ImageView) findViewById(R.id.about_info_logo_id);
	    // The launcher icon resource from the application info is reused as the logo's background.
	    logo.setBackgroundResource(iInfo.icon);
	  }
	}
