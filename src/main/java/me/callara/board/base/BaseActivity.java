package me.callara.board.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import me.callara.board.R;

/**
 * Base of every screen: fills the top_menu included in its layout, and receives Api's answers.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected Button btnLeft;

    // 타이틀만 표시, 왼쪽 버튼은 숨김
    protected void initTopMenuText(int titleRes) {
        ((TextView) findViewById(R.id.TextViewTitle)).setText(titleRes);
        btnLeft = (Button) findViewById(R.id.btnLeft);
        btnLeft.setVisibility(View.GONE);
    }

    // 타이틀과 왼쪽 버튼 아이콘, 클릭은 onClick 으로 전달
    protected void initTopMenuText(int titleRes, int iconRes) {
        ((TextView) findViewById(R.id.TextViewTitle)).setText(titleRes);
        btnLeft = (Button) findViewById(R.id.btnLeft);
        btnLeft.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        btnLeft.setOnClickListener(this);
    }

    public void startActivity(Context context, Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    public abstract void apiCallBack(Bundle bundle);

    public abstract void doUIProcess(Bundle bundle);
}
