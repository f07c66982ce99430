/*
 * Screen for turning a four-digit PIN lock on or off. Its state is kept in the "pin_switch" and
 * "pin" preferences. Toggling the switch flips the ViewFlipper to the entry page and installs
 * listeners on four single-character boxes. Each typed character moves focus to the next box and
 * calls areAllBoxesFilled. With no stored PIN, that method takes two matching entries and saves
 * the PIN. Otherwise it compares the entry with the stored PIN. On success it saves the switch
 * state and flips back. The fields firstPinEntered, pin1 and isPinChecked carry state from the
 * switch listener and earlier entries into that check.
 */
package com.tortaren.app;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortaren.ui.UbuntuRegularTextView;

public class LockActivity extends AbsGenericActivity {

    @Bind(R.id.box1)
    EditText boxOne;

    @Bind(R.id.box2)
    EditText boxTwo;

    @Bind(R.id.box3)
    EditText boxThree;

    @Bind(R.id.box4)
    EditText boxFour;

    @Bind(R.id.fliper_)
    ViewFlipper vFlipper;

    @Bind(R.id.switchPin)
    Switch switchPin;

    @Bind(R.id.confirmPinTx)
    UbuntuRegularTextView confirmPinTx;

    @Bind(R.id.toolBarLock)
    Toolbar toolbar;

    @Bind(R.id.txtTitle)
    UbuntuRegularTextView txtTitle;

    @Bind(R.id.linLockMain)
    LinearLayout linLockMain;


    private boolean isPinOn = false;
    /**
     * pin1 holds the first setup entry and pin2 the confirming one. Each is the four box texts
     * joined in order.
     */
    private String pin1 = "", pin2 = "";
    private String pinSwitchState = "on";
    /**
     * Becomes true after the first full entry during setup and is not cleared afterwards. A later
     * mismatch therefore still compares new entries against pin1.
     */
    boolean firstPinEntered = false;


    /**
     * Latest value from the switch listener. This, not the switch's state on launch, is what gets
     * saved to "pin_switch" after a successful entry.
     */
    private boolean isPinChecked = false;

    /** Set once the boxes' text watchers are added, so a later toggle does not add them again. */
    private boolean textWatchersAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // The content view must be set before bind so the ids resolve. bind must run before
        // setSupportActionBar, or toolbar would still be null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);


