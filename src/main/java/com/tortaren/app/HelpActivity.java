/*
 * Shows a help screen with two collapsible answer sections and a link that opens TutorialActivity.
 * onCreate inflates the layout, binds the views through HelpActivity$$ViewBinder, and sets up a
 * toolbar whose back arrow finishes the activity. One onClick handler, wired by the binder to both
 * section headers and the link, plays an animation on the tapped view and then toggles the
 * section's text or starts the tutorial. The only state is the visibility of each section's text,
 * and each toggle reads it directly from that view.
 */
package com.tortaren.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortaren.ui.UbuntuBoldTextView;
import com.tortaren.ui.UbuntuRegularTextView;

public class HelpActivity extends AppCompatActivity {


    /**
     * Filled by HelpActivity$$ViewBinder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.toolbar_title)
    UbuntuBoldTextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imgCantScan)
    ImageView imgCantScan;
    @Bind(R.id.cantScanlayout)
    RelativeLayout cantScanlayout;
    @Bind(R.id.txtCantScan)
    UbuntuRegularTextView txtCantScan;
    @Bind(R.id.imgLoggedOut)
    ImageView imgLoggedOut;
    @Bind(R.id.loggedLayout)
    RelativeLayout loggedLayout;
    @Bind(R.id.txtLoggedOut)
    UbuntuRegularTextView txtLoggedOut;
    @Bind(R.id.txtHowItWorks)
    TextView txtHowItWorks;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setToolbar();

    }


    /**
     * getSupportActionBar is used without a null check, so it depends on the toolbar being set as
     * the action bar on the line above.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.helps));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation icon's listener finishes the activity directly, so the up arrow does not
        // pass through onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The binder attaches this handler to the three ids with debounced listeners, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.cantScanlayout, R.id.loggedLayout, R.id.txtHowItWorks})
    public void onClick(View view) {
        // Runs before the switch, so all three views animate on every tap.
        ApplicationUtils.produceAnimation(view);
        switch (view.getId()) {
            case R.id.cantScanlayout:
                // A visible text is hidden and gets the expand icon; a hidden one, whether GONE or
                // INVISIBLE, is shown and gets the collapse icon.
                if (txtCantScan.getVisibility() == View.VISIBLE) {
                    txtCantScan.setVisibility(View.GONE);
                    imgCantScan.setImageResource(R.drawable.icn_expend);
                } else {
                    txtCantScan.setVisibility(View.VISIBLE);
                    imgCantScan.setImageResource(R.drawable.icn_collapse);
                }
                break;
            case R.id.loggedLayout:

                if (txtLoggedOut.getVisibility() == View.VISIBLE) {
                    txtLoggedOut.setVisibility(View.GONE);
                    imgLoggedOut.setImageResource(R.drawable.icn_expend);
                } else {
                    txtLoggedOut.setVisibility(View.VISIBLE);
                    imgLoggedOut.setImageResource(R.drawable.icn_collapse);
                }
                break;
            case R.id.txtHowItWorks:
                // Starts the tutorial on top of this screen, so Back from it returns here.
                startActivity(new Intent(HelpActivity.this, TutorialActivity.class));
                break;
        }
    }

}
