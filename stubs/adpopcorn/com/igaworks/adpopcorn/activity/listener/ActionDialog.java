/*
 * Stand-in for the ad SDK's action dialog, which is served nowhere we reach: a plain dialog with
 * the two buttons whose listeners (FirstButtonClickListener, SecondButtonClickListener) report
 * the pressed button to onButtonClick.
 */
package com.igaworks.adpopcorn.activity.listener;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.cores.common.Logger;

public class ActionDialog extends Dialog {
    final Button firstButton;
    final Button secondButton;

    public ActionDialog(Context context, String firstText, String secondText) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        firstButton = new Button(context);
        firstButton.setText(firstText);
        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        secondButton = new Button(context);
        secondButton.setText(secondText);
        secondButton.setOnClickListener(new SecondButtonClickListener(this));
        layout.addView(firstButton);
        layout.addView(secondButton);
        setContentView(layout);
    }

    void onButtonClick(int index) {
        Logger.log(getContext(), "APActionDialog", "onButtonClick : " + index, 3);
        dismiss();
    }
}