        txtTitle.setText(ApplicationUtils.getStringValue(R.string.lock));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // The action bar title is blanked, so txtTitle is the only title shown.
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.arrow_back);
        }

        isPinOn = ApplicationUtils.getBooleanPrefs("pin_switch");

        vFlipper.setInAnimation(this, android.R.anim.fade_in);
        vFlipper.setOutAnimation(this, android.R.anim.fade_out);


        // Masks each digit as it is typed.
        boxOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
        boxTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
        boxThree.setTransformationMethod(PasswordTransformationMethod.getInstance());
        boxFour.setTransformationMethod(PasswordTransformationMethod.getInstance());
        boxOne.requestFocus();


        // The switch is set before its listener is attached below, so this initial setChecked does
        // not flip the page or install listeners.
        if (ApplicationUtils.getBooleanPrefs("pin_switch")) {
            switchPin.setChecked(true);
            pinSwitchState = "on";
        } else {
            pinSwitchState = "off";
            switchPin.setChecked(false);
        }

        // Both directions open the entry page, so turning the lock off also needs the PIN. Each
        // toggle calls setKeyListeners again; the text watchers are added on the first call only.
        switchPin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPinChecked = isChecked;
                if (isChecked) {
                    vFlipper.showNext();
                    setKeyListeners();
                    pinSwitchState = "on";
                } else {
                    vFlipper.showNext();
                    setKeyListeners();
                    pinSwitchState = "off";
                }


            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Hides the settings item that the shared menu resource would otherwise show on this
        // screen.
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The toolbar's up arrow behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.rlChangePin)
    public void onClick() {
        // Opens ChangePinActivity through the base class's switchActivity.
        switchActivity(this, ChangePinActivity.class);
    }

    /**
     * setOnKeyListener replaces any earlier listener, so calling this again is harmless for keys.
     * Text watchers accumulate, which is why they are guarded by textWatchersAdded.
     */
    private void setKeyListeners() {
        confirmPinTx.setText(getResources().getString(R.string.enterPin));
        boxTwo.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Delete on an already empty box moves focus back one box. Returning true consumes
                // the key. Box one has no key listener because it has no box before it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (boxTwo.getText().length() == 0) {
                            boxOne.requestFocus();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        boxThree.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (boxThree.getText().length() == 0) {
                            boxTwo.requestFocus();
                            return true;
                        }
                    }
                }
                return false;
            }
        });


        boxFour.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // A short delete on empty box four steps back to box three. The long-press
                        // check excludes repeat presses here so the branch below can handle them.
                        if (boxFour.getText().length() == 0 && !event.isLongPress()) {
                            boxThree.requestFocus();
                            return true;
                        }
                    }
                }

                // Holding delete on empty box four clears all four boxes and returns focus to box
                // one. The key is not consumed, since this path returns false.
                if (event.isLongPress()) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (boxFour.getText().length() == 0) {
                            boxFour.setText("");
                            boxOne.setText("");
                            boxTwo.setText("");
                            boxThree.setText("");
                            boxOne.requestFocus();
                        }
                    }
                }

                return false;
            }
        });

        // From the second toggle on, this stops here, so each box keeps exactly one watcher.
        if (textWatchersAdded) {
            return;
        }
        textWatchersAdded = true;
        boxOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box one only moves forward on input. Clearing it does nothing, as there is no
                // earlier box.
                if (s.toString().length() > 0) {
                    boxTwo.requestFocus();
                    areAllBoxesFilled();
                }
            }
        });


        boxTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing box two returns focus to box one. This also happens while emptyAllField
                // resets the boxes.
                if (s.toString().length() > 0) {
                    boxThree.requestFocus();
                    areAllBoxesFilled();
                } else {
                    boxOne.requestFocus();
                }
            }
        });

        boxThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    boxFour.requestFocus();
                    areAllBoxesFilled();
                } else {
                    boxTwo.requestFocus();
                }
            }
        });


        boxFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box has no next box to focus, so it only checks whether the entry is
                // complete.
                if (s.length() > 0) {
                    areAllBoxesFilled();
                } else {
                    boxThree.requestFocus();
                }
            }
        });
    }

    // Returns true once all four boxes are filled; then sets up a new PIN or checks the stored one.
    public boolean areAllBoxesFilled() {

        // result is false only when some box is empty. A full but wrong PIN still returns true.
        boolean result = true;

        if (boxOne.getText().toString().length() > 0 &&
                boxTwo.getText().toString().length() > 0 &&
                boxThree.getText().toString().length() > 0 &&
                boxFour.getText().toString().length() > 0) {


            // With no stored PIN this is setup, which needs two entries. Example: typing 1,2,3,4
            // sets pin1 to "1234" and clears the boxes. The next full entry becomes pin2.
            if (TextUtils.isEmpty(ApplicationUtils.getStringPrefs("pin"))) {
                confirmPinTx.setText(getResources().getString(R.string.confirmPin));
                if (!firstPinEntered) {
                    firstPinEntered = true;
                    pin1 = boxOne.getText().toString() + boxTwo.getText().toString() + boxThree.getText().toString() + boxFour.getText().toString();
                    emptyAllField();
                } else {
                    pin2 = boxOne.getText().toString() + boxTwo.getText().toString() + boxThree.getText().toString() + boxFour.getText().toString();

                    // On a match, the switch state and the PIN are saved, the boxes cleared and
                    // the page flipped back. On a mismatch an error shows and the boxes stay
                    // filled.
                    if (pin1.equalsIgnoreCase(pin2)) {
                        System.out.println("pin confirmed");
                        ApplicationUtils.saveBooleanPrefs("pin_switch", isPinChecked);

                        ApplicationUtils.saveStringPrefs("pin", pin2);
                        emptyAllField();
                        vFlipper.showPrevious();


                    } else {
                        ApplicationUtils.popErrorMsg("Pin", getResources().getString(R.string.pinNotMatch), this);
                    }

                }
            } else {


                // An existing PIN is checked against the four joined box texts. On success
                // "pin_switch" is saved after the page flips back. Switching the lock off keeps
                // the stored "pin".
                if ((boxOne.getText().toString() + boxTwo.getText().toString() + boxThree.getText().toString() + boxFour.getText().toString()).equalsIgnoreCase(ApplicationUtils.getStringPrefs("pin"))) {
                    ApplicationUtils.hideSoftKeyboard(this);
                    emptyAllField();
                    System.out.println("old user next work");
                    vFlipper.showPrevious();
                    ApplicationUtils.saveBooleanPrefs("pin_switch", isPinChecked);

                } else {

                    ApplicationUtils.popErrorMsg("Pin", getResources().getString(R.string.pinNotMatch), this);
                }

            }

        } else {
            result = false;
        }
        return result;
    }

    /**
     * Clearing the boxes fires their watchers. Box four empties last and moves focus to box three,
     * so focus is set back to box one at the end. Empty text never calls areAllBoxesFilled.
     */
    private void emptyAllField() {
        boxOne.setText("");
        boxTwo.setText("");
        boxThree.setText("");
        boxFour.setText("");
        boxOne.requestFocus();
    }
}
