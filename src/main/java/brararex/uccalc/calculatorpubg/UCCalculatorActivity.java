/*
 * Runs a single-screen UC-to-currency converter and also shows an in-app about pane. onCreate
 * finds the views, fills the two lists from the unit-name arrays, renders the about text into a
 * WebView, and attaches click handlers. Picking a source or destination unit writes that unit's
 * name into a label; both list handlers then read the two labels and the typed amount, and write
 * the converted figure into the output field. The two handlers share the `result` field and use
 * the same rate table, so a rate change must be made in both places. Two LinearLayouts are shown
 * one at a time to switch between the calculator and the about pane.
 */
package brararex.uccalc.calculatorpubg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class UCCalculatorActivity extends Activity
{
	
	ListView lv_source,lv_desti;
	TextView source_text,dest_text;
	/**
	 * Holds the last converted amount and is shared by both list handlers; the destination handler
	 * resets it to 0.0 when it clears the output.
	 */
	double result;
	EditText source_edit,dest_edit;
	LinearLayout ly1,ly2;
	ImageButton about_us,back;
	private WebView webView_display;
	/**
	 * These strings are only used to build the HTML shown in the about pane's WebView.
	 */
	String note_title="Note:";
	String note_text="UC Calculator is only to help gamer in calculating cost of the uc.";
	String about_heading="About Us";
	String about_body="Sample Studio is one of the leading mobileand web application development company in Italythat has mastered the web application developmentand mobile application development including iPhone Applications,Windows Mobile Applications, Applications on Android for the nice markets.";
	String app_name_line="App Name : UC Calculator";
	String version_line="\t Version \ufffd: 1.0 ";
	String contact_line="   Contact \ufffd: contact@mail.example";
		

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.uccalc);
			
		about_us = (ImageButton) findViewById(R.id.about_us);
		
		source_edit = (EditText)findViewById(R.id.edit_source_weight);
		dest_edit=(EditText)findViewById(R.id.edit_desti_weight);
		source_text=(TextView)findViewById(R.id.source_unit_name);
		dest_text=(TextView)findViewById(R.id.desti_unit_name);
		
		lv_source=(ListView)findViewById(R.id.list_source);
		lv_desti=(ListView)findViewById(R.id.list_desti);
		
		ly1=(LinearLayout) findViewById(R.id.linear_main1);
		ly2=(LinearLayout) findViewById(R.id.linear_main2);
		// The about pane starts hidden, so only the calculator pane is visible at launch.
		ly2.setVisibility(View.GONE);
		
		webView_display = (WebView) findViewById(R.id.webView1);
back=(ImageButton) findViewById(R.id.backbtn);
	
			
		// Each text field becomes its own centered paragraph; the markup is plain string
		// concatenation, so any text containing HTML characters is rendered as markup.
		String dataString = "<html><body>" +
				"<font color='white'>text in white<br><font color='#996633'>" +
				"<font size='3.5' style='font-weight:bold;font-family:Comic Sans MS' >"+
				"<p align='center'>"+note_title+"</p>" +
				"<p align='center'>"+note_text+"</p>" +
				"<p align='center'>"+about_heading+"</p>" +
				"<p align='center'>"+about_body+"</p>" +
				"<p align='center'>"+app_name_line+"</p>" +
				"<p align='center'>"+version_line+"</p>" +
				"<p align='center'>"+contact_line+"</p>" +
				" </font></body></html>";
						
		webView_display.getSettings().setJavaScriptEnabled(true);
		// With a null base URL and null history URL, the string is treated as the whole page,
		// encoded as UTF-8.
		webView_display.loadDataWithBaseURL(null, dataString, "text/html", "UTF-8", null);
	
		Button rate_button=(Button)findViewById(R.id.rate);
		Button share_button=(Button)findViewById(R.id.share);
		Button more_button=(Button)findViewById(R.id.more);

		
		rate_button.setOnClickListener(new OnClickListener() {
            
           @Override
           public void onClick(View v) {

               // Builds an app-store link from this app's own package name, so the link still
               // points here if the package is renamed.
               final Uri uri = Uri.parse("market://details?id=" + getPackageName());
               final Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
               try {
                   startActivity(goMarket);
               } catch (ActivityNotFoundException e) {
                   // No app-store app is installed, so there is nothing to open.
               }
   }

});


share_button.setOnClickListener(new OnClickListener() {
              
             @Override
             public void onClick(View v) {
                 // A plain-text send intent wrapped in a chooser, so the user picks the target app
                 // each time.
                 Intent share = new Intent(Intent.ACTION_SEND);
                 share.setType("text/plain");
                 share.putExtra(Intent.EXTRA_SUBJECT,"UC Calculator for PUBG");
                 share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.uccalc");
                 startActivity(Intent.createChooser(share, "Share App"));
}

});  

