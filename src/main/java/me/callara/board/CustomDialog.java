/*
 * Shows a dialog whose mode is chosen by the constructor that builds it. The three-argument
 * constructor keeps the default progress mode, and the others store button labels and callbacks
 * and pick one of four button modes. Constructors only save values, and onCreate applies them: it
 * dims the screen behind the dialog, loads one layout, and fills in the title and message. It then
 * sets the yes button's text for every mode except progress, and attaches a click listener only in
 * the two one-button modes.
 */
package me.callara.board;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/*
 * 팝업창을 띄우기 위한 클래스.
 * 사용한 생성자에 따라 다이얼로그 형식이 정해진다.
 */
public class CustomDialog extends Dialog {

	// 다이얼로그 형식
	private final int DIALOG_ONE_BUTTON_NOCALLBACK = 0;
	private final int DIALOG_ONE_BUTTON = 1;
	private final int DIALOG_TWO_BUTTON_NOCALLBACK = 2;
	private final int DIALOG_TWO_BUTTON = 3;
	private final int DIALOG_PROGRESS = 4;
	/**
	 * Only the three-argument constructor leaves this default, so that dialog gets no button text
	 * and no listener in onCreate.
	 */
	private int dialogType = DIALOG_PROGRESS;

	private Context context;
	private TextView title;
	private TextView popup_contents;
	private Button btnYes;
	private Button btnNo;
	private ProgressBar progressBar;

	private String strTitle;
	private String strMessage;
	private String strBtnYesText;
	/**
	 * In DIALOG_ONE_BUTTON mode this is called with handleMessage(null), so an implementation must
	 * not read the message; its boolean result is ignored.
	 */
	private Handler.Callback callbackYes;
	private String strBtnNoText;
	private Handler.Callback callbackNo;

	// progress
	public CustomDialog(@NonNull Context context, String title, String message) {
		super(context);
		this.context = context;
		this.strTitle = title;
		this.strMessage = message;
	}

	// 타이틀 , 메시지, 확인버튼 하나짜리 팝업창 / 완료
	public CustomDialog(@NonNull Context context, String title, String message, String btnYesText) {
		super(context);
		this.context = context;
		this.strTitle = title;
		this.strMessage = message;
		dialogType = DIALOG_ONE_BUTTON_NOCALLBACK;
		this.strBtnYesText = btnYesText;
	}

	// 타이틀, 메시지, 확인버퉁, 콜백 이것도 하나짜리, 완료
	public CustomDialog(@NonNull Context context, String title, String message, String btnYesText, Handler.Callback callback) {
		super(context);
		this.context = context;
		this.strTitle = title;
		this.strMessage = message;
		dialogType = DIALOG_ONE_BUTTON;
		this.strBtnYesText = btnYesText;
		this.callbackYes = callback;
	}

	// 타이틀, 콘텐츠, 예 , 아니요 콜백 없음. 질문띄우기
	public CustomDialog(@NonNull Context context, String title, String message, String btnYesText, String btnNoText, Handler.Callback callbackYes) {
		super(context);
		this.context = context;
		this.strTitle = title;
		this.strMessage = message;
		dialogType = DIALOG_TWO_BUTTON_NOCALLBACK;
		this.strBtnYesText = btnYesText;
		this.strBtnNoText = btnNoText;
		this.callbackYes = callbackYes;
	}

	// 타이틀 , 콘텐츠, 예 , 아니요 콜백 있음 질문띄우기
	public CustomDialog(@NonNull Context context, String title, String message, String btnYesText, String btnNoText, Handler.Callback callbackYes, Handler.Callback callbackNo) {
		super(context);
		this.context = context;
		this.strTitle = title;
		this.strMessage = message;
		dialogType = DIALOG_TWO_BUTTON;
		this.strBtnYesText = btnYesText;
		this.strBtnNoText = btnNoText;
		this.callbackYes = callbackYes;
		this.callbackNo = callbackNo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;

		// setAttributes installs a fresh LayoutParams carrying only the dim flag and the 0.8 dim
		// amount, and the transparent background set next lets the layout's own shape show
		// through.
		getWindow().setAttributes(lpWindow);
		// 배경 투명화 처리
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// Every mode inflates this same layout, so the title, message and yes-button views must
		// exist in it even for progress dialogs.
		setContentView(R.layout.popup_small_one_button);

		// 타이틀 추가
		title = (TextView) findViewById(R.id.popup_name);
		title.setText(strTitle);

		// 다이얼로그 콘텐츠 추가
		popup_contents = (TextView) findViewById(R.id.popup_contents);
		popup_contents.setText(strMessage);

		// In progress mode btnYes stays null; the listener branches below test only one-button
		// modes, which always pass through this block first.
		if (dialogType != DIALOG_PROGRESS) {
			// 버튼 추가
			btnYes = (Button) findViewById(R.id.popup_okbtn);
			btnYes.setText(strBtnYesText);
		}

		if (dialogType == DIALOG_ONE_BUTTON_NOCALLBACK) {

			// 버튼 하나 완료창
			btnYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		} else if (dialogType == DIALOG_ONE_BUTTON) {

			// 버트 하나, 콜백 존재
			btnYes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 콜백 실행
					callbackYes.handleMessage(null);
					// The callback runs before dismiss, so if it throws, the dialog stays open.
					dismiss();
				}
			});
		}

	}

	// 팝업창 닫기
	public void closePopUp() {
		// Lets callers close a progress dialog, which has no button to dismiss it.
		dismiss();
	}

	// 콘텐츠 뷰 접근
	public TextView getTextViewContents() {
		// The view is looked up in onCreate, so this returns null until the dialog has been shown.
		return popup_contents;
	}

	// progress bar 접근
	public ProgressBar getProgressBar() {
		return progressBar;
	}

}
