/*
 * A click listener that forwards every click to its dialog as button index 0, the first button.
 */
package com.igaworks.adpopcorn.activity.listener;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
	final ActionDialog dialog;

	FirstButtonClickListener(ActionDialog actionDialog) {
		this.dialog = actionDialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.onButtonClick(0);
	}
}