more_button.setOnClickListener(new OnClickListener() {
            
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               // Opens an app-store search for the publisher name given as a literal string.
               intent.setData(Uri.parse("market://search?q=pub:" + "Sample Studio" ));
               try {
                   startActivity(intent);
               } catch (ActivityNotFoundException e) {
                   // No app-store app is installed, so there is nothing to open.
               }
}

});
		// Removing the divider drawable and setting a height leaves a 10-pixel gap between rows
		// instead of a drawn line.
		lv_desti.setDivider(null);
		lv_desti.setDividerHeight(10);
		lv_source.setDivider(null);
		lv_source.setDividerHeight(10);
		
		// The unit arrays are declared below onCreate but are instance fields, so they are already
		// filled when the activity is constructed, before onCreate runs.
		ArrayAdapter source_adapter=new ArrayAdapter(getApplicationContext(), R.layout.custom_list, weight_source_data);
		lv_source.setAdapter(source_adapter);
		
		
		ArrayAdapter desti_adapter=new ArrayAdapter(getApplicationContext(), R.layout.custom_list, weight_desti_data);
		lv_desti.setAdapter(desti_adapter);
		
		lv_source.setSelection(0);
		lv_source.requestFocus();
		
	
		
		about_us.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	
            	
                // Hides the calculator pane and shows the about pane; the back button below
                // reverses this.
                ly1.setVisibility(View.GONE);
                ly2.setVisibility(View.VISIBLE);
                
            }
        });
		back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ly2.setVisibility(View.GONE);
            	
                ly1.setVisibility(View.VISIBLE);
                
            }
        });
		
		// Picking a source unit reruns the conversion with the current destination unit, but it
		// does not clear the old output first.
		lv_source.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id)
			{
				
				// The label text, not the list position, is what the conversion reads back below,
				// so list entries must match the literals in the checks exactly.
				source_text.setText(weight_source_data[position]);
				// Only a completely empty field triggers the prompt; text such as a space passes
				// this check and fails in parseDouble instead.
				if(source_edit.getText().toString().equals(""))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(UCCalculatorActivity.this);
					builder.setMessage("Please Enter your Value..")
						   .setPositiveButton("Ok", new DialogInterface.OnClickListener()
					{
								   public void onClick(DialogInterface dialog, int id)
								   {
									   dialog.dismiss();
								   }
							   });
					builder.create().show();
				}
				else
				{
				
				// Until a destination is picked, dest_text holds whatever the layout gave it, so
				// no rate pair may match and the output is left unchanged.
				String source_unit=source_text.getText().toString();
				String source_value=source_edit.getText().toString();
				String dest_unit=dest_text.getText().toString();
				
				double value;
				try
				{
					value=Double.parseDouble(source_value);
				}
				catch(NumberFormatException e)
				{
					// A lone "." or "-" is no number yet, so nothing is converted.
					return;
				}
				// Each check below is a separate if rather than an else-if chain, so more than one
				// could write the output; the last match wins.
				if(source_unit.equals(dest_unit))
				{	
					dest_edit.setText(String.valueOf(value));			
				}
				// Each branch multiplies the typed UC amount by a fixed rate; for example, 100 UC
				// to "rp" gives 100 × 200 = 20000.0, which String.valueOf shows as "20000.0".
				if(source_unit.equals("uc")&&dest_unit.equals("usd"))
				{
					result=value*(0.014);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("rp"))
				{
					result=value*(200);
					dest_edit.setText(String.valueOf(result));
				}
				
				if(source_unit.equals("uc")&&dest_unit.equals("yen"))
				{
					result=value*(1.52);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("euro"))
				{
					result=value*(0.012);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("aud"))
				{
					result=value*(0.020);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("ringgit"))
				{
					result=value*(0.058);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("rupee"))
				{
					result=value*(0.97);
					dest_edit.setText(String.valueOf(result));
				}
			
				
							
			}
			}
		});
		// Picking a destination unit always clears the previous output before converting, so a
		// failed parse or an unmatched pair leaves the field empty rather than stale.
		lv_desti.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id)
			{
				if(dest_edit.getText().toString().equals(""))
				{}
				else{
					dest_edit.setText("");
					result=0.0;
				}
				// The destination label is updated before the amount is checked, so the chosen
				// unit is kept even when the empty-amount prompt appears.
				dest_text.setText(weight_desti_data[position]);				
				if(source_edit.getText().toString().equals(""))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(UCCalculatorActivity.this);
					builder.setMessage("Please Enter your Value..")
						   .setPositiveButton("Ok", new DialogInterface.OnClickListener()
					{
								   public void onClick(DialogInterface dialog, int id)
								   {
									   dialog.dismiss();
								   }
							   });
					builder.create().show();
				}
				else
				{
					
				String source_unit=source_text.getText().toString();
				String source_value=source_edit.getText().toString();
				String dest_unit=dest_text.getText().toString();
				
				double value;
				try
				{
					value=Double.parseDouble(source_value);
				}
				catch(NumberFormatException e)
				{
					// A lone "." or "-" is no number yet, so nothing is converted.
					return;
				}
				// This repeats the source handler's checks with the same rates; changing a rate in
				// one handler and not the other makes the result depend on which list was tapped
				// last.
				if(source_unit.equals(dest_unit))
				{
					dest_edit.setText(String.valueOf(value));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("usd"))
				{
					result=value*(0.014);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("rp"))
				{
					result=value*(200);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("yen"))
				{
					result=value*(1.52);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("euro"))
				{
					result=value*(0.012);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("aud"))
				{
					result=value*(0.020);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("ringgit"))
				{
					result=value*(0.058);
					dest_edit.setText(String.valueOf(result));
				}
				if(source_unit.equals("uc")&&dest_unit.equals("rupee"))
				{
					result=value*(0.97);
					dest_edit.setText(String.valueOf(result));
				}
				
									
			}
			}
		});
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
		}
	boolean doubleBackToExitPressedOnce=false;
	//Data of source listview
	String weight_source_data[] =
		{
				
				"uc"
		
			
		};
	
	//Data of destination listview
		String weight_desti_data[] =
			{
				
				"usd","rp","yen","euro","aud","ringgit","rupee"
			
				
			};
	   @Override
	    public void onBackPressed() {
	        // The default back action already finishes the activity, so leaving the calculator
	        // closes the app screen rather than returning to the splash screen, which finished
	        // itself on launch.
	        super.onBackPressed();
	        finish();
	    }
			
		}
