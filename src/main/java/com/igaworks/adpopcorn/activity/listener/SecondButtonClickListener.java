/*
 * A click listener that forwards every click to its dialog as button index 1, the second button.
 */
package com.igaworks.adpopcorn.activity.listener;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
	final ActionDialog dialog;

	SecondButtonClickListener(ActionDialog actionDialog) {
		this.dialog = actionDialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.onButtonClick(1);
	}
}
