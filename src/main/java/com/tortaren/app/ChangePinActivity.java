/*
 * Changes the stored PIN: the current one must match "pin", and the new one must be entered the
 * same way twice.
 */
package com.tortaren.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class ChangePinActivity extends AbsGenericActivity {

    EditText edtOldPin;
    EditText edtNewPin;
    EditText edtConfirmPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        setAppToolbar(R.string.change_pin);
        edtOldPin = findViewById(R.id.edtOldPin);
        edtNewPin = findViewById(R.id.edtNewPin);
        edtConfirmPin = findViewById(R.id.edtConfirmPin);
        findViewById(R.id.txtSavePin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePin();
            }
        });
    }

    private void savePin() {
        String newPin = edtNewPin.getText().toString();
        if (!edtOldPin.getText().toString().equals(ApplicationUtils.getStringPrefs("pin"))) {
            ApplicationUtils.popErrorMsg("Pin", getString(R.string.wrongPin), this);
        } else if (newPin.length() != 4 || !newPin.equals(edtConfirmPin.getText().toString())) {
            ApplicationUtils.popErrorMsg("Pin", getString(R.string.pinNotMatch), this);
        } else {
            ApplicationUtils.saveStringPrefs("pin", newPin);
            finish();
        }
    }
}
